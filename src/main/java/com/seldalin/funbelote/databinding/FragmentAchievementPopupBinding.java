/*
 * Binds the fragment_achievement_popup layout, a ConstraintLayout root holding a fragment
 * container, a Lottie animation, a title label and two plain views. Both inflate methods end in
 * bind. bind takes the root itself as clAchievementPopup, then looks up the five children in
 * order. It throws a NullPointerException naming the first id it cannot find. The fields are
 * final, so one binding always refers to the same tree.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seldalin.funbelote.R;

public final class FragmentAchievementPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout clAchievementPopup;

  @NonNull
  public final FragmentContainerView containerAchievementPopup;

  @NonNull
  public final LottieAnimationView lottieAchievementPopup;

  @NonNull
  public final TextView tvAchievementPopupTitle;

  @NonNull
  public final View viewAchievementPopup;

  @NonNull
  public final View viewAchievementPopupEnd;

  private FragmentAchievementPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAchievementPopup,
      @NonNull FragmentContainerView containerAchievementPopup,
      @NonNull LottieAnimationView lottieAchievementPopup,
      @NonNull TextView tvAchievementPopupTitle, @NonNull View viewAchievementPopup,
      @NonNull View viewAchievementPopupEnd) {
    this.rootView = rootView;
    this.clAchievementPopup = clAchievementPopup;
    this.containerAchievementPopup = containerAchievementPopup;
    this.lottieAchievementPopup = lottieAchievementPopup;
    this.tvAchievementPopupTitle = tvAchievementPopupTitle;
    this.viewAchievementPopup = viewAchievementPopup;
    this.viewAchievementPopupEnd = viewAchievementPopupEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievementPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() to a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is manual, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_achievement_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementPopupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The root needs no lookup, so no id is set before this step. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout clAchievementPopup = (ConstraintLayout) rootView;

      id = R.id.container_achievement_popup;
      // Here id starts tracking lookups: after a break it holds the first missing id, such as
      // container_achievement_popup if that view were absent.
      FragmentContainerView containerAchievementPopup = rootView.findViewById(id);
      if (containerAchievementPopup == null) {
        break missingId;
      }

      id = R.id.lottie_achievement_popup;
      LottieAnimationView lottieAchievementPopup = rootView.findViewById(id);
      if (lottieAchievementPopup == null) {
        break missingId;
      }

      id = R.id.tv_achievement_popup_title;
      TextView tvAchievementPopupTitle = rootView.findViewById(id);
      if (tvAchievementPopupTitle == null) {
        break missingId;
      }

      id = R.id.view_achievement_popup;
      View viewAchievementPopup = rootView.findViewById(id);
      if (viewAchievementPopup == null) {
        break missingId;
      }

      id = R.id.view_achievement_popup_end;
      View viewAchievementPopupEnd = rootView.findViewById(id);
      if (viewAchievementPopupEnd == null) {
        break missingId;
      }

      // rootView and clAchievementPopup are the same object, passed once for each field.
      return new FragmentAchievementPopupBinding((ConstraintLayout) rootView, clAchievementPopup,
          containerAchievementPopup, lottieAchievementPopup, tvAchievementPopupTitle,
          viewAchievementPopup, viewAchievementPopupEnd);
    }
    // The numeric id is turned into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
