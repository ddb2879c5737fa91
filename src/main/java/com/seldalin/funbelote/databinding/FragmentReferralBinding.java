/*
 * Binds the fragment_referral layout, whose root is a ScrollView, to eleven typed child views,
 * including a back-button view, a share button and three plain Views. The two inflate overloads
 * differ only in whether a parent is supplied. Both inflate with attachToRoot false, optionally
 * add the result to the parent, and hand the root to bind. bind performs eleven ordered lookups
 * inside a labelled block. The first missing id breaks out to code that turns it into a resource
 * name and throws. If nothing is missing, the root is cast to ScrollView and every view is stored
 * in a final field.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentReferralBinding implements ViewBinding {
  /**
   * Unlike the other layouts here, the root is a ScrollView, so getRoot and the cast in bind both
   * use that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the app's BackButtonView; bind only checks that a view with this id exists and is
   * assignable to that type.
   */
  @NonNull
  public final BackButtonView backBtReferral;

  @NonNull
  public final MediumButtonView btReferralShare;

  @NonNull
  public final ImageView ivReferral;

  @NonNull
  public final TextView tvReferralBody;

  @NonNull
  public final TextView tvReferralNumber;

  @NonNull
  public final TextView tvReferralPending;

  @NonNull
  public final TextView tvReferralSubTitle;

  @NonNull
  public final TextView tvReferralTitle;

  /**
   * Declared as plain View, so the binding exposes no type-specific methods for it.
   */
  @NonNull
  public final View viewReferralBackground;

  @NonNull
  public final View viewReferralNumber;

  @NonNull
  public final View viewReferralNumberBackground;

  /**
   * Every argument comes from a successful lookup in bind, which is the only caller.
   */
  private FragmentReferralBinding(@NonNull ScrollView rootView,
      @NonNull BackButtonView backBtReferral, @NonNull MediumButtonView btReferralShare,
      @NonNull ImageView ivReferral, @NonNull TextView tvReferralBody,
      @NonNull TextView tvReferralNumber, @NonNull TextView tvReferralPending,
      @NonNull TextView tvReferralSubTitle, @NonNull TextView tvReferralTitle,
      @NonNull View viewReferralBackground, @NonNull View viewReferralNumber,
      @NonNull View viewReferralNumberBackground) {
    this.rootView = rootView;
    this.backBtReferral = backBtReferral;
    this.btReferralShare = btReferralShare;
    this.ivReferral = ivReferral;
    this.tvReferralBody = tvReferralBody;
    this.tvReferralNumber = tvReferralNumber;
    this.tvReferralPending = tvReferralPending;
    this.tvReferralSubTitle = tvReferralSubTitle;
    this.tvReferralTitle = tvReferralTitle;
    this.viewReferralBackground = viewReferralBackground;
    this.viewReferralNumber = viewReferralNumber;
    this.viewReferralNumberBackground = viewReferralNumberBackground;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ScrollView itself, which bind needs as its
    // search root and cast target.
    View root = inflater.inflate(R.layout.fragment_referral, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing, only the first,
      // back_bt_referral here, is reported.
      id = R.id.back_bt_referral;
      BackButtonView backBtReferral = rootView.findViewById(id);
      if (backBtReferral == null) {
        break missingId;
      }

      id = R.id.bt_referral_share;
      // Assigning findViewById's result to a MediumButtonView variable adds an implicit cast,
      // which throws ClassCastException if the view with this id has another type.
      MediumButtonView btReferralShare = rootView.findViewById(id);
      if (btReferralShare == null) {
        break missingId;
      }

      id = R.id.iv_referral;
      ImageView ivReferral = rootView.findViewById(id);
      if (ivReferral == null) {
        break missingId;
      }

      id = R.id.tv_referral_body;
      TextView tvReferralBody = rootView.findViewById(id);
      if (tvReferralBody == null) {
        break missingId;
      }

      id = R.id.tv_referral_number;
      TextView tvReferralNumber = rootView.findViewById(id);
      if (tvReferralNumber == null) {
        break missingId;
      }

      id = R.id.tv_referral_pending;
      TextView tvReferralPending = rootView.findViewById(id);
      if (tvReferralPending == null) {
        break missingId;
      }

      id = R.id.tv_referral_sub_title;
      TextView tvReferralSubTitle = rootView.findViewById(id);
      if (tvReferralSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_referral_title;
      TextView tvReferralTitle = rootView.findViewById(id);
      if (tvReferralTitle == null) {
        break missingId;
      }

      id = R.id.view_referral_background;
      // A missing id makes findViewById return null, and only that null, not a wrong type, leads
      // to the break.
      View viewReferralBackground = rootView.findViewById(id);
      if (viewReferralBackground == null) {
        break missingId;
      }

      id = R.id.view_referral_number;
      View viewReferralNumber = rootView.findViewById(id);
      if (viewReferralNumber == null) {
        break missingId;
      }

      id = R.id.view_referral_number_background;
      View viewReferralNumberBackground = rootView.findViewById(id);
      if (viewReferralNumberBackground == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; a root that is not a ScrollView
      // throws ClassCastException here.
      return new FragmentReferralBinding((ScrollView) rootView, backBtReferral, btReferralShare,
          ivReferral, tvReferralBody, tvReferralNumber, tvReferralPending, tvReferralSubTitle,
          tvReferralTitle, viewReferralBackground, viewReferralNumber,
          viewReferralNumberBackground);
    }
    // id still holds the value set just before the failing lookup, for example
    // view_referral_number if the ten earlier ids were found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
