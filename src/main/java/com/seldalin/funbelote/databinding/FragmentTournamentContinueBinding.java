/*
 * Binds the views of the fragment_tournament_continue layout, whose root is a MotionLayout, into
 * final fields so they can be reached without repeated lookups. Either inflate overload creates
 * the view tree and hands its root to bind. bind looks up each required id in a fixed order and
 * builds the object through the private constructor only once every lookup has succeeded. The
 * first id that cannot be found stops the lookups and is reported by resource name in a
 * NullPointerException, so a returned instance never holds a null view. Each bind call produces an
 * independent holder over the tree it is given.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.CountDownLabel;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

/**
 * Holds references only: beyond the views found at bind time it keeps no state, so each newly
 * inflated tree needs a fresh instance.
 */
public final class FragmentTournamentContinueBinding implements ViewBinding {
  /**
   * Same object that bind received; getRoot hands it back as a MotionLayout, which is why bind
   * casts the root to that type.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final BackButtonView backBtTournamentContinue;

  @NonNull
  public final MediumButtonView btTournamentContinuePlay;

  /**
   * Declared as plain View, so any widget class carrying this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final FragmentContainerView fragmentContainerTournamentContinueLadder;

  @NonNull
  public final ImageView ivTournamentContinueGain;

  @NonNull
  public final ImageView ivTournamentContinueGainCoin;

  @NonNull
  public final ImageView ivTournamentContinueGainInfo;

  @NonNull
  public final ImageView ivTournamentContinuePlayerNb;

  @NonNull
  public final LottieAnimationView lottieTournamentContinue;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot refer
   * to one MotionLayout object.
   */
  @NonNull
  public final MotionLayout mlTournamentContinue;

  @NonNull
  public final TextView tvTournamentContinueGain;

  @NonNull
  public final TextView tvTournamentContinueHistory;

  @NonNull
  public final TextView tvTournamentContinueLadder;

  @NonNull
  public final TextView tvTournamentContinuePlayerNb;

  @NonNull
  public final CountDownLabel tvTournamentContinueRemainingTime;

  @NonNull
  public final TextView tvTournamentContinueStatus;

  @NonNull
  public final TextView tvTournamentContinueTitle;

  @NonNull
  public final View viewTournamentContinueAction;

  @NonNull
  public final View viewTournamentContinueBody;

  @NonNull
  public final View viewTournamentContinueGain;

  @NonNull
  public final View viewTournamentContinueHeader;

  @NonNull
  public final View viewTournamentContinueHeaderEnd;

