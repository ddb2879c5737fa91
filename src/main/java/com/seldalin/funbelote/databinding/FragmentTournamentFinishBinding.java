/*
 * Binds the four required views of the fragment_tournament_finish layout, rooted at a
 * ConstraintLayout, into final fields. inflate creates the tree and defers to bind, which resolves
 * the button, image and two text ids in order and throws a NullPointerException naming the first
 * one it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentTournamentFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btTournamentFinish;

  @NonNull
  public final ImageView ivTournamentFinish;

  @NonNull
  public final TextView tvTournamentFinishContent;

  @NonNull
  public final TextView tvTournamentFinishTitle;

  private FragmentTournamentFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btTournamentFinish, @NonNull ImageView ivTournamentFinish,
      @NonNull TextView tvTournamentFinishContent, @NonNull TextView tvTournamentFinishTitle) {
    this.rootView = rootView;
    this.btTournamentFinish = btTournamentFinish;
    this.ivTournamentFinish = ivTournamentFinish;
    this.tvTournamentFinishContent = tvTournamentFinishContent;
    this.tvTournamentFinishTitle = tvTournamentFinishTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching is requested; addView then attaches it,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_tournament_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both tvTournamentFinishContent and tv_tournament_finish_title are missing, the error names
   * tvTournamentFinishContent because it is checked first.
   */
  @NonNull
  public static FragmentTournamentFinishBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the failure path can name it after a break.
    int id;
    missingId: {
      id = R.id.btTournamentFinish;
      MediumButtonView btTournamentFinish = rootView.findViewById(id);
      if (btTournamentFinish == null) {
        break missingId;
      }

      id = R.id.ivTournamentFinish;
      ImageView ivTournamentFinish = rootView.findViewById(id);
      if (ivTournamentFinish == null) {
        break missingId;
      }

      id = R.id.tvTournamentFinishContent;
      TextView tvTournamentFinishContent = rootView.findViewById(id);
      if (tvTournamentFinishContent == null) {
        break missingId;
      }

      id = R.id.tv_tournament_finish_title;
      TextView tvTournamentFinishTitle = rootView.findViewById(id);
      if (tvTournamentFinishTitle == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentTournamentFinishBinding((ConstraintLayout) rootView, btTournamentFinish,
          ivTournamentFinish, tvTournamentFinishContent, tvTournamentFinishTitle);
    }
    // Turns the id into its resource name so the message shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
