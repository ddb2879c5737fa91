/*
 * Binds the challenge history layout, whose MotionLayout root holds an avatar, a back button, a
 * fragment container, a scroll view, two text views, two header views and an included user footer.
 * inflate builds the tree and passes it to bind, which finds each view by id in a fixed order and
 * throws a NullPointerException naming the first id not found, so a returned binding has every
 * field set. The footer include is wrapped in its own binding, and motionChallengeHistory is the
 * root itself rather than a looked-up child.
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
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView;

public final class FragmentChallengeHistoryBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AvatarView avatarChallengeHistory;

  @NonNull
  public final BackButtonView backBtChallengeHistory;

  @NonNull
  public final FragmentContainerView fcvChallengeHistory;

  /**
   * Holds the footer's binding, built in bind from the view under include_challenge_history.
   */
  @NonNull
  public final IncludeUserFooterBinding includeChallengeHistory;

  /**
   * Points at the same object as the private root, filled in bind by casting rootView.
   */
  @NonNull
  public final MotionLayout motionChallengeHistory;

  @NonNull
  public final NestedScrollView scrollChallengeHistory;

  @NonNull
  public final TextView tvChallengeHistoryName;

  @NonNull
  public final TextView tvChallengeHistoryTitle;

  @NonNull
  public final View viewChallengeHistoryHeader;

  @NonNull
  public final View viewChallengeHistoryHeaderEnd;

  /**
   * Private; bind is the only caller and passes only views it has confirmed are non-null.
   */
  private FragmentChallengeHistoryBinding(@NonNull MotionLayout rootView,
      @NonNull AvatarView avatarChallengeHistory, @NonNull BackButtonView backBtChallengeHistory,
      @NonNull FragmentContainerView fcvChallengeHistory,
      @NonNull IncludeUserFooterBinding includeChallengeHistory,
      @NonNull MotionLayout motionChallengeHistory, @NonNull NestedScrollView scrollChallengeHistory,
      @NonNull TextView tvChallengeHistoryName, @NonNull TextView tvChallengeHistoryTitle,
      @NonNull View viewChallengeHistoryHeader, @NonNull View viewChallengeHistoryHeaderEnd) {
    this.rootView = rootView;
    this.avatarChallengeHistory = avatarChallengeHistory;
    this.backBtChallengeHistory = backBtChallengeHistory;
    this.fcvChallengeHistory = fcvChallengeHistory;
    this.includeChallengeHistory = includeChallengeHistory;
    this.motionChallengeHistory = motionChallengeHistory;
    this.scrollChallengeHistory = scrollChallengeHistory;
    this.tvChallengeHistoryName = tvChallengeHistoryName;
    this.tvChallengeHistoryTitle = tvChallengeHistoryTitle;
    this.viewChallengeHistoryHeader = viewChallengeHistoryHeader;
    this.viewChallengeHistoryHeaderEnd = viewChallengeHistoryHeaderEnd;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; parent, if given, only shapes
    // the layout params until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_challenge_history, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in the order listed, so a missing avatar_challenge_history is reported even when
   * later views are missing too. Each findViewById result is cast to its declared type at
   * assignment, so a view of another class throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static FragmentChallengeHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.avatar_challenge_history;
      AvatarView avatarChallengeHistory = rootView.findViewById(id);
      if (avatarChallengeHistory == null) {
        break missingId;
      }

      id = R.id.back_bt_challenge_history;
      BackButtonView backBtChallengeHistory = rootView.findViewById(id);
      if (backBtChallengeHistory == null) {
        break missingId;
      }

      id = R.id.fcv_challenge_history;
      FragmentContainerView fcvChallengeHistory = rootView.findViewById(id);
      if (fcvChallengeHistory == null) {
        break missingId;
      }

      // Checked for null first so IncludeUserFooterBinding.bind is only given a found view.
      id = R.id.include_challenge_history;
      View includeChallengeHistory = rootView.findViewById(id);
      if (includeChallengeHistory == null) {
        break missingId;
      }
      IncludeUserFooterBinding binding_includeChallengeHistory = IncludeUserFooterBinding.bind(includeChallengeHistory);

      // The cast sits between the footer and scroll lookups, so a root that is not a MotionLayout
      // throws before scroll_challenge_history and later ids are checked.
      MotionLayout motionChallengeHistory = (MotionLayout) rootView;

      id = R.id.scroll_challenge_history;
      NestedScrollView scrollChallengeHistory = rootView.findViewById(id);
      if (scrollChallengeHistory == null) {
        break missingId;
      }

      id = R.id.tv_challenge_history_name;
      TextView tvChallengeHistoryName = rootView.findViewById(id);
      if (tvChallengeHistoryName == null) {
        break missingId;
      }

      id = R.id.tv_challenge_history_title;
      TextView tvChallengeHistoryTitle = rootView.findViewById(id);
      if (tvChallengeHistoryTitle == null) {
        break missingId;
      }

      id = R.id.view_challenge_history_header;
      View viewChallengeHistoryHeader = rootView.findViewById(id);
      if (viewChallengeHistoryHeader == null) {
        break missingId;
      }

      id = R.id.view_challenge_history_header_end;
      View viewChallengeHistoryHeaderEnd = rootView.findViewById(id);
      if (viewChallengeHistoryHeaderEnd == null) {
        break missingId;
      }

      return new FragmentChallengeHistoryBinding((MotionLayout) rootView, avatarChallengeHistory,
          backBtChallengeHistory, fcvChallengeHistory, binding_includeChallengeHistory,
          motionChallengeHistory, scrollChallengeHistory, tvChallengeHistoryName,
          tvChallengeHistoryTitle, viewChallengeHistoryHeader, viewChallengeHistoryHeaderEnd);
    }
    // id keeps the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
