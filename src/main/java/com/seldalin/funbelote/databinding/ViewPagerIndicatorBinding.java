/*
 * Binds the view_pager_indicator layout, whose root is a MotionLayout that is also exposed as
 * motionPagerIndicator. The inflate overloads build it and bind fills ten more fields by id
 * lookup: a guideline, four text views and five plain views. The first child missing, in lookup
 * order, is named in the thrown exception. Every reference is final, so the binding always points
 * at the tree it was built from.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class ViewPagerIndicatorBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * A ConstraintLayout guideline; it must be present like the other children, or bind throws.
   */
  @NonNull
  public final Guideline guidelinePagerIndicator;

  /**
   * Same object as the private root. bind takes it from a cast of the root instead of a lookup, so
   * it has no id of its own to report.
   */
  @NonNull
  public final MotionLayout motionPagerIndicator;

  @NonNull
  public final TextView tvPagerIndicatorBadgeFirst;

  @NonNull
  public final TextView tvPagerIndicatorBadgeSecond;

  @NonNull
  public final TextView tvPagerIndicatorFirst;

  @NonNull
  public final TextView tvPagerIndicatorSecond;

  /**
   * These five are typed only as View, so any view class with the matching id passes bind.
   */
  @NonNull
  public final View viewPagerIndicatorBackground;

  @NonNull
  public final View viewPagerIndicatorFirstClick;

  @NonNull
  public final View viewPagerIndicatorFriendsClick;

  @NonNull
  public final View viewPagerIndicatorSelected;

  @NonNull
  public final View viewPagerIndicatorUnselected;

  private ViewPagerIndicatorBinding(@NonNull MotionLayout rootView,
      @NonNull Guideline guidelinePagerIndicator, @NonNull MotionLayout motionPagerIndicator,
      @NonNull TextView tvPagerIndicatorBadgeFirst, @NonNull TextView tvPagerIndicatorBadgeSecond,
      @NonNull TextView tvPagerIndicatorFirst, @NonNull TextView tvPagerIndicatorSecond,
      @NonNull View viewPagerIndicatorBackground, @NonNull View viewPagerIndicatorFirstClick,
      @NonNull View viewPagerIndicatorFriendsClick, @NonNull View viewPagerIndicatorSelected,
      @NonNull View viewPagerIndicatorUnselected) {
    this.rootView = rootView;
    this.guidelinePagerIndicator = guidelinePagerIndicator;
    this.motionPagerIndicator = motionPagerIndicator;
    this.tvPagerIndicatorBadgeFirst = tvPagerIndicatorBadgeFirst;
    this.tvPagerIndicatorBadgeSecond = tvPagerIndicatorBadgeSecond;
    this.tvPagerIndicatorFirst = tvPagerIndicatorFirst;
    this.tvPagerIndicatorSecond = tvPagerIndicatorSecond;
    this.viewPagerIndicatorBackground = viewPagerIndicatorBackground;
    this.viewPagerIndicatorFirstClick = viewPagerIndicatorFirstClick;
    this.viewPagerIndicatorFriendsClick = viewPagerIndicatorFriendsClick;
    this.viewPagerIndicatorSelected = viewPagerIndicatorSelected;
    this.viewPagerIndicatorUnselected = viewPagerIndicatorUnselected;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to give the inflated root proper layout parameters. addView attaches
   * it afterwards when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pager_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, guideline first and unselected view last, so with several children
   * absent the exception names whichever comes first here.
   */
  @NonNull
  public static ViewPagerIndicatorBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.guideline_pager_indicator;
      Guideline guidelinePagerIndicator = rootView.findViewById(id);
      if (guidelinePagerIndicator == null) {
        break missingId;
      }

      // The cast sits between the guideline lookup and the first text view. A root that is not a
      // MotionLayout throws ClassCastException, but only if the guideline was found.
      MotionLayout motionPagerIndicator = (MotionLayout) rootView;

      id = R.id.tv_pager_indicator_badge_first;
      TextView tvPagerIndicatorBadgeFirst = rootView.findViewById(id);
      if (tvPagerIndicatorBadgeFirst == null) {
        break missingId;
      }

      id = R.id.tv_pager_indicator_badge_second;
      TextView tvPagerIndicatorBadgeSecond = rootView.findViewById(id);
      if (tvPagerIndicatorBadgeSecond == null) {
        break missingId;
      }

      id = R.id.tv_pager_indicator_first;
      TextView tvPagerIndicatorFirst = rootView.findViewById(id);
      if (tvPagerIndicatorFirst == null) {
        break missingId;
      }

      id = R.id.tv_pager_indicator_second;
      TextView tvPagerIndicatorSecond = rootView.findViewById(id);
      if (tvPagerIndicatorSecond == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator_background;
      View viewPagerIndicatorBackground = rootView.findViewById(id);
      if (viewPagerIndicatorBackground == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator_first_click;
      View viewPagerIndicatorFirstClick = rootView.findViewById(id);
      if (viewPagerIndicatorFirstClick == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator_friends_click;
      View viewPagerIndicatorFriendsClick = rootView.findViewById(id);
      if (viewPagerIndicatorFriendsClick == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator_selected;
      View viewPagerIndicatorSelected = rootView.findViewById(id);
      if (viewPagerIndicatorSelected == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator_unselected;
      View viewPagerIndicatorUnselected = rootView.findViewById(id);
      if (viewPagerIndicatorUnselected == null) {
        break missingId;
      }

      // All ten lookups passed; the root is cast again here for the private field, so both fields
      // refer to one object.
      return new ViewPagerIndicatorBinding((MotionLayout) rootView, guidelinePagerIndicator,
          motionPagerIndicator, tvPagerIndicatorBadgeFirst, tvPagerIndicatorBadgeSecond,
          tvPagerIndicatorFirst, tvPagerIndicatorSecond, viewPagerIndicatorBackground,
          viewPagerIndicatorFirstClick, viewPagerIndicatorFriendsClick, viewPagerIndicatorSelected,
          viewPagerIndicatorUnselected);
    }
    // Only a break reaches here, so id is the lookup that returned null, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
