/*
 * Binds the item_tournament_deal_ladder layout, exposing its root ConstraintLayout and nine
 * searched children as typed final fields. clItemTournamentDealAdapter is not searched for: bind
 * takes it straight from the root, so it and getRoot return the same object. The inflate overloads
 * load the layout and delegate to bind. If any searched child is absent, bind throws, naming the
 * first absent ID.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.avatar.AvatarImageView;
import com.seldalin.funbelote.presentation.ui.game.decoration.PlayerTrumpView;

public final class ItemTournamentDealLadderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView avatarItemTournamentDealLadder;

  /**
   * Always the same object as rootView; bind sets it from the root rather than finding it with
   * findViewById.
   */
  @NonNull
  public final ConstraintLayout clItemTournamentDealAdapter;

  @NonNull
  public final FrameLayout flItemTournamentDealLadder;

  @NonNull
  public final ImageView ivItemTournamentDealLadderDetail;

  @NonNull
  public final ImageView ivItemTournamentDealLadderMedal;

  @NonNull
  public final PlayerTrumpView trumpItemTournamentDealLadder;

  @NonNull
  public final TextView tvItemTournamentDealLadderName;

  @NonNull
  public final TextView tvItemTournamentDealLadderPassed;

  @NonNull
  public final TextView tvItemTournamentDealLadderRank;

  @NonNull
  public final TextView tvItemTournamentDealLadderResult;

  /**
   * Takes the root twice, once as rootView and once as clItemTournamentDealAdapter; bind passes
   * the same cast root for both.
   */
  private ItemTournamentDealLadderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView avatarItemTournamentDealLadder,
      @NonNull ConstraintLayout clItemTournamentDealAdapter,
      @NonNull FrameLayout flItemTournamentDealLadder,
      @NonNull ImageView ivItemTournamentDealLadderDetail,
      @NonNull ImageView ivItemTournamentDealLadderMedal,
      @NonNull PlayerTrumpView trumpItemTournamentDealLadder,
      @NonNull TextView tvItemTournamentDealLadderName,
      @NonNull TextView tvItemTournamentDealLadderPassed,
      @NonNull TextView tvItemTournamentDealLadderRank,
      @NonNull TextView tvItemTournamentDealLadderResult) {
    this.rootView = rootView;
    this.avatarItemTournamentDealLadder = avatarItemTournamentDealLadder;
    this.clItemTournamentDealAdapter = clItemTournamentDealAdapter;
    this.flItemTournamentDealLadder = flItemTournamentDealLadder;
    this.ivItemTournamentDealLadderDetail = ivItemTournamentDealLadderDetail;
    this.ivItemTournamentDealLadderMedal = ivItemTournamentDealLadderMedal;
    this.trumpItemTournamentDealLadder = trumpItemTournamentDealLadder;
    this.tvItemTournamentDealLadderName = tvItemTournamentDealLadderName;
    this.tvItemTournamentDealLadderPassed = tvItemTournamentDealLadderPassed;
    this.tvItemTournamentDealLadderRank = tvItemTournamentDealLadderRank;
    this.tvItemTournamentDealLadderResult = tvItemTournamentDealLadderResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same instance as the public clItemTournamentDealAdapter field.
    return rootView;
  }

  @NonNull
  public static ItemTournamentDealLadderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; shorthand for the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTournamentDealLadderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The explicit addView below runs only when attachToParent is
    // true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tournament_deal_ladder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTournamentDealLadderBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Each break exits this block with id set to the lookup that failed, skipping the return and
    // reaching the name lookup below.
    missingId: {
      id = R.id.avatar_item_tournament_deal_ladder;
      AvatarImageView avatarItemTournamentDealLadder = rootView.findViewById(id);
      if (avatarItemTournamentDealLadder == null) {
        break missingId;
      }

      // The root is used as-is with no ID and no null check, so this step can never break. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups.
      ConstraintLayout clItemTournamentDealAdapter = (ConstraintLayout) rootView;

      // Between the avatar check and this line, id still held the avatar ID. That is harmless
      // because nothing in between can break.
      id = R.id.fl_item_tournament_deal_ladder;
      FrameLayout flItemTournamentDealLadder = rootView.findViewById(id);
      if (flItemTournamentDealLadder == null) {
        break missingId;
      }

      id = R.id.iv_item_tournament_deal_ladder_detail;
      ImageView ivItemTournamentDealLadderDetail = rootView.findViewById(id);
      if (ivItemTournamentDealLadderDetail == null) {
        break missingId;
      }

      id = R.id.iv_item_tournament_deal_ladder_medal;
      ImageView ivItemTournamentDealLadderMedal = rootView.findViewById(id);
      if (ivItemTournamentDealLadderMedal == null) {
        break missingId;
      }

      id = R.id.trump_item_tournament_deal_ladder;
      PlayerTrumpView trumpItemTournamentDealLadder = rootView.findViewById(id);
      if (trumpItemTournamentDealLadder == null) {
        break missingId;
      }

      id = R.id.tv_item_tournament_deal_ladder_name;
      TextView tvItemTournamentDealLadderName = rootView.findViewById(id);
      if (tvItemTournamentDealLadderName == null) {
        break missingId;
      }

      id = R.id.tv_item_tournament_deal_ladder_passed;
      TextView tvItemTournamentDealLadderPassed = rootView.findViewById(id);
      if (tvItemTournamentDealLadderPassed == null) {
        break missingId;
      }

      id = R.id.tv_item_tournament_deal_ladder_rank;
      TextView tvItemTournamentDealLadderRank = rootView.findViewById(id);
      if (tvItemTournamentDealLadderRank == null) {
        break missingId;
      }

      id = R.id.tv_item_tournament_deal_ladder_result;
      // Last lookup. Reaching it means eight children were found, so a break here names
      // tv_item_tournament_deal_ladder_result.
      TextView tvItemTournamentDealLadderResult = rootView.findViewById(id);
      if (tvItemTournamentDealLadderResult == null) {
        break missingId;
      }

      // The root is cast again and passed twice, as rootView and as clItemTournamentDealAdapter.
      return new ItemTournamentDealLadderBinding((ConstraintLayout) rootView,
          avatarItemTournamentDealLadder, clItemTournamentDealAdapter, flItemTournamentDealLadder,
          ivItemTournamentDealLadderDetail, ivItemTournamentDealLadderMedal,
          trumpItemTournamentDealLadder, tvItemTournamentDealLadderName,
          tvItemTournamentDealLadderPassed, tvItemTournamentDealLadderRank,
          tvItemTournamentDealLadderResult);
    }
    // Builds the message from the resource name of the failed id. For example, it names
    // fl_item_tournament_deal_ladder if only the avatar was found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
