/*
 * Binds the views of the fragment_tournament_deal_ladder layout, rooted at a ConstraintLayout,
 * into final fields. inflate builds the tree and passes its root to bind, which resolves each
 * required id in a fixed order. Only when all thirteen are found does bind call the private
 * constructor. A missing id ends the lookups at once and raises a NullPointerException naming that
 * id, so callers either get a fully populated holder or none.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.avatar.AvatarImageView;

/**
 * Each instance is tied to the one tree passed to bind; inflating the layout again requires
 * binding again.
 */
public final class FragmentTournamentDealLadderBinding implements ViewBinding {
  /**
   * Kept private and surfaced through getRoot typed as ConstraintLayout, matching the cast
   * performed in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView avatarTournamentDealLadderUserFocus;

  @NonNull
  public final BackButtonView backBtTournamentDealLadder;

  @NonNull
  public final View divider3;

  @NonNull
  public final FloatingActionButton floatingBtTournamentDealLadderTop;

  @NonNull
  public final RecyclerView rvTournamentDealLadder;

  @NonNull
  public final TextView tvTournamentDealLadderContract;

  @NonNull
  public final TextView tvTournamentDealLadderDate;

  @NonNull
  public final TextView tvTournamentDealLadderDeal;

  @NonNull
  public final TextView tvTournamentDealLadderPlayer;

  @NonNull
  public final TextView tvTournamentDealLadderRank;

  @NonNull
  public final TextView tvTournamentDealLadderResult;

  @NonNull
  public final View viewTournamentDealLadder;

  @NonNull
  public final View viewTournamentDealLadderEnd;

  /**
   * Only bind calls this, after confirming that no argument is null.
   */
  private FragmentTournamentDealLadderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView avatarTournamentDealLadderUserFocus,
      @NonNull BackButtonView backBtTournamentDealLadder, @NonNull View divider3,
      @NonNull FloatingActionButton floatingBtTournamentDealLadderTop,
      @NonNull RecyclerView rvTournamentDealLadder,
      @NonNull TextView tvTournamentDealLadderContract, @NonNull TextView tvTournamentDealLadderDate,
      @NonNull TextView tvTournamentDealLadderDeal,
      @NonNull TextView tvTournamentDealLadderPlayer, @NonNull TextView tvTournamentDealLadderRank,
      @NonNull TextView tvTournamentDealLadderResult,
      @NonNull View viewTournamentDealLadder, @NonNull View viewTournamentDealLadderEnd) {
    this.rootView = rootView;
    this.avatarTournamentDealLadderUserFocus = avatarTournamentDealLadderUserFocus;
    this.backBtTournamentDealLadder = backBtTournamentDealLadder;
    this.divider3 = divider3;
    this.floatingBtTournamentDealLadderTop = floatingBtTournamentDealLadderTop;
    this.rvTournamentDealLadder = rvTournamentDealLadder;
    this.tvTournamentDealLadderContract = tvTournamentDealLadderContract;
    this.tvTournamentDealLadderDate = tvTournamentDealLadderDate;
    this.tvTournamentDealLadderDeal = tvTournamentDealLadderDeal;
    this.tvTournamentDealLadderPlayer = tvTournamentDealLadderPlayer;
    this.tvTournamentDealLadderRank = tvTournamentDealLadderRank;
    this.tvTournamentDealLadderResult = tvTournamentDealLadderResult;
    this.viewTournamentDealLadder = viewTournamentDealLadder;
    this.viewTournamentDealLadderEnd = viewTournamentDealLadderEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root is created standalone.
   */
  @NonNull
  public static FragmentTournamentDealLadderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentDealLadderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is always false here: the parent, if any, only supplies layout parameters, and
    // the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_tournament_deal_ladder, parent, false);
    // Requires a non-null parent when true, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first missing id: the lookups run in declaration order, and each null result
   * breaks out before later ids are tried.
   */
  @NonNull
  public static FragmentTournamentDealLadderBinding bind(@NonNull View rootView) {
    // Shared across all lookups and read only on the failure path, where it identifies the id that
    // was missing.
    int id;
    missingId: {
      // Worked case: if this avatar is absent, id still equals this value at the break, and the
      // thrown message names avatarTournamentDealLadderUserFocus.
      id = R.id.avatarTournamentDealLadderUserFocus;
      AvatarImageView avatarTournamentDealLadderUserFocus = rootView.findViewById(id);
      if (avatarTournamentDealLadderUserFocus == null) {
        break missingId;
      }

      id = R.id.backBt_tournament_deal_ladder;
      BackButtonView backBtTournamentDealLadder = rootView.findViewById(id);
      if (backBtTournamentDealLadder == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      // Assigned to the material FloatingActionButton type, so a different widget class under this
      // id would throw ClassCastException instead of the missing-id error.
      id = R.id.floatingBtTournamentDealLadderTop;
      FloatingActionButton floatingBtTournamentDealLadderTop = rootView.findViewById(id);
      if (floatingBtTournamentDealLadderTop == null) {
        break missingId;
      }

      id = R.id.rvTournamentDealLadder;
      RecyclerView rvTournamentDealLadder = rootView.findViewById(id);
      if (rvTournamentDealLadder == null) {
        break missingId;
      }

      id = R.id.tv_tournament_deal_ladder_contract;
      TextView tvTournamentDealLadderContract = rootView.findViewById(id);
      if (tvTournamentDealLadderContract == null) {
        break missingId;
      }

      id = R.id.tv_tournament_deal_ladder_date;
      TextView tvTournamentDealLadderDate = rootView.findViewById(id);
      if (tvTournamentDealLadderDate == null) {
        break missingId;
      }

      id = R.id.tv_tournament_deal_ladder_deal;
      TextView tvTournamentDealLadderDeal = rootView.findViewById(id);
      if (tvTournamentDealLadderDeal == null) {
        break missingId;
      }

      id = R.id.tv_tournament_deal_ladder_player;
      TextView tvTournamentDealLadderPlayer = rootView.findViewById(id);
      if (tvTournamentDealLadderPlayer == null) {
        break missingId;
      }

      id = R.id.tv_tournament_deal_ladder_rank;
      TextView tvTournamentDealLadderRank = rootView.findViewById(id);
      if (tvTournamentDealLadderRank == null) {
        break missingId;
      }

      id = R.id.tv_tournament_deal_ladder_result;
      TextView tvTournamentDealLadderResult = rootView.findViewById(id);
      if (tvTournamentDealLadderResult == null) {
        break missingId;
      }

      id = R.id.view_tournament_deal_ladder;
      View viewTournamentDealLadder = rootView.findViewById(id);
      if (viewTournamentDealLadder == null) {
        break missingId;
      }

      id = R.id.view_tournament_deal_ladder_end;
      View viewTournamentDealLadderEnd = rootView.findViewById(id);
      if (viewTournamentDealLadderEnd == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; casting the root here throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentTournamentDealLadderBinding((ConstraintLayout) rootView,
          avatarTournamentDealLadderUserFocus, backBtTournamentDealLadder, divider3,
          floatingBtTournamentDealLadderTop, rvTournamentDealLadder, tvTournamentDealLadderContract,
          tvTournamentDealLadderDate, tvTournamentDealLadderDeal, tvTournamentDealLadderPlayer,
          tvTournamentDealLadderRank, tvTournamentDealLadderResult, viewTournamentDealLadder,
          viewTournamentDealLadderEnd);
    }
    // Resolves the numeric id to its resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates to whichever caller invoked bind or inflate, and no partial binding
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
