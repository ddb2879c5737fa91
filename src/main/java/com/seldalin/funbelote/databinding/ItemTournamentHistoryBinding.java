/*
 * Wraps the item_tournament_history row layout and gives typed, non-null access to its image,
 * spacer and text views. Both inflate methods end in bind, and bind may also be called on a row
 * that was already inflated. bind finds every required child by ID and passes them to the private
 * constructor. If any child is absent, it throws before an object exists, so every public field
 * can be read without a null check.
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

public final class ItemTournamentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemTournamentDetail;

  @NonNull
  public final ImageView ivItemTournamentDetailRank;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final TextView tvItemTournamentHistoryDate;

  @NonNull
  public final TextView tvItemTournamentHistoryRank;

  @NonNull
  public final TextView tvItemTournamentHistoryResult;

  /**
   * Private, so instances come only from bind, after every argument was checked against null.
   */
  private ItemTournamentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemTournamentDetail, @NonNull ImageView ivItemTournamentDetailRank,
      @NonNull Space space, @NonNull Space space2, @NonNull Space space3,
      @NonNull TextView tvItemTournamentHistoryDate, @NonNull TextView tvItemTournamentHistoryRank,
      @NonNull TextView tvItemTournamentHistoryResult) {
    this.rootView = rootView;
    this.ivItemTournamentDetail = ivItemTournamentDetail;
    this.ivItemTournamentDetailRank = ivItemTournamentDetailRank;
    this.space = space;
    this.space2 = space2;
    this.space3 = space3;
    this.tvItemTournamentHistoryDate = tvItemTournamentHistoryDate;
    this.tvItemTournamentHistoryRank = tvItemTournamentHistoryRank;
    this.tvItemTournamentHistoryResult = tvItemTournamentHistoryResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTournamentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout params from. Use the
    // three-argument form when the row goes inside a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTournamentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Passing false keeps
    // inflate returning the row itself rather than the parent, and attaching is handled separately
    // below.
    View root = inflater.inflate(R.layout.item_tournament_history, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTournamentHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id naming the view
    // that was not found: a missing space2, for example, breaks right after id became R.id.space2.
    missingId: {
      id = R.id.iv_item_tournament_detail;
      ImageView ivItemTournamentDetail = rootView.findViewById(id);
      if (ivItemTournamentDetail == null) {
        break missingId;
      }

      id = R.id.iv_item_tournament_detail_rank;
      ImageView ivItemTournamentDetailRank = rootView.findViewById(id);
      if (ivItemTournamentDetailRank == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = rootView.findViewById(id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.tv_item_tournament_history_date;
      TextView tvItemTournamentHistoryDate = rootView.findViewById(id);
      if (tvItemTournamentHistoryDate == null) {
        break missingId;
      }

      id = R.id.tv_item_tournament_history_rank;
      TextView tvItemTournamentHistoryRank = rootView.findViewById(id);
      if (tvItemTournamentHistoryRank == null) {
        break missingId;
      }

      id = R.id.tv_item_tournament_history_result;
      TextView tvItemTournamentHistoryResult = rootView.findViewById(id);
      if (tvItemTournamentHistoryResult == null) {
        break missingId;
      }

      return new ItemTournamentHistoryBinding((ConstraintLayout) rootView, ivItemTournamentDetail,
          ivItemTournamentDetailRank, space, space2, space3, tvItemTournamentHistoryDate,
          tvItemTournamentHistoryRank, tvItemTournamentHistoryResult);
    }
    // Reached only through a break, and turns the numeric ID into a resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
