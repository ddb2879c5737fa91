/*
 * Binds fragment_training's children to public final fields, including a nested
 * IncludeUserFooterBinding built from the included footer. inflate creates the tree and delegates
 * to bind, which finds each ID in order and breaks to a NullPointerException naming the first one
 * absent. Unlike the other fields, clTraining is not looked up by ID but is the root itself, so
 * clTraining and getRoot() return the same ConstraintLayout instance.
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

import com.airbnb.lottie.LottieAnimationView;
import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.ToggleView;

public final class FragmentTrainingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final BackButtonView backBtTraining;
    /**
     * Refers to the same object as rootView, so changes made through either field affect the one
     * layout.
     */
    @NonNull
    public final ConstraintLayout clTraining;
    @NonNull
    public final IncludeUserFooterBinding includeTrainingUserFooter;
    @NonNull
    public final LottieAnimationView lottieTraining;
    @NonNull
    public final RecyclerView rvTrainingLevels;
    @NonNull
    public final ToggleView toggleTrainingGameMode;
    @NonNull
    public final TextView tvTrainingTitle;

    /**
     * Receives the already bound footer binding rather than a raw view, so callers reach footer
     * widgets through includeTrainingUserFooter.
     */
    private FragmentTrainingBinding(@NonNull ConstraintLayout rootView, @NonNull BackButtonView backBtTraining,
            @NonNull ConstraintLayout clTraining, @NonNull IncludeUserFooterBinding includeTrainingUserFooter,
            @NonNull LottieAnimationView lottieTraining, @NonNull RecyclerView rvTrainingLevels,
            @NonNull ToggleView toggleTrainingGameMode, @NonNull TextView tvTrainingTitle) {
        this.rootView = rootView;
        this.backBtTraining = backBtTraining;
        this.clTraining = clTraining;
        this.includeTrainingUserFooter = includeTrainingUserFooter;
        this.lottieTraining = lottieTraining;
        this.rvTrainingLevels = rvTrainingLevels;
        this.toggleTrainingGameMode = toggleTrainingGameMode;
        this.tvTrainingTitle = tvTrainingTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrainingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes root the layout's own top view, which bind then uses as clTraining and casts
        // to ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_training, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_bt_training;
            BackButtonView backBtTraining = rootView.findViewById(id);
            if (backBtTraining == null) {
                break missingId;
            }
            // The root view itself is the cl_training layout
            ConstraintLayout clTraining = (ConstraintLayout) rootView;
            // The include's ID must be found here before the nested binding is built; the view
            // found is what IncludeUserFooterBinding.bind receives as its root.
            id = R.id.include_training_user_footer;
            View includeTrainingUserFooter = rootView.findViewById(id);
            if (includeTrainingUserFooter == null) {
                break missingId;
            }
            // Runs right after the include is found and before the later lookups, so any exception
            // from the footer binding comes ahead of a missing lottie_training,
            // rv_training_levels, toggle or title.
            IncludeUserFooterBinding binderTrainingUserFooter = IncludeUserFooterBinding.bind(includeTrainingUserFooter);
            id = R.id.lottie_training;
            LottieAnimationView lottieTraining = rootView.findViewById(id);
            if (lottieTraining == null) {
                break missingId;
            }
            id = R.id.rv_training_levels;
            RecyclerView rvTrainingLevels = rootView.findViewById(id);
            if (rvTrainingLevels == null) {
                break missingId;
            }
            id = R.id.toggle_training_game_mode;
            ToggleView toggleTrainingGameMode = rootView.findViewById(id);
            if (toggleTrainingGameMode == null) {
                break missingId;
            }
            id = R.id.tv_training_title;
            TextView tvTrainingTitle = rootView.findViewById(id);
            if (tvTrainingTitle == null) {
                break missingId;
            }

            // The same object is passed twice, once as the root and once as the clTraining field.
            return new FragmentTrainingBinding((ConstraintLayout) rootView, backBtTraining, clTraining,
                    binderTrainingUserFooter, lottieTraining, rvTrainingLevels, toggleTrainingGameMode, tvTrainingTitle);
        }
        // For example, if toggle_training_game_mode is missing, id holds
        // R.id.toggle_training_game_mode here and its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
