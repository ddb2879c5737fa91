/*
 * Wraps the welcome layout's root and its seven required child views in one object, so callers
 * reach them through final fields instead of repeated lookups. Both inflate overloads end in bind.
 * bind resolves every child by id under the given root, then either builds the instance or throws,
 * naming the first view it could not find. Once built, the object only holds references: it keeps
 * no other state and needs no call order.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentWelcomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view object passed to bind, cast to ConstraintLayout, not
   * a separate container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btWelcomeNo;

  @NonNull
  public final MediumButtonView btWelcomeYes;

  @NonNull
  public final ImageView ivWelcome;

  @NonNull
  public final TextView tvWelcomeSubtitle;

  @NonNull
  public final TextView tvWelcomeTitle;

  @NonNull
  public final View viewWelcomePopup;

  @NonNull
  public final View viewWelcomePopupEnd;

  /**
   * Private, so instances come only from bind, after every child reference has been checked as
   * non-null.
   */
  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btWelcomeNo, @NonNull MediumButtonView btWelcomeYes,
      @NonNull ImageView ivWelcome, @NonNull TextView tvWelcomeSubtitle,
      @NonNull TextView tvWelcomeTitle, @NonNull View viewWelcomePopup,
      @NonNull View viewWelcomePopupEnd) {
    this.rootView = rootView;
    this.btWelcomeNo = btWelcomeNo;
    this.btWelcomeYes = btWelcomeYes;
    this.ivWelcome = ivWelcome;
    this.tvWelcomeSubtitle = tvWelcomeSubtitle;
    this.tvWelcomeTitle = tvWelcomeTitle;
    this.viewWelcomePopup = viewWelcomePopup;
    this.viewWelcomePopupEnd = viewWelcomePopupEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root into a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root from the parent without
    // attaching it; addView below does the attaching. With attachToParent true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the error path after it, so reaching the
    // return means all seven views were found. Views are checked in declaration order, so if both
    // buttons are absent only bt_welcome_no is reported.
    missingId: {
      id = R.id.bt_welcome_no;
      MediumButtonView btWelcomeNo = rootView.findViewById(R.id.bt_welcome_no);
      if (btWelcomeNo == null) {
        break missingId;
      }

      id = R.id.bt_welcome_yes;
      MediumButtonView btWelcomeYes = rootView.findViewById(R.id.bt_welcome_yes);
      if (btWelcomeYes == null) {
        break missingId;
      }

      id = R.id.iv_welcome;
      ImageView ivWelcome = rootView.findViewById(R.id.iv_welcome);
      if (ivWelcome == null) {
        break missingId;
      }

      id = R.id.tv_welcome_subtitle;
      TextView tvWelcomeSubtitle = rootView.findViewById(R.id.tv_welcome_subtitle);
      if (tvWelcomeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = rootView.findViewById(R.id.tv_welcome_title);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.view_welcome_popup;
      View viewWelcomePopup = rootView.findViewById(R.id.view_welcome_popup);
      if (viewWelcomePopup == null) {
        break missingId;
      }

      id = R.id.view_welcome_popup_end;
      View viewWelcomePopupEnd = rootView.findViewById(R.id.view_welcome_popup_end);
      if (viewWelcomePopupEnd == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, btWelcomeNo, btWelcomeYes,
          ivWelcome, tvWelcomeSubtitle, tvWelcomeTitle, viewWelcomePopup, viewWelcomePopupEnd);
    }
    // Reached only through a break, so id still holds the resource id of the view that came back
    // null. getResourceName turns it into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
