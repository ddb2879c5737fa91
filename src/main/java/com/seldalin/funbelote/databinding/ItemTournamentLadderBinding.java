/*
 * Binds the item_tournament_ladder row: one avatar, two images, four spacers and four text views,
 * plus the root exposed under a second name. Construction always goes through bind, either
 * directly or after one of the inflate methods has inflated the layout. bind resolves each child
 * in a fixed order and stops at the first absent one, reporting it by resource name. Only a
 * complete set of views reaches the private constructor, so callers never see a partly filled
 * binding.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.avatar.AvatarImageView;

public final class ItemTournamentLadderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView avatarItemTournamentLadder;

  /**
   * Not looked up by ID. bind takes the root itself for this field, so it stays valid even if the
   * layout gives its root no ID, and it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clItemTournamentLadder;

  @NonNull
  public final ImageView ivItemTournamentLadderDetail;

  @NonNull
  public final ImageView ivItemTournamentLadderMedal;

  /**
   * The four Space fields are required like every other view, so a layout missing one of them
   * fails in bind.
   */
  @NonNull
  public final Space spaceItemTournamentLadderPlayed;

  @NonNull
  public final Space spaceItemTournamentLadderPlayer;

  @NonNull
  public final Space spaceItemTournamentLadderRank;

  @NonNull
  public final Space spaceItemTournamentLadderResult;

  @NonNull
  public final TextView tvItemTournamentLadderDeal;

  @NonNull
  public final TextView tvItemTournamentLadderName;

  @NonNull
  public final TextView tvItemTournamentLadderPosition;

  @NonNull
  public final TextView tvItemTournamentLadderResult;

  /**
   * Receives the root twice, once as rootView and once as clItemTournamentLadder, and stores both
   * without further checks.
   */
  private ItemTournamentLadderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView avatarItemTournamentLadder,
      @NonNull ConstraintLayout clItemTournamentLadder,
      @NonNull ImageView ivItemTournamentLadderDetail,
      @NonNull ImageView ivItemTournamentLadderMedal,
      @NonNull Space spaceItemTournamentLadderPlayed, @NonNull Space spaceItemTournamentLadderPlayer,
      @NonNull Space spaceItemTournamentLadderRank, @NonNull Space spaceItemTournamentLadderResult,
      @NonNull TextView tvItemTournamentLadderDeal, @NonNull TextView tvItemTournamentLadderName,
      @NonNull TextView tvItemTournamentLadderPosition,
      @NonNull TextView tvItemTournamentLadderResult) {
    this.rootView = rootView;
    this.avatarItemTournamentLadder = avatarItemTournamentLadder;
    this.clItemTournamentLadder = clItemTournamentLadder;
    this.ivItemTournamentLadderDetail = ivItemTournamentLadderDetail;
    this.ivItemTournamentLadderMedal = ivItemTournamentLadderMedal;
    this.spaceItemTournamentLadderPlayed = spaceItemTournamentLadderPlayed;
    this.spaceItemTournamentLadderPlayer = spaceItemTournamentLadderPlayer;
    this.spaceItemTournamentLadderRank = spaceItemTournamentLadderRank;
    this.spaceItemTournamentLadderResult = spaceItemTournamentLadderResult;
    this.tvItemTournamentLadderDeal = tvItemTournamentLadderDeal;
    this.tvItemTournamentLadderName = tvItemTournamentLadderName;
    this.tvItemTournamentLadderPosition = tvItemTournamentLadderPosition;
    this.tvItemTournamentLadderResult = tvItemTournamentLadderResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTournamentLadderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent. Root layout attributes therefore get no parent to resolve
    // against until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTournamentLadderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // root while still returning the root. Attaching is then left to the explicit branch that
    // follows.
    View root = inflater.inflate(R.layout.item_tournament_ladder, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is invoked on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTournamentLadderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every lookup sets id first, so whichever break fires leaves id holding the ID of the view
    // that was not found.
    missingId: {
      id = R.id.avatar_item_tournament_ladder;
      // findViewById is generic, so the cast to AvatarImageView happens at this assignment. A view
      // with this ID but another class throws ClassCastException here instead of breaking out.
      AvatarImageView avatarItemTournamentLadder = rootView.findViewById(id);
      if (avatarItemTournamentLadder == null) {
        break missingId;
      }

      // The cast needs no null check, because rootView is the argument itself. It throws only if
      // the root is not a ConstraintLayout.
      ConstraintLayout clItemTournamentLadder = (ConstraintLayout) rootView;

      id = R.id.iv_item_tournament_ladder_detail;
      ImageView ivItemTournamentLadderDetail = rootView.findViewById(id);
      if (ivItemTournamentLadderDetail == null) {
        break missingId;
      }

      id = R.id.iv_item_tournament_ladder_medal;
      ImageView ivItemTournamentLadderMedal = rootView.findViewById(id);
      if (ivItemTournamentLadderMedal == null) {
        break missingId;
      }

      id = R.id.space_item_tournament_ladder_played;
      Space spaceItemTournamentLadderPlayed = rootView.findViewById(id);
      if (spaceItemTournamentLadderPlayed == null) {
        break missingId;
      }

      id = R.id.space_item_tournament_ladder_player;
      Space spaceItemTournamentLadderPlayer = rootView.findViewById(id);
      if (spaceItemTournamentLadderPlayer == null) {
        break missingId;
      }

      id = R.id.space_item_tournament_ladder_rank;
      Space spaceItemTournamentLadderRank = rootView.findViewById(id);
      if (spaceItemTournamentLadderRank == null) {
        break missingId;
      }

      id = R.id.space_item_tournament_ladder_result;
      Space spaceItemTournamentLadderResult = rootView.findViewById(id);
      if (spaceItemTournamentLadderResult == null) {
        break missingId;
      }

      id = R.id.tv_item_tournament_ladder_deal;
      TextView tvItemTournamentLadderDeal = rootView.findViewById(id);
      if (tvItemTournamentLadderDeal == null) {
        break missingId;
      }

      id = R.id.tv_item_tournament_ladder_name;
      TextView tvItemTournamentLadderName = rootView.findViewById(id);
      if (tvItemTournamentLadderName == null) {
        break missingId;
      }

      id = R.id.tv_item_tournament_ladder_position;
      TextView tvItemTournamentLadderPosition = rootView.findViewById(id);
      if (tvItemTournamentLadderPosition == null) {
        break missingId;
      }

      id = R.id.tv_item_tournament_ladder_result;
      TextView tvItemTournamentLadderResult = rootView.findViewById(id);
      if (tvItemTournamentLadderResult == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the root is cast a second time for the
      // rootView argument.
      return new ItemTournamentLadderBinding((ConstraintLayout) rootView,
          avatarItemTournamentLadder, clItemTournamentLadder, ivItemTournamentLadderDetail,
          ivItemTournamentLadderMedal, spaceItemTournamentLadderPlayed,
          spaceItemTournamentLadderPlayer, spaceItemTournamentLadderRank,
          spaceItemTournamentLadderResult, tvItemTournamentLadderDeal, tvItemTournamentLadderName,
          tvItemTournamentLadderPosition, tvItemTournamentLadderResult);
    }
    // Runs only after a break. getResourceName maps the failed ID back to its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
