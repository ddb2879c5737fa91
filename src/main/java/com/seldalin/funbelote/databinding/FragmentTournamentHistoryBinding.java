/*
 * Looks up the views of the fragment_tournament_history layout once and holds them in final
 * fields, so callers reach each widget without repeated findViewById calls. Either inflate
 * overload builds the view tree and hands its top view to bind. bind finds the eleven required
 * child IDs in a fixed order and only then calls the private constructor. If any lookup returns
 * null, bind throws a NullPointerException naming the first missing ID, so a returned binding has
 * every field set. The top view must be a ConstraintLayout, since bind casts it.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;

public final class FragmentTournamentHistoryBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the same layout instance that
     * every child was found in.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final BackButtonView backBtTournamentHistory;
    @NonNull
    public final Barrier barrierTournamentHistory;
    @NonNull
    public final ProgressBar pbTournamentHistory;
    @NonNull
    public final RecyclerView rvTournamentHistory;
    @NonNull
    public final TextView tvTournamentHistoryDate;
    @NonNull
    public final TextView tvTournamentHistoryNoResult;
    @NonNull
    public final TextView tvTournamentHistoryRank;
    @NonNull
    public final TextView tvTournamentHistoryResult;
    @NonNull
    public final TextView tvTournamentHistoryTitle;
    @NonNull
    public final View viewTournamentHistoryBackground;
    @NonNull
    public final View viewTournamentHistoryBackgroundEnd;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor only stores references.
     */
    private FragmentTournamentHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull BackButtonView backBtTournamentHistory, @NonNull Barrier barrierTournamentHistory,
            @NonNull ProgressBar pbTournamentHistory, @NonNull RecyclerView rvTournamentHistory,
            @NonNull TextView tvTournamentHistoryDate, @NonNull TextView tvTournamentHistoryNoResult,
            @NonNull TextView tvTournamentHistoryRank, @NonNull TextView tvTournamentHistoryResult,
            @NonNull TextView tvTournamentHistoryTitle, @NonNull View viewTournamentHistoryBackground,
            @NonNull View viewTournamentHistoryBackgroundEnd) {
        this.rootView = rootView;
        this.backBtTournamentHistory = backBtTournamentHistory;
        this.barrierTournamentHistory = barrierTournamentHistory;
        this.pbTournamentHistory = pbTournamentHistory;
        this.rvTournamentHistory = rvTournamentHistory;
        this.tvTournamentHistoryDate = tvTournamentHistoryDate;
        this.tvTournamentHistoryNoResult = tvTournamentHistoryNoResult;
        this.tvTournamentHistoryRank = tvTournamentHistoryRank;
        this.tvTournamentHistoryResult = tvTournamentHistoryResult;
        this.tvTournamentHistoryTitle = tvTournamentHistoryTitle;
        this.viewTournamentHistoryBackground = viewTournamentHistoryBackground;
        this.viewTournamentHistoryBackgroundEnd = viewTournamentHistoryBackgroundEnd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no parent-derived layout params are applied and nothing is
     * attached; the caller adds getRoot() to a container itself.
     */
    @NonNull
    public static FragmentTournamentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout params to the inflated root; attachToParent
     * true needs a non-null parent, because addView is called on it without a check.
     */
    @NonNull
    public static FragmentTournamentHistoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so root is the layout's own top view
        // rather than the parent, which bind needs as its search root and cast target.
        View root = inflater.inflate(R.layout.fragment_tournament_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree already built from this layout; every lookup searches rootView and
     * its descendants.
     */
    @NonNull
    public static FragmentTournamentHistoryBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the ID being
        // searched, so the code after the block knows which view was missing; for example, if
        // pb_tournament_history is absent, the back button and barrier are found, id stays
        // R.id.pb_tournament_history, and the later IDs are never searched.
        missingId: {
            id = R.id.back_bt_tournament_history;
            BackButtonView backBtTournamentHistory = rootView.findViewById(id);
            if (backBtTournamentHistory == null) {
                break missingId;
            }
            id = R.id.barrier_tournament_history;
            Barrier barrierTournamentHistory = rootView.findViewById(id);
            if (barrierTournamentHistory == null) {
                break missingId;
            }
            id = R.id.pb_tournament_history;
            ProgressBar pbTournamentHistory = rootView.findViewById(id);
            if (pbTournamentHistory == null) {
                break missingId;
            }
            id = R.id.rv_tournament_history;
            RecyclerView rvTournamentHistory = rootView.findViewById(id);
            if (rvTournamentHistory == null) {
                break missingId;
            }
            id = R.id.tv_tournament_history_date;
            TextView tvTournamentHistoryDate = rootView.findViewById(id);
            if (tvTournamentHistoryDate == null) {
                break missingId;
            }
            id = R.id.tv_tournament_history_no_result;
            TextView tvTournamentHistoryNoResult = rootView.findViewById(id);
            if (tvTournamentHistoryNoResult == null) {
                break missingId;
            }
            id = R.id.tv_tournament_history_rank;
            TextView tvTournamentHistoryRank = rootView.findViewById(id);
            if (tvTournamentHistoryRank == null) {
                break missingId;
            }
            id = R.id.tv_tournament_history_result;
            TextView tvTournamentHistoryResult = rootView.findViewById(id);
            if (tvTournamentHistoryResult == null) {
                break missingId;
            }
            id = R.id.tv_tournament_history_title;
            TextView tvTournamentHistoryTitle = rootView.findViewById(id);
            if (tvTournamentHistoryTitle == null) {
                break missingId;
            }
            id = R.id.view_tournament_history_background;
            View viewTournamentHistoryBackground = rootView.findViewById(id);
            if (viewTournamentHistoryBackground == null) {
                break missingId;
            }
            id = R.id.view_tournament_history_background_end;
            View viewTournamentHistoryBackgroundEnd = rootView.findViewById(id);
            if (viewTournamentHistoryBackgroundEnd == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast throws ClassCastException
            // if the layout's top view is not a ConstraintLayout.
            return new FragmentTournamentHistoryBinding((ConstraintLayout) rootView, backBtTournamentHistory,
                    barrierTournamentHistory, pbTournamentHistory, rvTournamentHistory, tvTournamentHistoryDate,
                    tvTournamentHistoryNoResult, tvTournamentHistoryRank, tvTournamentHistoryResult,
                    tvTournamentHistoryTitle, viewTournamentHistoryBackground, viewTournamentHistoryBackgroundEnd);
        }
        // getResourceName turns the numeric id into its package:id/name form, so the message names
        // the layout entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
