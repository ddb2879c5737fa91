/*
 * Holds typed references to the ten child views of the item_challenge_history layout and its
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * looks each child up by id and builds the binding only when all ten are found; otherwise it
 * throws, naming the first missing id.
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

/**
 * Construction goes only through bind, because the constructor is private.
 */
public final class ItemChallengeHistoryBinding implements ViewBinding {
  /**
   * Set from the view handed to bind after a cast to ConstraintLayout; exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout container here, so the lookup's assignment requires the view under this id to be
   * a FrameLayout.
   */
  @NonNull
  public final FrameLayout flItemChallengeHistoryCoin;

  @NonNull
  public final ImageView ivItemChallengeHistoryDetail;

  @NonNull
  public final ImageView ivItemChallengeHistoryFlag;

  @NonNull
  public final ImageView ivItemChallengeHistoryMode;

  @NonNull
  public final ImageView ivItemChallengeHistoryStatus;

  @NonNull
  public final TextView tvItemChallengeHistory;

  @NonNull
  public final TextView tvItemChallengeHistoryCoin;

  @NonNull
  public final TextView tvItemChallengeHistoryMode;

  @NonNull
  public final TextView tvItemChallengeHistoryScore;

  @NonNull
  public final TextView tvItemChallengeHistoryScore2;

  /**
   * Copies each argument into its final field with no checks; bind guarantees none is null.
   */
  private ItemChallengeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flItemChallengeHistoryCoin,
      @NonNull ImageView ivItemChallengeHistoryDetail, @NonNull ImageView ivItemChallengeHistoryFlag,
      @NonNull ImageView ivItemChallengeHistoryMode, @NonNull ImageView ivItemChallengeHistoryStatus,
      @NonNull TextView tvItemChallengeHistory, @NonNull TextView tvItemChallengeHistoryCoin,
      @NonNull TextView tvItemChallengeHistoryMode, @NonNull TextView tvItemChallengeHistoryScore,
      @NonNull TextView tvItemChallengeHistoryScore2) {
    this.rootView = rootView;
    this.flItemChallengeHistoryCoin = flItemChallengeHistoryCoin;
    this.ivItemChallengeHistoryDetail = ivItemChallengeHistoryDetail;
    this.ivItemChallengeHistoryFlag = ivItemChallengeHistoryFlag;
    this.ivItemChallengeHistoryMode = ivItemChallengeHistoryMode;
    this.ivItemChallengeHistoryStatus = ivItemChallengeHistoryStatus;
    this.tvItemChallengeHistory = tvItemChallengeHistory;
    this.tvItemChallengeHistoryCoin = tvItemChallengeHistoryCoin;
    this.tvItemChallengeHistoryMode = tvItemChallengeHistoryMode;
    this.tvItemChallengeHistoryScore = tvItemChallengeHistoryScore;
    this.tvItemChallengeHistoryScore2 = tvItemChallengeHistoryScore2;
  }

  /**
   * Always returns the same root instance that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's XML layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root; the parent only shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.item_challenge_history, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id, in the order of the fields, and stops at
   * the first one not found.
   */
  @NonNull
  public static ItemChallengeHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id to be reported.
    int id;
    // id is assigned before every lookup, so after a break it holds the id of the view that was
    // missing; e.g. a layout without the mode icon reports iv_item_challenge_history_mode.
    missingId: {
      id = R.id.fl_item_challenge_history_coin;
      FrameLayout flItemChallengeHistoryCoin = rootView.findViewById(id);
      if (flItemChallengeHistoryCoin == null) {
        break missingId;
      }

      id = R.id.iv_item_challenge_history_detail;
      ImageView ivItemChallengeHistoryDetail = rootView.findViewById(id);
      if (ivItemChallengeHistoryDetail == null) {
        break missingId;
      }

      id = R.id.iv_item_challenge_history_flag;
      ImageView ivItemChallengeHistoryFlag = rootView.findViewById(id);
      if (ivItemChallengeHistoryFlag == null) {
        break missingId;
      }

      id = R.id.iv_item_challenge_history_mode;
      ImageView ivItemChallengeHistoryMode = rootView.findViewById(id);
      if (ivItemChallengeHistoryMode == null) {
        break missingId;
      }

      id = R.id.iv_item_challenge_history_status;
      ImageView ivItemChallengeHistoryStatus = rootView.findViewById(id);
      if (ivItemChallengeHistoryStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_challenge_history;
      TextView tvItemChallengeHistory = rootView.findViewById(id);
      if (tvItemChallengeHistory == null) {
        break missingId;
      }

      id = R.id.tv_item_challenge_history_coin;
      TextView tvItemChallengeHistoryCoin = rootView.findViewById(id);
      if (tvItemChallengeHistoryCoin == null) {
        break missingId;
      }

      id = R.id.tv_item_challenge_history_mode;
      TextView tvItemChallengeHistoryMode = rootView.findViewById(id);
      if (tvItemChallengeHistoryMode == null) {
        break missingId;
      }

      id = R.id.tv_item_challenge_history_score;
      TextView tvItemChallengeHistoryScore = rootView.findViewById(id);
      if (tvItemChallengeHistoryScore == null) {
        break missingId;
      }

      id = R.id.tv_item_challenge_history_score2;
      TextView tvItemChallengeHistoryScore2 = rootView.findViewById(id);
      if (tvItemChallengeHistoryScore2 == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned views; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemChallengeHistoryBinding((ConstraintLayout) rootView, flItemChallengeHistoryCoin,
          ivItemChallengeHistoryDetail, ivItemChallengeHistoryFlag, ivItemChallengeHistoryMode,
          ivItemChallengeHistoryStatus, tvItemChallengeHistory, tvItemChallengeHistoryCoin,
          tvItemChallengeHistoryMode, tvItemChallengeHistoryScore, tvItemChallengeHistoryScore2);
    }
    // Turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
