/*
 * Binds the fragment_replay_deal_finished layout to its single text view, inflating and optionally
 * attaching the tree before bind looks the view up.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class FragmentReplayDealFinishedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvReplayDealFinished;

  private FragmentReplayDealFinishedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvReplayDealFinished) {
    this.rootView = rootView;
    this.tvReplayDealFinished = tvReplayDealFinished;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplayDealFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplayDealFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_replay_deal_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplayDealFinishedBinding bind(@NonNull View rootView) {
    // With a single view, no labelled block is needed; the one lookup is checked and reported in
    // place.
    int id = R.id.tv_replay_deal_finished;
    TextView tvReplayDealFinished = rootView.findViewById(id);
    if (tvReplayDealFinished == null) {
      // Converts the id to its full resource name, so the exception states which view was absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
    return new FragmentReplayDealFinishedBinding((ConstraintLayout) rootView,
        tvReplayDealFinished);
  }
}
