/*
 * Gives typed access to the six direct child views of the fragment_quest_popup layout, one of
 * which is an included layout wrapped in an ItemQuestBinding. inflate creates the tree and always
 * calls bind on its root. bind stops at the first missing id and throws with that id's resource
 * name, and otherwise returns a binding of final references.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seldalin.funbelote.R;

/**
 * Instances exist only after bind has found every view, because the constructor is private.
 */
public final class FragmentQuestPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerQuestPopup;

  /**
   * Holds the nested binding built from the included view, so the included layout's children are
   * reached through it.
   */
  @NonNull
  public final ItemQuestBinding includeQuestPopup;

  @NonNull
  public final ImageButton ivQuestPopupClose;

  @NonNull
  public final LottieAnimationView lottieQuestPopup;

  @NonNull
  public final TextView tvQuestPopupGoToQuest;

  @NonNull
  public final TextView tvQuestPopupTitle;

  private FragmentQuestPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerQuestPopup, @NonNull ItemQuestBinding includeQuestPopup,
      @NonNull ImageButton ivQuestPopupClose, @NonNull LottieAnimationView lottieQuestPopup,
      @NonNull TextView tvQuestPopupGoToQuest, @NonNull TextView tvQuestPopupTitle) {
    this.rootView = rootView;
    this.dividerQuestPopup = dividerQuestPopup;
    this.includeQuestPopup = includeQuestPopup;
    this.ivQuestPopupClose = ivQuestPopupClose;
    this.lottieQuestPopup = lottieQuestPopup;
    this.tvQuestPopupGoToQuest = tvQuestPopupGoToQuest;
    this.tvQuestPopupTitle = tvQuestPopupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches, so the caller is responsible for adding the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the ConstraintLayout root, which bind later casts.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_quest_popup, parent, false);
    if (attachToParent) {
      // When this is reached, parent must be non-null, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestPopupBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider_quest_popup;
      View dividerQuestPopup = rootView.findViewById(id);
      if (dividerQuestPopup == null) {
        break missingId;
      }

      id = R.id.include_quest_popup;
      // The include's id locates the root of the included layout. It is looked up as a plain View,
      // so only its absence can fail here.
      View includeQuestPopup = rootView.findViewById(id);
      if (includeQuestPopup == null) {
        break missingId;
      }
      // Runs after the null check, so ItemQuestBinding.bind always receives a non-null view.
      ItemQuestBinding binding_includeQuestPopup = ItemQuestBinding.bind(includeQuestPopup);

      id = R.id.iv_quest_popup_close;
      ImageButton ivQuestPopupClose = rootView.findViewById(id);
      if (ivQuestPopupClose == null) {
        break missingId;
      }

      id = R.id.lottie_quest_popup;
      LottieAnimationView lottieQuestPopup = rootView.findViewById(id);
      if (lottieQuestPopup == null) {
        break missingId;
      }

      id = R.id.tv_quest_popup_go_to_quest;
      TextView tvQuestPopupGoToQuest = rootView.findViewById(id);
      if (tvQuestPopupGoToQuest == null) {
        break missingId;
      }

      id = R.id.tv_quest_popup_title;
      TextView tvQuestPopupTitle = rootView.findViewById(id);
      if (tvQuestPopupTitle == null) {
        break missingId;
      }

      // Only reached when all six lookups succeed. rootView must be a ConstraintLayout or the cast
      // throws.
      return new FragmentQuestPopupBinding((ConstraintLayout) rootView, dividerQuestPopup,
          binding_includeQuestPopup, ivQuestPopupClose, lottieQuestPopup, tvQuestPopupGoToQuest,
          tvQuestPopupTitle);
    }
    // id still holds the lookup that failed. Example: a missing tv_quest_popup_title is reported
    // under that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
