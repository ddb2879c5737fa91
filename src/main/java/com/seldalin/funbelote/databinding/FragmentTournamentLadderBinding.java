/*
 * Binds the eight required children of the fragment_tournament_ladder layout to public final
 * fields: an avatar, a floating action button, a progress bar, a RecyclerView and four text views.
 * Callers get an instance through an inflate overload, which creates the tree and delegates to
 * bind, or through bind directly on an existing tree. bind searches the IDs one after another and
 * stops at the first one it cannot find, throwing a NullPointerException that names it. Otherwise
 * it casts the top view to ConstraintLayout and builds the binding.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.avatar.AvatarImageView;

public final class FragmentTournamentLadderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AvatarImageView avatarTournamentLadderUserFocus;
    @NonNull
    public final FloatingActionButton floatingBtTournamentLadderTop;
    @NonNull
    public final ProgressBar pbTournamentLadder;
    @NonNull
    public final RecyclerView rvTournamentLadder;
    @NonNull
    public final TextView tvTournamentLadderDealTitle;
    @NonNull
    public final TextView tvTournamentLadderPlayerTitle;
    @NonNull
    public final TextView tvTournamentLadderResultTitle;
    @NonNull
    public final TextView tvTournamentLadderTitle;

    /**
     * Only reachable from bind, so the non-null annotations on its parameters hold because bind
     * checked each value first.
     */
    private FragmentTournamentLadderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AvatarImageView avatarTournamentLadderUserFocus,
            @NonNull FloatingActionButton floatingBtTournamentLadderTop, @NonNull ProgressBar pbTournamentLadder,
            @NonNull RecyclerView rvTournamentLadder, @NonNull TextView tvTournamentLadderDealTitle,
            @NonNull TextView tvTournamentLadderPlayerTitle, @NonNull TextView tvTournamentLadderResultTitle,
            @NonNull TextView tvTournamentLadderTitle) {
        this.rootView = rootView;
        this.avatarTournamentLadderUserFocus = avatarTournamentLadderUserFocus;
        this.floatingBtTournamentLadderTop = floatingBtTournamentLadderTop;
        this.pbTournamentLadder = pbTournamentLadder;
        this.rvTournamentLadder = rvTournamentLadder;
        this.tvTournamentLadderDealTitle = tvTournamentLadderDealTitle;
        this.tvTournamentLadderPlayerTitle = tvTournamentLadderPlayerTitle;
        this.tvTournamentLadderResultTitle = tvTournamentLadderResultTitle;
        this.tvTournamentLadderTitle = tvTournamentLadderTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
     * until the caller adds it.
     */
    @NonNull
    public static FragmentTournamentLadderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because parent.addView is called on it
     * directly. The attach happens before bind, so a missing child still throws after the root was
     * added to parent.
     */
    @NonNull
    public static FragmentTournamentLadderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the return value the inflated root itself; with true the inflater would
        // return parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_tournament_ladder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of the lookups decides which ID is reported when several are missing: if both the
     * avatar and the title text are absent, only avatar_tournament_ladder_user_focus appears in
     * the message.
     */
    @NonNull
    public static FragmentTournamentLadderBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves the block with id still set to the failed lookup's ID, which skips the
        // return and falls through to the exception code below.
        missingId: {
            id = R.id.avatar_tournament_ladder_user_focus;
            AvatarImageView avatarTournamentLadderUserFocus = rootView.findViewById(id);
            if (avatarTournamentLadderUserFocus == null) {
                break missingId;
            }
            id = R.id.floating_bt_tournament_ladder_top;
            FloatingActionButton floatingBtTournamentLadderTop = rootView.findViewById(id);
            if (floatingBtTournamentLadderTop == null) {
                break missingId;
            }
            id = R.id.pb_tournament_ladder;
            ProgressBar pbTournamentLadder = rootView.findViewById(id);
            if (pbTournamentLadder == null) {
                break missingId;
            }
            id = R.id.rv_tournament_ladder;
            RecyclerView rvTournamentLadder = rootView.findViewById(id);
            if (rvTournamentLadder == null) {
                break missingId;
            }
            id = R.id.tv_tournament_ladder_deal_title;
            TextView tvTournamentLadderDealTitle = rootView.findViewById(id);
            if (tvTournamentLadderDealTitle == null) {
                break missingId;
            }
            id = R.id.tv_tournament_ladder_player_title;
            TextView tvTournamentLadderPlayerTitle = rootView.findViewById(id);
            if (tvTournamentLadderPlayerTitle == null) {
                break missingId;
            }
            id = R.id.tv_tournament_ladder_result_title;
            TextView tvTournamentLadderResultTitle = rootView.findViewById(id);
            if (tvTournamentLadderResultTitle == null) {
                break missingId;
            }
            id = R.id.tv_tournament_ladder_title;
            TextView tvTournamentLadderTitle = rootView.findViewById(id);
            if (tvTournamentLadderTitle == null) {
                break missingId;
            }

            // The top view is cast only here, after all eight children were found.
            return new FragmentTournamentLadderBinding((ConstraintLayout) rootView, avatarTournamentLadderUserFocus,
                    floatingBtTournamentLadderTop, pbTournamentLadder, rvTournamentLadder, tvTournamentLadderDealTitle,
                    tvTournamentLadderPlayerTitle, tvTournamentLadderResultTitle, tvTournamentLadderTitle);
        }
        // Resolves the int id to its resource name for a readable message; for example, a missing
        // pb_tournament_ladder is reported by name instead of as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
