/*
 * Binds the fragment_tournament_reward layout's close ImageView, reward RecyclerView and title
 * TextView, plus the root ConstraintLayout returned by getRoot. inflate creates the tree and calls
 * bind, which looks up the three IDs in that order and throws a NullPointerException naming the
 * first missing one.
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

public final class FragmentTournamentRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivTournamentRewardClose;
    @NonNull
    public final RecyclerView rvTournamentRewards;
    @NonNull
    public final TextView tvTournamentRewardTitle;

    private FragmentTournamentRewardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTournamentRewardClose, @NonNull RecyclerView rvTournamentRewards,
            @NonNull TextView tvTournamentRewardTitle) {
        this.rootView = rootView;
        this.ivTournamentRewardClose = ivTournamentRewardClose;
        this.rvTournamentRewards = rvTournamentRewards;
        this.tvTournamentRewardTitle = tvTournamentRewardTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTournamentRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, and root is attached with addView before its
     * children are looked up.
     */
    @NonNull
    public static FragmentTournamentRewardBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tournament_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If iv_tournament_reward_close and rv_tournament_rewards are found but the title is not, the
     * break leaves id at R.id.tv_tournament_reward_title, so the message names that ID.
     */
    @NonNull
    public static FragmentTournamentRewardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_tournament_reward_close;
            ImageView ivTournamentRewardClose = rootView.findViewById(id);
            if (ivTournamentRewardClose == null) {
                break missingId;
            }
            id = R.id.rv_tournament_rewards;
            RecyclerView rvTournamentRewards = rootView.findViewById(id);
            if (rvTournamentRewards == null) {
                break missingId;
            }
            id = R.id.tv_tournament_reward_title;
            TextView tvTournamentRewardTitle = rootView.findViewById(id);
            if (tvTournamentRewardTitle == null) {
                break missingId;
            }

            // The cast expects the layout's top view to be a ConstraintLayout and fails with
            // ClassCastException otherwise.
            return new FragmentTournamentRewardBinding((ConstraintLayout) rootView, ivTournamentRewardClose,
                    rvTournamentRewards, tvTournamentRewardTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
