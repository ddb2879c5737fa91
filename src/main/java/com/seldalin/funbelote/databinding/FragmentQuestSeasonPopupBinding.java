/*
 * Binds the fragment_quest_season_popup layout to eight typed view references. These include a
 * fragment container, a Lottie animation view and three plain Views. Either inflate overload
 * inflates the layout without attaching it, adds it to the parent only on request, and passes the
 * root to bind. bind checks the ids in a fixed order and stops at the first one that is missing,
 * reporting that view's resource name in a NullPointerException. Otherwise it casts the root to
 * ConstraintLayout and builds the instance, whose fields stay fixed for its lifetime.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seldalin.funbelote.R;

public final class FragmentQuestSeasonPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type is the ConstraintLayout that bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only finds this container and places no fragment in it; any fragment transaction that
   * targets it must be done by the caller.
   */
  @NonNull
  public final FragmentContainerView containerQuestSeasonPopup;

  @NonNull
  public final View dividerQuestSeasonPopup;

  @NonNull
  public final ImageView ivQuestSeasonPopup;

  @NonNull
  public final ImageButton ivQuestSeasonPopupClose;

  /**
   * Held as found; bind neither starts nor configures any animation on it.
   */
  @NonNull
  public final LottieAnimationView lottieQuestSeasonPopup;

  @NonNull
  public final TextView tvQuestSeasonPopupTitle;

  /**
   * Typed as a plain View, so whatever widget has this id is accepted.
   */
  @NonNull
  public final View viewQuestSeasonPopup;

  @NonNull
  public final View viewQuestSeasonPopupEnd;

  /**
   * Takes views that bind has already located and null-checked; nothing else can call it, because
   * it is private.
   */
  private FragmentQuestSeasonPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView containerQuestSeasonPopup,
      @NonNull View dividerQuestSeasonPopup, @NonNull ImageView ivQuestSeasonPopup,
      @NonNull ImageButton ivQuestSeasonPopupClose, @NonNull LottieAnimationView lottieQuestSeasonPopup,
      @NonNull TextView tvQuestSeasonPopupTitle, @NonNull View viewQuestSeasonPopup,
      @NonNull View viewQuestSeasonPopupEnd) {
    this.rootView = rootView;
    this.containerQuestSeasonPopup = containerQuestSeasonPopup;
    this.dividerQuestSeasonPopup = dividerQuestSeasonPopup;
    this.ivQuestSeasonPopup = ivQuestSeasonPopup;
    this.ivQuestSeasonPopupClose = ivQuestSeasonPopupClose;
    this.lottieQuestSeasonPopup = lottieQuestSeasonPopup;
    this.tvQuestSeasonPopupTitle = tvQuestSeasonPopupTitle;
    this.viewQuestSeasonPopup = viewQuestSeasonPopup;
    this.viewQuestSeasonPopupEnd = viewQuestSeasonPopupEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestSeasonPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's own layout attributes are
    // applied without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestSeasonPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater derive layout params for the root even though
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_quest_season_popup, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the popup layout itself, not at
      // the parent that a true attachToRoot would return.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestSeasonPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump with break straight to the error code below,
    // skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.container_quest_season_popup;
      FragmentContainerView containerQuestSeasonPopup = rootView.findViewById(id);
      if (containerQuestSeasonPopup == null) {
        break missingId;
      }

      id = R.id.divider_quest_season_popup;
      // findViewById searches rootView and all of its descendants, so this divider may sit at any
      // depth of the layout.
      View dividerQuestSeasonPopup = rootView.findViewById(id);
      if (dividerQuestSeasonPopup == null) {
        break missingId;
      }

      id = R.id.iv_quest_season_popup;
      ImageView ivQuestSeasonPopup = rootView.findViewById(id);
      if (ivQuestSeasonPopup == null) {
        break missingId;
      }

      id = R.id.iv_quest_season_popup_close;
      ImageButton ivQuestSeasonPopupClose = rootView.findViewById(id);
      if (ivQuestSeasonPopupClose == null) {
        break missingId;
      }

      id = R.id.lottie_quest_season_popup;
      LottieAnimationView lottieQuestSeasonPopup = rootView.findViewById(id);
      if (lottieQuestSeasonPopup == null) {
        break missingId;
      }

      id = R.id.tv_quest_season_popup_title;
      TextView tvQuestSeasonPopupTitle = rootView.findViewById(id);
      if (tvQuestSeasonPopupTitle == null) {
        break missingId;
      }

      id = R.id.view_quest_season_popup;
      View viewQuestSeasonPopup = rootView.findViewById(id);
      if (viewQuestSeasonPopup == null) {
        break missingId;
      }

      id = R.id.view_quest_season_popup_end;
      View viewQuestSeasonPopupEnd = rootView.findViewById(id);
      if (viewQuestSeasonPopupEnd == null) {
        break missingId;
      }

      // The cast is the only check on the root's type, and it fails with ClassCastException if the
      // layout's root is some other ViewGroup.
      return new FragmentQuestSeasonPopupBinding((ConstraintLayout) rootView,
          containerQuestSeasonPopup, dividerQuestSeasonPopup, ivQuestSeasonPopup,
          ivQuestSeasonPopupClose, lottieQuestSeasonPopup, tvQuestSeasonPopupTitle,
          viewQuestSeasonPopup, viewQuestSeasonPopupEnd);
    }
    // For example, if only lottie_quest_season_popup is absent, the first four lookups succeed, id
    // stops at that value, and the message ends with its resource entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
