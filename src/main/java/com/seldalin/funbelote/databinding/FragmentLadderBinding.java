/*
 * Binds the ladder screen layout to typed fields through the same inflate-then-bind path. bind
 * searches the root for thirteen views, every one required, and throws naming the first id it
 * cannot find, so a returned binding has no null field. A fourteenth field, motionLadder, is not
 * looked up; it is the root itself. The root must be a ConstraintLayout, since bind casts it
 * twice.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.PagerIndicatorView;
import com.seldalin.funbelote.presentation.ui.avatar.AvatarImageView;

public final class FragmentLadderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView avatarLadderUserFocus;

  @NonNull
  public final BackButtonView backBtLadder;

  @NonNull
  public final FloatingActionButton floatingBtLadderTop;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for an id, so
   * changes made through this field and through getRoot affect one view.
   */
  @NonNull
  public final ConstraintLayout motionLadder;

  @NonNull
  public final ProgressBar pbLadder;

  @NonNull
  public final RecyclerView rvLadder;

  @NonNull
  public final TextView tvLadderNameTitle;

  @NonNull
  public final TextView tvLadderNoResult;

  @NonNull
  public final TextView tvLadderPeriod;

  @NonNull
  public final TextView tvLadderRankTitle;

  @NonNull
  public final TextView tvLadderScoreTitle;

  @NonNull
  public final TextView tvLadderTitle;

  @NonNull
  public final PagerIndicatorView viewIndicatorCardSettings;

  @NonNull
  public final View viewLadderBackground;

  /**
   * Private; bind is the only caller and has already checked every argument for null.
   */
  private FragmentLadderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView avatarLadderUserFocus, @NonNull BackButtonView backBtLadder,
      @NonNull FloatingActionButton floatingBtLadderTop, @NonNull ConstraintLayout motionLadder,
      @NonNull ProgressBar pbLadder, @NonNull RecyclerView rvLadder,
      @NonNull TextView tvLadderNameTitle, @NonNull TextView tvLadderNoResult,
      @NonNull TextView tvLadderPeriod, @NonNull TextView tvLadderRankTitle,
      @NonNull TextView tvLadderScoreTitle, @NonNull TextView tvLadderTitle,
      @NonNull PagerIndicatorView viewIndicatorCardSettings, @NonNull View viewLadderBackground) {
    this.rootView = rootView;
    this.avatarLadderUserFocus = avatarLadderUserFocus;
    this.backBtLadder = backBtLadder;
    this.floatingBtLadderTop = floatingBtLadderTop;
    this.motionLadder = motionLadder;
    this.pbLadder = pbLadder;
    this.rvLadder = rvLadder;
    this.tvLadderNameTitle = tvLadderNameTitle;
    this.tvLadderNoResult = tvLadderNoResult;
    this.tvLadderPeriod = tvLadderPeriod;
    this.tvLadderRankTitle = tvLadderRankTitle;
    this.tvLadderScoreTitle = tvLadderScoreTitle;
    this.tvLadderTitle = tvLadderTitle;
    this.viewIndicatorCardSettings = viewIndicatorCardSettings;
    this.viewLadderBackground = viewLadderBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLadderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLadderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to obtain layout params. Attaching is done below, so a false
    // flag leaves the root detached.
    View root = inflater.inflate(R.layout.fragment_ladder, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLadderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Each break leaves id at the lookup that just failed, and the code after the block reports
    // that id.
    missingId: {
      id = R.id.avatar_ladder_user_focus;
      AvatarImageView avatarLadderUserFocus = rootView.findViewById(id);
      if (avatarLadderUserFocus == null) {
        break missingId;
      }

      id = R.id.back_bt_ladder;
      BackButtonView backBtLadder = rootView.findViewById(id);
      if (backBtLadder == null) {
        break missingId;
      }

      id = R.id.floating_bt_ladder_top;
      FloatingActionButton floatingBtLadderTop = rootView.findViewById(id);
      if (floatingBtLadderTop == null) {
        break missingId;
      }

      // A cast of the root, not a findViewById, so it needs no null check and leaves id unchanged.
      // If the root is not a ConstraintLayout, it throws ClassCastException here, before any later
      // view is searched.
      ConstraintLayout motionLadder = (ConstraintLayout) rootView;

      id = R.id.pb_ladder;
      ProgressBar pbLadder = rootView.findViewById(id);
      if (pbLadder == null) {
        break missingId;
      }

      id = R.id.rv_ladder;
      RecyclerView rvLadder = rootView.findViewById(id);
      if (rvLadder == null) {
        break missingId;
      }

      id = R.id.tv_ladder_name_title;
      TextView tvLadderNameTitle = rootView.findViewById(id);
      if (tvLadderNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_ladder_no_result;
      TextView tvLadderNoResult = rootView.findViewById(id);
      if (tvLadderNoResult == null) {
        break missingId;
      }

      id = R.id.tv_ladder_period;
      TextView tvLadderPeriod = rootView.findViewById(id);
      if (tvLadderPeriod == null) {
        break missingId;
      }

      id = R.id.tv_ladder_rank_title;
      TextView tvLadderRankTitle = rootView.findViewById(id);
      if (tvLadderRankTitle == null) {
        break missingId;
      }

      id = R.id.tv_ladder_score_title;
      TextView tvLadderScoreTitle = rootView.findViewById(id);
      if (tvLadderScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_ladder_title;
      TextView tvLadderTitle = rootView.findViewById(id);
      if (tvLadderTitle == null) {
        break missingId;
      }

      id = R.id.view_indicator_card_settings;
      PagerIndicatorView viewIndicatorCardSettings = rootView.findViewById(id);
      if (viewIndicatorCardSettings == null) {
        break missingId;
      }

      id = R.id.view_ladder_background;
      View viewLadderBackground = rootView.findViewById(id);
      if (viewLadderBackground == null) {
        break missingId;
      }

      // The root is cast again for rootView; both casts name the same view, so rootView and
      // motionLadder end up equal.
      return new FragmentLadderBinding((ConstraintLayout) rootView, avatarLadderUserFocus,
          backBtLadder, floatingBtLadderTop, motionLadder, pbLadder, rvLadder, tvLadderNameTitle,
          tvLadderNoResult, tvLadderPeriod, tvLadderRankTitle, tvLadderScoreTitle, tvLadderTitle,
          viewIndicatorCardSettings, viewLadderBackground);
    }
    // Reached only via break. The resource name replaces the raw integer in the message, and
    // getResourceName throws Resources.NotFoundException if the resources do not know id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
