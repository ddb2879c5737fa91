/*
 * Gives typed access to four child views of the fragment_quest_progress layout. inflate creates
 * the tree and hands its root to bind. bind finds each id in order and either throws with the name
 * of the first missing one or returns a binding of final references.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class FragmentQuestProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flQuestProgressRewards;

  @NonNull
  public final TextView tvQuestProgress;

  /**
   * viewQuestProgress and viewQuestProgressValue have the static type View, so their lookups
   * accept any view class and fail only when the id is absent.
   */
  @NonNull
  public final View viewQuestProgress;

  @NonNull
  public final View viewQuestProgressValue;

  /**
   * Private: bind is the only caller, and it passes only non-null views.
   */
  private FragmentQuestProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flQuestProgressRewards, @NonNull TextView tvQuestProgress,
      @NonNull View viewQuestProgress, @NonNull View viewQuestProgressValue) {
    this.rootView = rootView;
    this.flQuestProgressRewards = flQuestProgressRewards;
    this.tvQuestProgress = tvQuestProgress;
    this.viewQuestProgress = viewQuestProgress;
    this.viewQuestProgressValue = viewQuestProgressValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the ConstraintLayout root. A non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_quest_progress, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestProgressBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Each missing view breaks out of this block, which skips the return and reaches the throw
    // below.
    missingId: {
      id = R.id.fl_quest_progress_rewards;
      FrameLayout flQuestProgressRewards = rootView.findViewById(id);
      if (flQuestProgressRewards == null) {
        break missingId;
      }

      id = R.id.tv_quest_progress;
      TextView tvQuestProgress = rootView.findViewById(id);
      if (tvQuestProgress == null) {
        break missingId;
      }

      id = R.id.view_quest_progress;
      View viewQuestProgress = rootView.findViewById(id);
      if (viewQuestProgress == null) {
        break missingId;
      }

      id = R.id.view_quest_progress_value;
      View viewQuestProgressValue = rootView.findViewById(id);
      if (viewQuestProgressValue == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast requires rootView to be the layout's ConstraintLayout
      // root.
      return new FragmentQuestProgressBinding((ConstraintLayout) rootView, flQuestProgressRewards,
          tvQuestProgress, viewQuestProgress, viewQuestProgressValue);
    }
    // Example: if view_quest_progress_value is absent, the message names that entry, because each
    // id before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
