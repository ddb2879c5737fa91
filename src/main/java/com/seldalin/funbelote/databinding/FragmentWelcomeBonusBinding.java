/*
 * Binds the welcome-bonus layout: a root ConstraintLayout with one button, two images, three text
 * views and three plain views, all required. The inflate overloads create the view tree and pass
 * its root to bind. bind looks up each child by id in a fixed order and fails fast with a named
 * error on the first one missing. The resulting object exposes the children as final public fields
 * and gives back the root through getRoot.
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

public final class FragmentWelcomeBonusBinding implements ViewBinding {
  /**
   * Kept private behind getRoot, which the ViewBinding interface uses to expose the top of the
   * tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btWelcomeBonusPlay;

  @NonNull
  public final ImageView ivWelcomeBonusCoin;

  @NonNull
  public final ImageView ivWelcomeBonusGift;

  @NonNull
  public final TextView tvWelcomeBonusSubtitle;

  @NonNull
  public final TextView tvWelcomeBonusTitle;

  @NonNull
  public final TextView tvWelcomeBonusValue;

  @NonNull
  public final View viewWelcomeBonusPopup;

  @NonNull
  public final View viewWelcomeBonusPopupEnd;

  @NonNull
  public final View viewWelcomeBonusPopupStart;

  /**
   * Takes every view already resolved, so the fields are never null once the object exists.
   */
  private FragmentWelcomeBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btWelcomeBonusPlay, @NonNull ImageView ivWelcomeBonusCoin,
      @NonNull ImageView ivWelcomeBonusGift, @NonNull TextView tvWelcomeBonusSubtitle,
      @NonNull TextView tvWelcomeBonusTitle, @NonNull TextView tvWelcomeBonusValue,
      @NonNull View viewWelcomeBonusPopup, @NonNull View viewWelcomeBonusPopupEnd,
      @NonNull View viewWelcomeBonusPopupStart) {
    this.rootView = rootView;
    this.btWelcomeBonusPlay = btWelcomeBonusPlay;
    this.ivWelcomeBonusCoin = ivWelcomeBonusCoin;
    this.ivWelcomeBonusGift = ivWelcomeBonusGift;
    this.tvWelcomeBonusSubtitle = tvWelcomeBonusSubtitle;
    this.tvWelcomeBonusTitle = tvWelcomeBonusTitle;
    this.tvWelcomeBonusValue = tvWelcomeBonusValue;
    this.viewWelcomeBonusPopup = viewWelcomeBonusPopup;
    this.viewWelcomeBonusPopupEnd = viewWelcomeBonusPopupEnd;
    this.viewWelcomeBonusPopupStart = viewWelcomeBonusPopupStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container; the root is left detached and the caller must add
   * it.
   */
  @NonNull
  public static FragmentWelcomeBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to derive layout params and never attaches by itself.
    // Attaching happens in the explicit addView step, and only when the flag is true. A true flag
    // with a null parent ends in a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_welcome_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child view still surfaces as an exception even
    // though the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBonusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each of the nine lookups breaks out on null, so the constructor call at the end runs only
    // when every one succeeded. Example: if tv_welcome_bonus_value is absent, the first five
    // lookups pass, the sixth sets id to that value and breaks, and the message names
    // tv_welcome_bonus_value. The three views after it are never looked up.
    missingId: {
      id = R.id.bt_welcome_bonus_play;
      MediumButtonView btWelcomeBonusPlay = rootView.findViewById(R.id.bt_welcome_bonus_play);
      if (btWelcomeBonusPlay == null) {
        break missingId;
      }

      id = R.id.iv_welcome_bonus_coin;
      ImageView ivWelcomeBonusCoin = rootView.findViewById(R.id.iv_welcome_bonus_coin);
      if (ivWelcomeBonusCoin == null) {
        break missingId;
      }

      id = R.id.iv_welcome_bonus_gift;
      ImageView ivWelcomeBonusGift = rootView.findViewById(R.id.iv_welcome_bonus_gift);
      if (ivWelcomeBonusGift == null) {
        break missingId;
      }

      id = R.id.tv_welcome_bonus_subtitle;
      TextView tvWelcomeBonusSubtitle = rootView.findViewById(R.id.tv_welcome_bonus_subtitle);
      if (tvWelcomeBonusSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome_bonus_title;
      TextView tvWelcomeBonusTitle = rootView.findViewById(R.id.tv_welcome_bonus_title);
      if (tvWelcomeBonusTitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome_bonus_value;
      TextView tvWelcomeBonusValue = rootView.findViewById(R.id.tv_welcome_bonus_value);
      if (tvWelcomeBonusValue == null) {
        break missingId;
      }

      id = R.id.view_welcome_bonus_popup;
      View viewWelcomeBonusPopup = rootView.findViewById(R.id.view_welcome_bonus_popup);
      if (viewWelcomeBonusPopup == null) {
        break missingId;
      }

      id = R.id.view_welcome_bonus_popup_end;
      View viewWelcomeBonusPopupEnd = rootView.findViewById(R.id.view_welcome_bonus_popup_end);
      if (viewWelcomeBonusPopupEnd == null) {
        break missingId;
      }

      id = R.id.view_welcome_bonus_popup_start;
      View viewWelcomeBonusPopupStart = rootView.findViewById(R.id.view_welcome_bonus_popup_start);
      if (viewWelcomeBonusPopupStart == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; if the layout's top element is another type
      // this throws ClassCastException rather than the missing-view error.
      return new FragmentWelcomeBonusBinding((ConstraintLayout) rootView, btWelcomeBonusPlay,
          ivWelcomeBonusCoin, ivWelcomeBonusGift, tvWelcomeBonusSubtitle, tvWelcomeBonusTitle,
          tvWelcomeBonusValue, viewWelcomeBonusPopup, viewWelcomeBonusPopupEnd,
          viewWelcomeBonusPopupStart);
    }
    // id is the last one assigned before the break, which is always the id of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
