/*
 * Binds the views of the fragment_tournament_detail layout, a ConstraintLayout tree, into final
 * fields so they can be reached without repeated lookups. The inflate overloads create the tree
 * and delegate to bind. bind checks the ten required ids one after another and passes them to the
 * private constructor only once all are present. The first absent id is reported by resource name
 * through a NullPointerException.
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

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;

public final class FragmentTournamentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView backBtTournamentDetail;

  /**
   * Typed as plain View, so the id may sit on any widget class without a cast failure.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final RecyclerView rvTournamentDetail;

  @NonNull
  public final TextView tvTournamentDetailContract;

  @NonNull
  public final TextView tvTournamentDetailDate;

  @NonNull
  public final TextView tvTournamentDetailDeal;

  @NonNull
  public final TextView tvTournamentDetailRank;

  @NonNull
  public final TextView tvTournamentDetailResult;

  @NonNull
  public final View viewBackgroundTournamentDetail;

  @NonNull
  public final View viewBackgroundTournamentDetailEnd;

  /**
   * Private: instances come only from bind, which guarantees each argument is non-null.
   */
  private FragmentTournamentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonView backBtTournamentDetail, @NonNull View divider3,
      @NonNull RecyclerView rvTournamentDetail,
      @NonNull TextView tvTournamentDetailContract, @NonNull TextView tvTournamentDetailDate,
      @NonNull TextView tvTournamentDetailDeal, @NonNull TextView tvTournamentDetailRank,
      @NonNull TextView tvTournamentDetailResult,
      @NonNull View viewBackgroundTournamentDetail,
      @NonNull View viewBackgroundTournamentDetailEnd) {
    this.rootView = rootView;
    this.backBtTournamentDetail = backBtTournamentDetail;
    this.divider3 = divider3;
    this.rvTournamentDetail = rvTournamentDetail;
    this.tvTournamentDetailContract = tvTournamentDetailContract;
    this.tvTournamentDetailDate = tvTournamentDetailDate;
    this.tvTournamentDetailDeal = tvTournamentDetailDeal;
    this.tvTournamentDetailRank = tvTournamentDetailRank;
    this.tvTournamentDetailResult = tvTournamentDetailResult;
    this.viewBackgroundTournamentDetail = viewBackgroundTournamentDetail;
    this.viewBackgroundTournamentDetailEnd = viewBackgroundTournamentDetailEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout parameters are applied and nothing is attached.
   */
  @NonNull
  public static FragmentTournamentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attaching is left to the addView call guarded by attachToParent,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_tournament_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id throws here, after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Each lookup sets id first and breaks out on null, so the exception always names the earliest
   * missing id in this order.
   */
  @NonNull
  public static FragmentTournamentDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: with this view present but rvTournamentDetail missing, the lookups stop at the
      // third id and the message names rvTournamentDetail.
      id = R.id.backBt_tournament_detail;
      BackButtonView backBtTournamentDetail = rootView.findViewById(id);
      if (backBtTournamentDetail == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      // A view of another class under this id fails the implicit cast from findViewById with
      // ClassCastException, not with the missing-id error.
      id = R.id.rvTournamentDetail;
      RecyclerView rvTournamentDetail = rootView.findViewById(id);
      if (rvTournamentDetail == null) {
        break missingId;
      }

      id = R.id.tv_tournament_detail_contract;
      TextView tvTournamentDetailContract = rootView.findViewById(id);
      if (tvTournamentDetailContract == null) {
        break missingId;
      }

      id = R.id.tv_tournament_detail_date;
      TextView tvTournamentDetailDate = rootView.findViewById(id);
      if (tvTournamentDetailDate == null) {
        break missingId;
      }

      id = R.id.tv_tournament_detail_deal;
      TextView tvTournamentDetailDeal = rootView.findViewById(id);
      if (tvTournamentDetailDeal == null) {
        break missingId;
      }

      id = R.id.tv_tournament_detail_rank;
      TextView tvTournamentDetailRank = rootView.findViewById(id);
      if (tvTournamentDetailRank == null) {
        break missingId;
      }

      id = R.id.tv_tournament_detail_result;
      TextView tvTournamentDetailResult = rootView.findViewById(id);
      if (tvTournamentDetailResult == null) {
        break missingId;
      }

      id = R.id.view_background_tournament_detail;
      View viewBackgroundTournamentDetail = rootView.findViewById(id);
      if (viewBackgroundTournamentDetail == null) {
        break missingId;
      }

      id = R.id.view_background_tournament_detail_end;
      View viewBackgroundTournamentDetailEnd = rootView.findViewById(id);
      if (viewBackgroundTournamentDetailEnd == null) {
        break missingId;
      }

      // Only reached when all ten lookups found a view; the root cast requires the layout root to
      // be a ConstraintLayout.
      return new FragmentTournamentDetailBinding((ConstraintLayout) rootView,
          backBtTournamentDetail, divider3, rvTournamentDetail, tvTournamentDetailContract,
          tvTournamentDetailDate, tvTournamentDetailDeal, tvTournamentDetailRank,
          tvTournamentDetailResult, viewBackgroundTournamentDetail,
          viewBackgroundTournamentDetailEnd);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
