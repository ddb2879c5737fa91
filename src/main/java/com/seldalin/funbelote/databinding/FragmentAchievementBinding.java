/*
 * Holds typed references to the fragment_achievement layout, whose root is a MotionLayout. Its
 * views are a back button, a nested fragment container, dividers, a Lottie animation, a
 * RecyclerView, a NestedScrollView, text labels including a CountDownLabel, and header views. Both
 * inflate methods build the tree and pass it to bind. bind resolves the thirteen children by id in
 * a fixed order and throws a NullPointerException naming the first one missing. The returned
 * object keeps these references unchanged for the life of the tree.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.CountDownLabel;

public final class FragmentAchievementBinding implements ViewBinding {
  /**
   * Typed as MotionLayout, so callers of getRoot can drive its transitions without a cast.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final BackButtonView backAchievement;

  /**
   * Only the container view is held here; whatever fragment it shows is not part of this binding.
   */
  @NonNull
  public final FragmentContainerView containerAchievemntProgress;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider11;

  @NonNull
  public final LottieAnimationView lottieAchievement;

  @NonNull
  public final RecyclerView rvAchievement;

  @NonNull
  public final NestedScrollView scrollAchievement;

  @NonNull
  public final TextView tvAchievementObjective;

  @NonNull
  public final TextView tvAchievementProgressTitle;

  /**
   * Declared as CountDownLabel rather than TextView, so the lookup in bind fails with
   * ClassCastException if the layout puts another class under this id.
   */
  @NonNull
  public final CountDownLabel tvAchievementRemainingTime;

  @NonNull
  public final TextView tvAchievementTitle;

  @NonNull
  public final View view6;

  @NonNull
  public final View viewAchievementHeader;

  private FragmentAchievementBinding(@NonNull MotionLayout rootView,
      @NonNull BackButtonView backAchievement,
      @NonNull FragmentContainerView containerAchievemntProgress, @NonNull View divider10,
      @NonNull View divider11, @NonNull LottieAnimationView lottieAchievement,
      @NonNull RecyclerView rvAchievement, @NonNull NestedScrollView scrollAchievement,
      @NonNull TextView tvAchievementObjective, @NonNull TextView tvAchievementProgressTitle,
      @NonNull CountDownLabel tvAchievementRemainingTime, @NonNull TextView tvAchievementTitle,
      @NonNull View view6, @NonNull View viewAchievementHeader) {
    this.rootView = rootView;
    this.backAchievement = backAchievement;
    this.containerAchievemntProgress = containerAchievemntProgress;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.lottieAchievement = lottieAchievement;
    this.rvAchievement = rvAchievement;
    this.scrollAchievement = scrollAchievement;
    this.tvAchievementObjective = tvAchievementObjective;
    this.tvAchievementProgressTitle = tvAchievementProgressTitle;
    this.tvAchievementRemainingTime = tvAchievementRemainingTime;
    this.tvAchievementTitle = tvAchievementTitle;
    this.view6 = view6;
    this.viewAchievementHeader = viewAchievementHeader;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attachToParent true, a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view in this order.
    // If back_achievement and view6 were both absent, only back_achievement would be named.
    missingId: {
      id = R.id.back_achievement;
      BackButtonView backAchievement = rootView.findViewById(id);
      if (backAchievement == null) {
        break missingId;
      }

      id = R.id.container_achievemnt_progress;
      FragmentContainerView containerAchievemntProgress = rootView.findViewById(id);
      if (containerAchievemntProgress == null) {
        break missingId;
      }

      id = R.id.divider10;
      View divider10 = rootView.findViewById(id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider11;
      View divider11 = rootView.findViewById(id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.lottie_achievement;
      LottieAnimationView lottieAchievement = rootView.findViewById(id);
      if (lottieAchievement == null) {
        break missingId;
      }

      id = R.id.rv_achievement;
      // findViewById searches every descendant of the root, not only direct children, so a
      // RecyclerView nested inside the scroll view is still found.
      RecyclerView rvAchievement = rootView.findViewById(id);
      if (rvAchievement == null) {
        break missingId;
      }

      id = R.id.scroll_achievement;
      NestedScrollView scrollAchievement = rootView.findViewById(id);
      if (scrollAchievement == null) {
        break missingId;
      }

      id = R.id.tv_achievement_objective;
      TextView tvAchievementObjective = rootView.findViewById(id);
      if (tvAchievementObjective == null) {
        break missingId;
      }

      id = R.id.tv_achievement_progress_title;
      TextView tvAchievementProgressTitle = rootView.findViewById(id);
      if (tvAchievementProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_achievement_remaining_time;
      CountDownLabel tvAchievementRemainingTime = rootView.findViewById(id);
      if (tvAchievementRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_achievement_title;
      TextView tvAchievementTitle = rootView.findViewById(id);
      if (tvAchievementTitle == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_achievement_header;
      View viewAchievementHeader = rootView.findViewById(id);
      if (viewAchievementHeader == null) {
        break missingId;
      }

      // The MotionLayout cast runs only after all children are found; a root of another class
      // fails here with ClassCastException.
      return new FragmentAchievementBinding((MotionLayout) rootView, backAchievement,
          containerAchievemntProgress, divider10, divider11, lottieAchievement, rvAchievement,
          scrollAchievement, tvAchievementObjective, tvAchievementProgressTitle,
          tvAchievementRemainingTime, tvAchievementTitle, view6, viewAchievementHeader);
    }
    // getResourceName gives a name such as com.seldalin.funbelote:id/rv_achievement, appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
