/*
 * Holds typed references to the views of the item_deal_comparison layout: a continue button, a
 * Group, three icons, two PlayerTrumpView views and five text views. The inflate overloads build
 * the tree and pass its root to bind. bind resolves eleven ids in order and reuses the root itself
 * as clItemDealComparison, so that field and getRoot return the same object. Any missing id aborts
 * with an exception naming it; otherwise the private constructor stores all fields.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;
import com.seldalin.funbelote.presentation.ui.game.decoration.PlayerTrumpView;

public final class ItemDealComparisonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btItemDealComparisonContinue;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clItemDealComparison;

  /**
   * Changing this Group's visibility applies to every view it references in the layout.
   */
  @NonNull
  public final Group groupItemDealComparison;

  @NonNull
  public final ImageView ivItemDealComparisonReplay;

  @NonNull
  public final ImageView ivItemDealComparisonStatusOpponent;

  @NonNull
  public final ImageView ivItemDealComparisonStatusPlayer;

  /**
   * The view under this id must be a PlayerTrumpView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final PlayerTrumpView trumpItemDealComparisonOpponent;

  @NonNull
  public final PlayerTrumpView trumpItemDealComparisonPlayer;

  @NonNull
  public final TextView tvItemDealComparison;

  @NonNull
  public final TextView tvItemDealComparisonOpponentNoContract;

  @NonNull
  public final TextView tvItemDealComparisonOpponentScore;

  @NonNull
  public final TextView tvItemDealComparisonPlayerNoContract;

  @NonNull
  public final TextView tvItemDealComparisonPlayerScore;

  /**
   * Receives the root twice, once as rootView and once as clItemDealComparison, and stores every
   * argument unchecked.
   */
  private ItemDealComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btItemDealComparisonContinue,
      @NonNull ConstraintLayout clItemDealComparison, @NonNull Group groupItemDealComparison,
      @NonNull ImageView ivItemDealComparisonReplay, @NonNull ImageView ivItemDealComparisonStatusOpponent,
      @NonNull ImageView ivItemDealComparisonStatusPlayer,
      @NonNull PlayerTrumpView trumpItemDealComparisonOpponent,
      @NonNull PlayerTrumpView trumpItemDealComparisonPlayer,
      @NonNull TextView tvItemDealComparison,
      @NonNull TextView tvItemDealComparisonOpponentNoContract,
      @NonNull TextView tvItemDealComparisonOpponentScore,
      @NonNull TextView tvItemDealComparisonPlayerNoContract,
      @NonNull TextView tvItemDealComparisonPlayerScore) {
    this.rootView = rootView;
    this.btItemDealComparisonContinue = btItemDealComparisonContinue;
    this.clItemDealComparison = clItemDealComparison;
    this.groupItemDealComparison = groupItemDealComparison;
    this.ivItemDealComparisonReplay = ivItemDealComparisonReplay;
    this.ivItemDealComparisonStatusOpponent = ivItemDealComparisonStatusOpponent;
    this.ivItemDealComparisonStatusPlayer = ivItemDealComparisonStatusPlayer;
    this.trumpItemDealComparisonOpponent = trumpItemDealComparisonOpponent;
    this.trumpItemDealComparisonPlayer = trumpItemDealComparisonPlayer;
    this.tvItemDealComparison = tvItemDealComparison;
    this.tvItemDealComparisonOpponentNoContract = tvItemDealComparisonOpponentNoContract;
    this.tvItemDealComparisonOpponentScore = tvItemDealComparisonOpponentScore;
    this.tvItemDealComparisonPlayerNoContract = tvItemDealComparisonPlayerNoContract;
    this.tvItemDealComparisonPlayerScore = tvItemDealComparisonPlayerScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.item_deal_comparison, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants hold the eleven ids below.
   */
  @NonNull
  public static ItemDealComparisonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id to be reported.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; e.g. if the
    // continue button is absent the message names bt_item_deal_comparison_continue and nothing
    // after it is checked.
    missingId: {
      id = R.id.bt_item_deal_comparison_continue;
      MediumButtonView btItemDealComparisonContinue = rootView.findViewById(id);
      if (btItemDealComparisonContinue == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so id is not updated here; a root of
      // another type fails this cast with ClassCastException instead of the missing-view error.
      ConstraintLayout clItemDealComparison = (ConstraintLayout) rootView;

      // From here id changes again, so any later break reports one of the remaining views, never
      // the root.
      id = R.id.group_item_deal_comparison;
      Group groupItemDealComparison = rootView.findViewById(id);
      if (groupItemDealComparison == null) {
        break missingId;
      }

      id = R.id.iv_item_deal_comparison_replay;
      ImageView ivItemDealComparisonReplay = rootView.findViewById(id);
      if (ivItemDealComparisonReplay == null) {
        break missingId;
      }

      id = R.id.iv_item_deal_comparison_status_opponent;
      ImageView ivItemDealComparisonStatusOpponent = rootView.findViewById(id);
      if (ivItemDealComparisonStatusOpponent == null) {
        break missingId;
      }

      id = R.id.iv_item_deal_comparison_status_player;
      ImageView ivItemDealComparisonStatusPlayer = rootView.findViewById(id);
      if (ivItemDealComparisonStatusPlayer == null) {
        break missingId;
      }

      id = R.id.trump_item_deal_comparison_opponent;
      PlayerTrumpView trumpItemDealComparisonOpponent = rootView.findViewById(id);
      if (trumpItemDealComparisonOpponent == null) {
        break missingId;
      }

      id = R.id.trump_item_deal_comparison_player;
      PlayerTrumpView trumpItemDealComparisonPlayer = rootView.findViewById(id);
      if (trumpItemDealComparisonPlayer == null) {
        break missingId;
      }

      id = R.id.tv_item_deal_comparison;
      TextView tvItemDealComparison = rootView.findViewById(id);
      if (tvItemDealComparison == null) {
        break missingId;
      }

      id = R.id.tv_item_deal_comparison_opponent_no_contract;
      TextView tvItemDealComparisonOpponentNoContract = rootView.findViewById(id);
      if (tvItemDealComparisonOpponentNoContract == null) {
        break missingId;
      }

      id = R.id.tv_item_deal_comparison_opponent_score;
      TextView tvItemDealComparisonOpponentScore = rootView.findViewById(id);
      if (tvItemDealComparisonOpponentScore == null) {
        break missingId;
      }

      id = R.id.tv_item_deal_comparison_player_no_contract;
      TextView tvItemDealComparisonPlayerNoContract = rootView.findViewById(id);
      if (tvItemDealComparisonPlayerNoContract == null) {
        break missingId;
      }

      id = R.id.tv_item_deal_comparison_player_score;
      TextView tvItemDealComparisonPlayerScore = rootView.findViewById(id);
      if (tvItemDealComparisonPlayerScore == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed both as rootView and as
      // clItemDealComparison.
      return new ItemDealComparisonBinding((ConstraintLayout) rootView, btItemDealComparisonContinue,
          clItemDealComparison, groupItemDealComparison, ivItemDealComparisonReplay,
          ivItemDealComparisonStatusOpponent, ivItemDealComparisonStatusPlayer,
          trumpItemDealComparisonOpponent, trumpItemDealComparisonPlayer, tvItemDealComparison,
          tvItemDealComparisonOpponentNoContract, tvItemDealComparisonOpponentScore,
          tvItemDealComparisonPlayerNoContract, tvItemDealComparisonPlayerScore);
    }
    // Resolves the numeric id to its package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