  /**
   * Private, so an instance can only come from bind or from the inflate methods that delegate to
   * it, and every argument arrives already checked non-null.
   */
  private FragmentTournamentContinueBinding(@NonNull MotionLayout rootView,
      @NonNull BackButtonView backBtTournamentContinue,
      @NonNull MediumButtonView btTournamentContinuePlay, @NonNull View divider4,
      @NonNull View divider5, @NonNull FragmentContainerView fragmentContainerTournamentContinueLadder,
      @NonNull ImageView ivTournamentContinueGain, @NonNull ImageView ivTournamentContinueGainCoin,
      @NonNull ImageView ivTournamentContinueGainInfo,
      @NonNull ImageView ivTournamentContinuePlayerNb,
      @NonNull LottieAnimationView lottieTournamentContinue,
      @NonNull MotionLayout mlTournamentContinue, @NonNull TextView tvTournamentContinueGain,
      @NonNull TextView tvTournamentContinueHistory, @NonNull TextView tvTournamentContinueLadder,
      @NonNull TextView tvTournamentContinuePlayerNb,
      @NonNull CountDownLabel tvTournamentContinueRemainingTime,
      @NonNull TextView tvTournamentContinueStatus, @NonNull TextView tvTournamentContinueTitle,
      @NonNull View viewTournamentContinueAction, @NonNull View viewTournamentContinueBody,
      @NonNull View viewTournamentContinueGain, @NonNull View viewTournamentContinueHeader,
      @NonNull View viewTournamentContinueHeaderEnd) {
    this.rootView = rootView;
    this.backBtTournamentContinue = backBtTournamentContinue;
    this.btTournamentContinuePlay = btTournamentContinuePlay;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.fragmentContainerTournamentContinueLadder = fragmentContainerTournamentContinueLadder;
    this.ivTournamentContinueGain = ivTournamentContinueGain;
    this.ivTournamentContinueGainCoin = ivTournamentContinueGainCoin;
    this.ivTournamentContinueGainInfo = ivTournamentContinueGainInfo;
    this.ivTournamentContinuePlayerNb = ivTournamentContinuePlayerNb;
    this.lottieTournamentContinue = lottieTournamentContinue;
    this.mlTournamentContinue = mlTournamentContinue;
    this.tvTournamentContinueGain = tvTournamentContinueGain;
    this.tvTournamentContinueHistory = tvTournamentContinueHistory;
    this.tvTournamentContinueLadder = tvTournamentContinueLadder;
    this.tvTournamentContinuePlayerNb = tvTournamentContinuePlayerNb;
    this.tvTournamentContinueRemainingTime = tvTournamentContinueRemainingTime;
    this.tvTournamentContinueStatus = tvTournamentContinueStatus;
    this.tvTournamentContinueTitle = tvTournamentContinueTitle;
    this.viewTournamentContinueAction = viewTournamentContinueAction;
    this.viewTournamentContinueBody = viewTournamentContinueBody;
    this.viewTournamentContinueGain = viewTournamentContinueGain;
    this.viewTournamentContinueHeader = viewTournamentContinueHeader;
    this.viewTournamentContinueHeaderEnd = viewTournamentContinueHeaderEnd;
  }

