/*
 * Binds the deal-comparison layout, which pairs player and opponent views: two avatars, two status
 * images, two name texts and two score texts, plus a flag image and a list. The inflate overloads
 * create the tree and forward its root to bind. bind resolves all ten children by id, in
 * alphabetical field order, and throws naming the first absent one. The returned object exposes
 * every child as a final field and the root through getRoot. It holds no other state, so callers
 * can use any field as soon as bind returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView;

public final class IncludeDealComparisonBinding implements ViewBinding {
  /**
   * The tree's top view, cast from the view given to bind; it is not looked up by id like the
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarDealComparisonOpponent;

  @NonNull
  public final AvatarView avatarDealComparisonPlayer;

  @NonNull
  public final ImageView ivDealComparisonFlag;

  @NonNull
  public final ImageView ivDealComparisonStatusOpponent;

  @NonNull
  public final ImageView ivDealComparisonStatusPlayer;

  /**
   * A RecyclerView reference only; nothing here sets an adapter or layout manager, so the caller
   * must configure it before the list shows items.
   */
  @NonNull
  public final RecyclerView rvDealComparison;

  @NonNull
  public final TextView tvDealComparisonOpponent;

  @NonNull
  public final TextView tvDealComparisonPlayer;

  @NonNull
  public final TextView tvDealComparisonScoreOpponent;

  @NonNull
  public final TextView tvDealComparisonScorePlayer;

  /**
   * Private; it can be called only from bind, after all ten lookups returned non-null.
   */
  private IncludeDealComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarDealComparisonOpponent,
      @NonNull AvatarView avatarDealComparisonPlayer, @NonNull ImageView ivDealComparisonFlag,
      @NonNull ImageView ivDealComparisonStatusOpponent,
      @NonNull ImageView ivDealComparisonStatusPlayer, @NonNull RecyclerView rvDealComparison,
      @NonNull TextView tvDealComparisonOpponent, @NonNull TextView tvDealComparisonPlayer,
      @NonNull TextView tvDealComparisonScoreOpponent,
      @NonNull TextView tvDealComparisonScorePlayer) {
    this.rootView = rootView;
    this.avatarDealComparisonOpponent = avatarDealComparisonOpponent;
    this.avatarDealComparisonPlayer = avatarDealComparisonPlayer;
    this.ivDealComparisonFlag = ivDealComparisonFlag;
    this.ivDealComparisonStatusOpponent = ivDealComparisonStatusOpponent;
    this.ivDealComparisonStatusPlayer = ivDealComparisonStatusPlayer;
    this.rvDealComparison = rvDealComparison;
    this.tvDealComparisonOpponent = tvDealComparisonOpponent;
    this.tvDealComparisonPlayer = tvDealComparisonPlayer;
    this.tvDealComparisonScoreOpponent = tvDealComparisonScoreOpponent;
    this.tvDealComparisonScorePlayer = tvDealComparisonScorePlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root without a parent; the caller is responsible for adding it to a
   * hierarchy.
   */
  @NonNull
  public static IncludeDealComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDealComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params from that
    // parent. The explicit addView then attaches only when requested, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_deal_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDealComparisonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in the same order as the constructor parameters, and each breaks on null.
    // Example: with the list and both score texts absent, the sixth lookup sets id to
    // rv_deal_comparison and breaks, so only that view is named and the later ones are never
    // searched. Fixing one missing id can therefore reveal the next on the following run.
    missingId: {
      id = R.id.avatar_deal_comparison_opponent;
      AvatarView avatarDealComparisonOpponent = rootView.findViewById(R.id.avatar_deal_comparison_opponent);
      if (avatarDealComparisonOpponent == null) {
        break missingId;
      }

      id = R.id.avatar_deal_comparison_player;
      AvatarView avatarDealComparisonPlayer = rootView.findViewById(R.id.avatar_deal_comparison_player);
      if (avatarDealComparisonPlayer == null) {
        break missingId;
      }

      id = R.id.iv_deal_comparison_flag;
      ImageView ivDealComparisonFlag = rootView.findViewById(R.id.iv_deal_comparison_flag);
      if (ivDealComparisonFlag == null) {
        break missingId;
      }

      id = R.id.iv_deal_comparison_status_opponent;
      ImageView ivDealComparisonStatusOpponent = rootView.findViewById(R.id.iv_deal_comparison_status_opponent);
      if (ivDealComparisonStatusOpponent == null) {
        break missingId;
      }

      id = R.id.iv_deal_comparison_status_player;
      ImageView ivDealComparisonStatusPlayer = rootView.findViewById(R.id.iv_deal_comparison_status_player);
      if (ivDealComparisonStatusPlayer == null) {
        break missingId;
      }

      id = R.id.rv_deal_comparison;
      RecyclerView rvDealComparison = rootView.findViewById(R.id.rv_deal_comparison);
      if (rvDealComparison == null) {
        break missingId;
      }

      id = R.id.tv_deal_comparison_opponent;
      TextView tvDealComparisonOpponent = rootView.findViewById(R.id.tv_deal_comparison_opponent);
      if (tvDealComparisonOpponent == null) {
        break missingId;
      }

      id = R.id.tv_deal_comparison_player;
      TextView tvDealComparisonPlayer = rootView.findViewById(R.id.tv_deal_comparison_player);
      if (tvDealComparisonPlayer == null) {
        break missingId;
      }

      id = R.id.tv_deal_comparison_score_opponent;
      TextView tvDealComparisonScoreOpponent = rootView.findViewById(R.id.tv_deal_comparison_score_opponent);
      if (tvDealComparisonScoreOpponent == null) {
        break missingId;
      }

      id = R.id.tv_deal_comparison_score_player;
      TextView tvDealComparisonScorePlayer = rootView.findViewById(R.id.tv_deal_comparison_score_player);
      if (tvDealComparisonScorePlayer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's top element is
      // another class.
      return new IncludeDealComparisonBinding((ConstraintLayout) rootView,
          avatarDealComparisonOpponent, avatarDealComparisonPlayer, ivDealComparisonFlag,
          ivDealComparisonStatusOpponent, ivDealComparisonStatusPlayer, rvDealComparison,
          tvDealComparisonOpponent, tvDealComparisonPlayer, tvDealComparisonScoreOpponent,
          tvDealComparisonScorePlayer);
    }
    // Reached only by a break; id then names the absent view. The exception is a
    // NullPointerException carrying its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
