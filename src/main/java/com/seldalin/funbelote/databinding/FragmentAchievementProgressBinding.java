/*
 * Holds typed references to the views of the achievement progress layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which looks up the four required child views by ID and throws a NullPointerException
 * naming the first one it cannot find. Instances are immutable, and getRoot returns the
 * ConstraintLayout that bind received.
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

public final class FragmentAchievementProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAchievementProgressRewards;

  @NonNull
  public final TextView tvAchievementProgress;

  @NonNull
  public final View viewAchievementProgress;

  @NonNull
  public final View viewAchievementProgressValue;

  /**
   * Private, so bind is the only place an instance is built, and only after every required view
   * has been found.
   */
  private FragmentAchievementProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAchievementProgressRewards,
      @NonNull TextView tvAchievementProgress, @NonNull View viewAchievementProgress,
      @NonNull View viewAchievementProgressValue) {
    this.rootView = rootView;
    this.flAchievementProgressRewards = flAchievementProgressRewards;
    this.tvAchievementProgress = tvAchievementProgress;
    this.viewAchievementProgress = viewAchievementProgress;
    this.viewAchievementProgressValue = viewAchievementProgressValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievementProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that container, while
    // false keeps the root detached; any attaching is done just below.
    View root = inflater.inflate(R.layout.fragment_achievement_progress, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementProgressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a forward jump: the first lookup that returns null breaks out
    // with id still holding the ID that failed, so only one exit path builds the error.
    missingId: {
      id = R.id.fl_achievement_progress_rewards;
      FrameLayout flAchievementProgressRewards = rootView.findViewById(id);
      if (flAchievementProgressRewards == null) {
        break missingId;
      }

      id = R.id.tv_achievement_progress;
      TextView tvAchievementProgress = rootView.findViewById(id);
      if (tvAchievementProgress == null) {
        break missingId;
      }

      id = R.id.view_achievement_progress;
      View viewAchievementProgress = rootView.findViewById(id);
      if (viewAchievementProgress == null) {
        break missingId;
      }

      id = R.id.view_achievement_progress_value;
      View viewAchievementProgressValue = rootView.findViewById(id);
      if (viewAchievementProgressValue == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type raises
      // ClassCastException here rather than the missing-view error below.
      return new FragmentAchievementProgressBinding((ConstraintLayout) rootView,
          flAchievementProgressRewards, tvAchievementProgress, viewAchievementProgress,
          viewAchievementProgressValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
