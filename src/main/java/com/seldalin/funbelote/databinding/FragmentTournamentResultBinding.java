/*
 * Holds the six required child views of fragment_tournament_result, among them a
 * FragmentContainerView for hosting a fragment and a BackButtonView. The inflate overloads create
 * the view tree from that layout and pass its top view to bind. bind finds each ID in turn and
 * builds the binding only when none is missing. A missing ID ends bind with a NullPointerException
 * naming it, and a top view that is not a ConstraintLayout fails at the cast.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;

public final class FragmentTournamentResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final BackButtonView backBtTournamentResult;
    @NonNull
    public final FragmentContainerView containerTournamentResult;
    @NonNull
    public final View divider3;
    @NonNull
    public final TextView tvTournamentResultDate;
    @NonNull
    public final View viewTournamentResult;
    @NonNull
    public final View viewTournamentResultEnd;

    /**
     * Stores references only; the null checks happen in bind before this is called.
     */
    private FragmentTournamentResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull BackButtonView backBtTournamentResult, @NonNull FragmentContainerView containerTournamentResult,
            @NonNull View divider3, @NonNull TextView tvTournamentResultDate, @NonNull View viewTournamentResult,
            @NonNull View viewTournamentResultEnd) {
        this.rootView = rootView;
        this.backBtTournamentResult = backBtTournamentResult;
        this.containerTournamentResult = containerTournamentResult;
        this.divider3 = divider3;
        this.tvTournamentResultDate = tvTournamentResultDate;
        this.viewTournamentResult = viewTournamentResult;
        this.viewTournamentResultEnd = viewTournamentResultEnd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTournamentResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent lends layout params to root even when attachToParent is false; when
     * attachToParent is true, parent must not be null.
     */
    @NonNull
    public static FragmentTournamentResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tournament_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the six IDs in declaration order, and a break leaves id at the first ID not found; for
     * example, if divider3 is absent, the back button and container are found and id stays
     * R.id.divider3 for the message.
     */
    @NonNull
    public static FragmentTournamentResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_bt_tournament_result;
            BackButtonView backBtTournamentResult = rootView.findViewById(id);
            if (backBtTournamentResult == null) {
                break missingId;
            }
            id = R.id.container_tournament_result;
            FragmentContainerView containerTournamentResult = rootView.findViewById(id);
            if (containerTournamentResult == null) {
                break missingId;
            }
            id = R.id.divider3;
            View divider3 = rootView.findViewById(id);
            if (divider3 == null) {
                break missingId;
            }
            id = R.id.tv_tournament_result_date;
            TextView tvTournamentResultDate = rootView.findViewById(id);
            if (tvTournamentResultDate == null) {
                break missingId;
            }
            id = R.id.view_tournament_result;
            View viewTournamentResult = rootView.findViewById(id);
            if (viewTournamentResult == null) {
                break missingId;
            }
            id = R.id.view_tournament_result_end;
            View viewTournamentResultEnd = rootView.findViewById(id);
            if (viewTournamentResultEnd == null) {
                break missingId;
            }

            // Reached only after all six lookups succeeded; the cast assumes the layout's top view
            // is a ConstraintLayout.
            return new FragmentTournamentResultBinding((ConstraintLayout) rootView, backBtTournamentResult,
                    containerTournamentResult, divider3, tvTournamentResultDate, viewTournamentResult,
                    viewTournamentResultEnd);
        }
        // getResourceName maps the int back to its package-qualified name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
