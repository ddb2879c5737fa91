/*
 * Gives typed access to the views of the fragment_quest layout. The root is a MotionLayout, and
 * one child comes from an included layout and is wrapped in its own IncludeUserFooterBinding.
 * inflate creates the tree without attaching it through the inflater and then calls bind. bind
 * finds the thirteen ids in order, stops with a named error at the first one that is missing, and
 * otherwise builds the binding. The fields are final references into that one tree.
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

public final class FragmentQuestBinding implements ViewBinding {
  /**
   * Has the static type MotionLayout because bind casts its argument to it. Any other root type
   * throws a ClassCastException in bind.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final BackButtonView backBtQuest;

  @NonNull
  public final FragmentContainerView containerQuestProgress;

  /**
   * divider10, divider11, view6 and viewQuestHeader have the static type View, so their lookups
   * never fail on the view's class. They fail only when the id is absent.
   */
  @NonNull
  public final View divider10;

  @NonNull
  public final View divider11;

  /**
   * Holds the binding object for the included layout, not the included view. Its children are
   * reached through this field.
   */
  @NonNull
  public final IncludeUserFooterBinding includeQuestUserFooter;

  @NonNull
  public final LottieAnimationView lottieQuest;

  @NonNull
  public final RecyclerView rvQuestGroup;

  @NonNull
  public final NestedScrollView scrollQuest;

  /**
   * The constructor receives every field already non-null from bind and stores it without
   * checking.
   */
  @NonNull
  public final TextView tvQuestProgressTitle;

  @NonNull
  public final CountDownLabel tvQuestRemainingTime;

  @NonNull
  public final TextView tvQuestTitle;

  @NonNull
  public final View view6;

  @NonNull
  public final View viewQuestHeader;

  private FragmentQuestBinding(@NonNull MotionLayout rootView, @NonNull BackButtonView backBtQuest,
      @NonNull FragmentContainerView containerQuestProgress, @NonNull View divider10,
      @NonNull View divider11, @NonNull IncludeUserFooterBinding includeQuestUserFooter,
      @NonNull LottieAnimationView lottieQuest, @NonNull RecyclerView rvQuestGroup,
      @NonNull NestedScrollView scrollQuest, @NonNull TextView tvQuestProgressTitle,
      @NonNull CountDownLabel tvQuestRemainingTime, @NonNull TextView tvQuestTitle,
      @NonNull View view6, @NonNull View viewQuestHeader) {
    this.rootView = rootView;
    this.backBtQuest = backBtQuest;
    this.containerQuestProgress = containerQuestProgress;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.includeQuestUserFooter = includeQuestUserFooter;
    this.lottieQuest = lottieQuest;
    this.rvQuestGroup = rvQuestGroup;
    this.scrollQuest = scrollQuest;
    this.tvQuestProgressTitle = tvQuestProgressTitle;
    this.tvQuestRemainingTime = tvQuestRemainingTime;
    this.tvQuestTitle = tvQuestTitle;
    this.view6 = view6;
    this.viewQuestHeader = viewQuestHeader;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the MotionLayout root rather than the parent. When parent
    // is non-null, it only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_quest, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block with id set to the missing view's id, so the code
    // after the block always has an id to report.
    missingId: {
      id = R.id.back_bt_quest;
      BackButtonView backBtQuest = rootView.findViewById(id);
      if (backBtQuest == null) {
        break missingId;
      }

      id = R.id.container_quest_progress;
      FragmentContainerView containerQuestProgress = rootView.findViewById(id);
      if (containerQuestProgress == null) {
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

      id = R.id.include_quest_user_footer;
      // The include's id locates the included layout's root in this tree. That root is then looked
      // up as a plain View.
      View includeQuestUserFooter = rootView.findViewById(id);
      if (includeQuestUserFooter == null) {
        break missingId;
      }
      // Runs only after the null check above, so IncludeUserFooterBinding.bind never receives null
      // here.
      IncludeUserFooterBinding binding_includeQuestUserFooter = IncludeUserFooterBinding.bind(includeQuestUserFooter);

      id = R.id.lottie_quest;
      LottieAnimationView lottieQuest = rootView.findViewById(id);
      if (lottieQuest == null) {
        break missingId;
      }

      id = R.id.rv_quest_group;
      RecyclerView rvQuestGroup = rootView.findViewById(id);
      if (rvQuestGroup == null) {
        break missingId;
      }

      id = R.id.scroll_quest;
      NestedScrollView scrollQuest = rootView.findViewById(id);
      if (scrollQuest == null) {
        break missingId;
      }

      id = R.id.tv_quest_progress_title;
      TextView tvQuestProgressTitle = rootView.findViewById(id);
      if (tvQuestProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_quest_remaining_time;
      // The assignment casts the view to CountDownLabel. A different view class with this id
      // throws a ClassCastException here instead of reaching the named error.
      CountDownLabel tvQuestRemainingTime = rootView.findViewById(id);
      if (tvQuestRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_quest_title;
      TextView tvQuestTitle = rootView.findViewById(id);
      if (tvQuestTitle == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_quest_header;
      View viewQuestHeader = rootView.findViewById(id);
      if (viewQuestHeader == null) {
        break missingId;
      }

      // Passes binding_includeQuestUserFooter in place of the raw included view, which matches the
      // field's IncludeUserFooterBinding type.
      return new FragmentQuestBinding((MotionLayout) rootView, backBtQuest, containerQuestProgress,
          divider10, divider11, binding_includeQuestUserFooter, lottieQuest, rvQuestGroup,
          scrollQuest, tvQuestProgressTitle, tvQuestRemainingTime, tvQuestTitle, view6,
          viewQuestHeader);
    }
    // Example: if view6 is absent, the message ends with the resource name of view6. Because
    // lookups run in order, every id before view6 was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
