/*
 * Binds the item_achievement layout and exposes three text views and two plain views as typed
 * fields. inflate builds the tree and passes it to bind. bind checks the five children in a fixed
 * order, then either builds the binding through the private constructor or throws a
 * NullPointerException with the first missing id. getRoot returns the bound root cast to
 * ConstraintLayout.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class ItemAchievementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemAchievementBulletPoint;

  @NonNull
  public final TextView tvItemAchievementProgress;

  @NonNull
  public final TextView tvItemAchievementTitle;

  /**
   * Typed only as View, so bind accepts any view class under view_item_achievement_progress.
   */
  @NonNull
  public final View viewItemAchievementProgress;

  /**
   * Likewise a plain View, found under view_item_sub_goal.
   */
  @NonNull
  public final View viewItemSubGoal;

  private ItemAchievementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemAchievementBulletPoint, @NonNull TextView tvItemAchievementProgress,
      @NonNull TextView tvItemAchievementTitle, @NonNull View viewItemAchievementProgress,
      @NonNull View viewItemSubGoal) {
    this.rootView = rootView;
    this.tvItemAchievementBulletPoint = tvItemAchievementBulletPoint;
    this.tvItemAchievementProgress = tvItemAchievementProgress;
    this.tvItemAchievementTitle = tvItemAchievementTitle;
    this.viewItemAchievementProgress = viewItemAchievementProgress;
    this.viewItemSubGoal = viewItemSubGoal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params and leaves attaching to the next
    // step, so bind receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.item_achievement, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // At any break, id is the lookup that failed. For example, if all three text views and the
    // progress view are present but view_item_sub_goal is missing, four lookups pass and the
    // exception names view_item_sub_goal.
    missingId: {
      id = R.id.tv_item_achievement_bullet_point;
      // The lookup searches the root and its descendants. A view of another class under this id
      // throws ClassCastException on assignment instead of breaking out.
      TextView tvItemAchievementBulletPoint = rootView.findViewById(id);
      if (tvItemAchievementBulletPoint == null) {
        break missingId;
      }

      id = R.id.tv_item_achievement_progress;
      TextView tvItemAchievementProgress = rootView.findViewById(id);
      if (tvItemAchievementProgress == null) {
        break missingId;
      }

      id = R.id.tv_item_achievement_title;
      TextView tvItemAchievementTitle = rootView.findViewById(id);
      if (tvItemAchievementTitle == null) {
        break missingId;
      }

      id = R.id.view_item_achievement_progress;
      View viewItemAchievementProgress = rootView.findViewById(id);
      if (viewItemAchievementProgress == null) {
        break missingId;
      }

      id = R.id.view_item_sub_goal;
      View viewItemSubGoal = rootView.findViewById(id);
      if (viewItemSubGoal == null) {
        break missingId;
      }

      // The cast happens only after all children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ItemAchievementBinding((ConstraintLayout) rootView, tvItemAchievementBulletPoint,
          tvItemAchievementProgress, tvItemAchievementTitle, viewItemAchievementProgress,
          viewItemSubGoal);
    }
    // Reached only by a break; it turns the saved id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
