/*
 * Gives typed access to the thirteen child views of the item_tournament_deal layout, all stored as
 * non-null final fields beside the root ConstraintLayout. inflate loads the layout with the
 * optional parent and hands the tree to bind. bind searches the children one at a time in a fixed
 * order and constructs the binding only when every search succeeds. The constructor is private and
 * only bind calls it, so any instance a caller holds has every field filled.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;
import com.seldalin.funbelote.presentation.ui.game.decoration.PlayerTrumpView;

public final class ItemTournamentDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btItemTournamentDealContinue;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references together, so
   * setting this one field's visibility affects all of them.
   */
  @NonNull
  public final Group groupItemTournamentDealData;

  @NonNull
  public final ImageView ivItemTournamentDealRank;

  @NonNull
  public final ImageView ivItemTournamentDealShow;

  /**
   * Space draws nothing, but these four are held as fields like the other children and count among
   * the required lookups. Removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final Space spaceTournamentDealContract;

  @NonNull
  public final Space spaceTournamentDealPosition;

  @NonNull
  public final Space spaceTournamentDealRank;

  @NonNull
  public final Space spaceTournamentDealResult;

  @NonNull
  public final PlayerTrumpView trumpItemTournamentDealContract;

  @NonNull
  public final TextView tvItemTournamentDeal;

  @NonNull
  public final TextView tvItemTournamentDealPassed;

  @NonNull
  public final TextView tvItemTournamentDealPoints;

  @NonNull
  public final TextView tvItemTournamentDealRank;

  /**
   * Argument order matches the field order and the lookup order in bind. The single call in bind
   * must be updated if a view is added or removed.
   */
  private ItemTournamentDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btItemTournamentDealContinue,
      @NonNull Group groupItemTournamentDealData, @NonNull ImageView ivItemTournamentDealRank,
      @NonNull ImageView ivItemTournamentDealShow, @NonNull Space spaceTournamentDealContract,
      @NonNull Space spaceTournamentDealPosition, @NonNull Space spaceTournamentDealRank,
      @NonNull Space spaceTournamentDealResult,
      @NonNull PlayerTrumpView trumpItemTournamentDealContract, @NonNull TextView tvItemTournamentDeal,
      @NonNull TextView tvItemTournamentDealPassed, @NonNull TextView tvItemTournamentDealPoints,
      @NonNull TextView tvItemTournamentDealRank) {
    this.rootView = rootView;
    this.btItemTournamentDealContinue = btItemTournamentDealContinue;
    this.groupItemTournamentDealData = groupItemTournamentDealData;
    this.ivItemTournamentDealRank = ivItemTournamentDealRank;
    this.ivItemTournamentDealShow = ivItemTournamentDealShow;
    this.spaceTournamentDealContract = spaceTournamentDealContract;
    this.spaceTournamentDealPosition = spaceTournamentDealPosition;
    this.spaceTournamentDealRank = spaceTournamentDealRank;
    this.spaceTournamentDealResult = spaceTournamentDealResult;
    this.trumpItemTournamentDealContract = trumpItemTournamentDealContract;
    this.tvItemTournamentDeal = tvItemTournamentDeal;
    this.tvItemTournamentDealPassed = tvItemTournamentDealPassed;
    this.tvItemTournamentDealPoints = tvItemTournamentDealPoints;
    this.tvItemTournamentDealRank = tvItemTournamentDealRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the tree every field was searched in.
    return rootView;
  }

  @NonNull
  public static ItemTournamentDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent-derived LayoutParams
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTournamentDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached on every path. When attachToParent is true, the root is then added with
    // addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_tournament_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout containing all thirteen IDs, including
   * trees that were inflated elsewhere.
   */
  @NonNull
  public static ItemTournamentDealBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Thirteen checks follow. Each assigns id before its lookup, so a break leaves id naming
    // exactly the view that was not found.
    missingId: {
      id = R.id.bt_item_tournament_deal_continue;
      MediumButtonView btItemTournamentDealContinue = rootView.findViewById(id);
      if (btItemTournamentDealContinue == null) {
        break missingId;
      }

      id = R.id.group_item_tournament_deal_data;
      Group groupItemTournamentDealData = rootView.findViewById(id);
      if (groupItemTournamentDealData == null) {
        break missingId;
      }

      id = R.id.iv_item_tournament_deal_rank;
      ImageView ivItemTournamentDealRank = rootView.findViewById(id);
      if (ivItemTournamentDealRank == null) {
        break missingId;
      }

      id = R.id.iv_item_tournament_deal_show;
      ImageView ivItemTournamentDealShow = rootView.findViewById(id);
      if (ivItemTournamentDealShow == null) {
        break missingId;
      }

      id = R.id.space_tournament_deal_contract;
      // Like every lookup here, the result is cast implicitly to the field type. A view of another
      // class under this ID fails with ClassCastException, not with the missing-view error.
      Space spaceTournamentDealContract = rootView.findViewById(id);
      if (spaceTournamentDealContract == null) {
        break missingId;
      }

      id = R.id.space_tournament_deal_position;
      Space spaceTournamentDealPosition = rootView.findViewById(id);
      if (spaceTournamentDealPosition == null) {
        break missingId;
      }

      id = R.id.space_tournament_deal_rank;
      Space spaceTournamentDealRank = rootView.findViewById(id);
      if (spaceTournamentDealRank == null) {
        break missingId;
      }

      id = R.id.space_tournament_deal_result;
      Space spaceTournamentDealResult = rootView.findViewById(id);
      if (spaceTournamentDealResult == null) {
        break missingId;
      }

      id = R.id.trump_item_tournament_deal_contract;
      PlayerTrumpView trumpItemTournamentDealContract = rootView.findViewById(id);
      if (trumpItemTournamentDealContract == null) {
        break missingId;
      }

      id = R.id.tv_item_tournament_deal;
      TextView tvItemTournamentDeal = rootView.findViewById(id);
      if (tvItemTournamentDeal == null) {
        break missingId;
      }

      id = R.id.tv_item_tournament_deal_passed;
      TextView tvItemTournamentDealPassed = rootView.findViewById(id);
      if (tvItemTournamentDealPassed == null) {
        break missingId;
      }

      id = R.id.tv_item_tournament_deal_points;
      TextView tvItemTournamentDealPoints = rootView.findViewById(id);
      if (tvItemTournamentDealPoints == null) {
        break missingId;
      }

      id = R.id.tv_item_tournament_deal_rank;
      TextView tvItemTournamentDealRank = rootView.findViewById(id);
      if (tvItemTournamentDealRank == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null, which is what backs the
      // @NonNull annotations on the fields.
      return new ItemTournamentDealBinding((ConstraintLayout) rootView, btItemTournamentDealContinue,
          groupItemTournamentDealData, ivItemTournamentDealRank, ivItemTournamentDealShow,
          spaceTournamentDealContract, spaceTournamentDealPosition, spaceTournamentDealRank,
          spaceTournamentDealResult, trumpItemTournamentDealContract, tvItemTournamentDeal,
          tvItemTournamentDealPassed, tvItemTournamentDealPoints, tvItemTournamentDealRank);
    }
    // Example: a layout lacking tv_item_tournament_deal_points passes the first eleven checks and
    // breaks on the twelfth, so the message names tv_item_tournament_deal_points.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