  /**
   * Returns the root captured at bind time, so every public field is either this view or one of
   * its descendants.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-derived layout parameters and is left detached.
   */
  @NonNull
  public static FragmentTournamentContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentTournamentContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachRoot fixed to false, which lets the parent supply layout parameters yet
    // returns the layout's own root rather than the parent; any attaching that was asked for is
    // done separately by addView below.
    View root = inflater.inflate(R.layout.fragment_tournament_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id surfaces only after the tree has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Walks the required ids in field order. Each typed lookup relies on findViewById's generic
   * return, so a view of the wrong class under a matching id fails with ClassCastException rather
   * than with the missing-id message.
   */
  @NonNull
  public static FragmentTournamentContinueBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on an early exit, it still names the id whose lookup
    // just returned null.
    int id;
    // Labeled block used as a single exit: any break skips the constructor call and falls through
    // to the error path after the block.
    missingId: {
      // For example, if this first lookup returns null, id keeps this value and the message ends
      // with backBt_tournament_continue, even if later ids are missing too.
      id = R.id.backBt_tournament_continue;
      BackButtonView backBtTournamentContinue = rootView.findViewById(id);
      if (backBtTournamentContinue == null) {
        break missingId;
      }

      id = R.id.btTournamentContinuePlay;
      MediumButtonView btTournamentContinuePlay = rootView.findViewById(id);
      if (btTournamentContinuePlay == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.fragment_container_tournament_continue_ladder;
      FragmentContainerView fragmentContainerTournamentContinueLadder = rootView.findViewById(id);
      if (fragmentContainerTournamentContinueLadder == null) {
        break missingId;
      }

      id = R.id.iv_tournament_continue_gain;
      ImageView ivTournamentContinueGain = rootView.findViewById(id);
      if (ivTournamentContinueGain == null) {
        break missingId;
      }

      id = R.id.iv_tournament_continue_gain_coin;
      ImageView ivTournamentContinueGainCoin = rootView.findViewById(id);
      if (ivTournamentContinueGainCoin == null) {
        break missingId;
      }

      id = R.id.iv_tournament_continue_gain_info;
      ImageView ivTournamentContinueGainInfo = rootView.findViewById(id);
      if (ivTournamentContinueGainInfo == null) {
        break missingId;
      }

      id = R.id.iv_tournament_continue_player_nb;
      ImageView ivTournamentContinuePlayerNb = rootView.findViewById(id);
      if (ivTournamentContinuePlayerNb == null) {
        break missingId;
      }

      id = R.id.lottieTournamentContinue;
      LottieAnimationView lottieTournamentContinue = rootView.findViewById(id);
      if (lottieTournamentContinue == null) {
        break missingId;
      }

      // The root is taken as this view directly; the cast throws ClassCastException if the
      // layout's root is not a MotionLayout, before any of the remaining ids are checked.
      MotionLayout mlTournamentContinue = (MotionLayout) rootView;

      id = R.id.tv_tournament_continue_gain;
      TextView tvTournamentContinueGain = rootView.findViewById(id);
      if (tvTournamentContinueGain == null) {
        break missingId;
      }

      id = R.id.tv_tournament_continue_history;
      TextView tvTournamentContinueHistory = rootView.findViewById(id);
      if (tvTournamentContinueHistory == null) {
        break missingId;
      }

      id = R.id.tv_tournament_continue_ladder;
      TextView tvTournamentContinueLadder = rootView.findViewById(id);
      if (tvTournamentContinueLadder == null) {
        break missingId;
      }

      id = R.id.tv_tournament_continue_player_nb;
      TextView tvTournamentContinuePlayerNb = rootView.findViewById(id);
      if (tvTournamentContinuePlayerNb == null) {
        break missingId;
      }

      id = R.id.tv_tournament_continue_remaining_time;
      CountDownLabel tvTournamentContinueRemainingTime = rootView.findViewById(id);
      if (tvTournamentContinueRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_tournament_continue_status;
      TextView tvTournamentContinueStatus = rootView.findViewById(id);
      if (tvTournamentContinueStatus == null) {
        break missingId;
      }

      id = R.id.tv_tournament_continue_title;
      TextView tvTournamentContinueTitle = rootView.findViewById(id);
      if (tvTournamentContinueTitle == null) {
        break missingId;
      }

      id = R.id.view_tournament_continue_action;
      View viewTournamentContinueAction = rootView.findViewById(id);
      if (viewTournamentContinueAction == null) {
        break missingId;
      }

      id = R.id.view_tournament_continue_body;
      View viewTournamentContinueBody = rootView.findViewById(id);
      if (viewTournamentContinueBody == null) {
        break missingId;
      }

      id = R.id.view_tournament_continue_gain;
      View viewTournamentContinueGain = rootView.findViewById(id);
      if (viewTournamentContinueGain == null) {
        break missingId;
      }

      id = R.id.view_tournament_continue_header;
      View viewTournamentContinueHeader = rootView.findViewById(id);
      if (viewTournamentContinueHeader == null) {
        break missingId;
      }

      id = R.id.view_tournament_continue_header_end;
      View viewTournamentContinueHeaderEnd = rootView.findViewById(id);
      if (viewTournamentContinueHeaderEnd == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is cast again here for the
      // constructor's rootView argument.
      return new FragmentTournamentContinueBinding((MotionLayout) rootView,
          backBtTournamentContinue, btTournamentContinuePlay, divider4, divider5,
          fragmentContainerTournamentContinueLadder, ivTournamentContinueGain,
          ivTournamentContinueGainCoin, ivTournamentContinueGainInfo, ivTournamentContinuePlayerNb,
          lottieTournamentContinue, mlTournamentContinue, tvTournamentContinueGain,
          tvTournamentContinueHistory, tvTournamentContinueLadder, tvTournamentContinuePlayerNb,
          tvTournamentContinueRemainingTime, tvTournamentContinueStatus, tvTournamentContinueTitle,
          viewTournamentContinueAction, viewTournamentContinueBody, viewTournamentContinueGain,
          viewTournamentContinueHeader, viewTournamentContinueHeaderEnd);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
