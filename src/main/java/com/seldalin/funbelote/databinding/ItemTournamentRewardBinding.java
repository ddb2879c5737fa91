/*
 * Binds the item_tournament_reward row, exposing its guideline, three images and two text views as
 * non-null fields. The inflate overloads create the row and then delegate to bind, which is also
 * the entry point for an existing view. bind checks six IDs in a fixed order and builds the
 * binding only if all are present. Otherwise it throws a NullPointerException naming the first
 * absent view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class ItemTournamentRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a View subclass used for positioning inside ConstraintLayout. Although it draws
   * nothing, bind still requires it, so a layout without R.id.guideline does not bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivItemTournamentRewardCoin;

  @NonNull
  public final ImageView ivItemTournamentRewardGain;

  @NonNull
  public final ImageView ivItemTournamentRewardPosition;

  @NonNull
  public final TextView tvItemTournamentRewardGain;

  @NonNull
  public final TextView tvItemTournamentRewardPosition;

  /**
   * Private, so the only path to an instance is bind, which has already rejected every null.
   */
  private ItemTournamentRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivItemTournamentRewardCoin,
      @NonNull ImageView ivItemTournamentRewardGain,
      @NonNull ImageView ivItemTournamentRewardPosition,
      @NonNull TextView tvItemTournamentRewardGain,
      @NonNull TextView tvItemTournamentRewardPosition) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivItemTournamentRewardCoin = ivItemTournamentRewardCoin;
    this.ivItemTournamentRewardGain = ivItemTournamentRewardGain;
    this.ivItemTournamentRewardPosition = ivItemTournamentRewardPosition;
    this.tvItemTournamentRewardGain = tvItemTournamentRewardGain;
    this.tvItemTournamentRewardPosition = tvItemTournamentRewardPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTournamentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The returned root has no parent
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTournamentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root, while false keeps inflate from
    // attaching the view and returning the parent instead.
    View root = inflater.inflate(R.layout.item_tournament_reward, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so callers passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTournamentRewardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id holding the ID of the view that was not found, because each step assigns
    // id before its lookup.
    missingId: {
      // The guideline is checked first, so if several views are absent, the message names the
      // guideline.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_item_tournament_reward_coin;
      ImageView ivItemTournamentRewardCoin = rootView.findViewById(id);
      if (ivItemTournamentRewardCoin == null) {
        break missingId;
      }

      id = R.id.iv_item_tournament_reward_gain;
      ImageView ivItemTournamentRewardGain = rootView.findViewById(id);
      if (ivItemTournamentRewardGain == null) {
        break missingId;
      }

      id = R.id.iv_item_tournament_reward_position;
      ImageView ivItemTournamentRewardPosition = rootView.findViewById(id);
      if (ivItemTournamentRewardPosition == null) {
        break missingId;
      }

      id = R.id.tv_item_tournament_reward_gain;
      TextView tvItemTournamentRewardGain = rootView.findViewById(id);
      if (tvItemTournamentRewardGain == null) {
        break missingId;
      }

      id = R.id.tv_item_tournament_reward_position;
      TextView tvItemTournamentRewardPosition = rootView.findViewById(id);
      if (tvItemTournamentRewardPosition == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast fails if the layout root is
      // not a ConstraintLayout.
      return new ItemTournamentRewardBinding((ConstraintLayout) rootView, guideline,
          ivItemTournamentRewardCoin, ivItemTournamentRewardGain, ivItemTournamentRewardPosition,
          tvItemTournamentRewardGain, tvItemTournamentRewardPosition);
    }
    // Only the break path arrives here, and the resource name of the unresolved ID is put into the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
