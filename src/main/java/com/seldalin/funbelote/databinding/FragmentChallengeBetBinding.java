/*
 * Binds the challenge bet layout's close button, RecyclerView, ToggleView and two text views to
 * final public fields. inflate produces the root, adds it to a parent only when asked, and hands
 * it to bind. bind resolves the five IDs in a fixed order and throws a NullPointerException naming
 * the first missing one. The result exposes its ConstraintLayout root through getRoot.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.ToggleView;

public final class FragmentChallengeBetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibChallengeBetClose;

  @NonNull
  public final RecyclerView rvChallengeBet;

  @NonNull
  public final ToggleView toggleChallengeBet;

  @NonNull
  public final TextView tvChallengeBetMode;

  @NonNull
  public final TextView tvChallengeBetTitle;

  /**
   * Private, so bind is the only way to get an instance, and then only with every view present.
   */
  private FragmentChallengeBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibChallengeBetClose, @NonNull RecyclerView rvChallengeBet,
      @NonNull ToggleView toggleChallengeBet, @NonNull TextView tvChallengeBetMode,
      @NonNull TextView tvChallengeBetTitle) {
    this.rootView = rootView;
    this.ibChallengeBetClose = ibChallengeBetClose;
    this.rvChallengeBet = rvChallengeBet;
    this.toggleChallengeBet = toggleChallengeBet;
    this.tvChallengeBetMode = tvChallengeBetMode;
    this.tvChallengeBetTitle = tvChallengeBetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeBetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that attachment happens only through the explicit addView
    // call below.
    View root = inflater.inflate(R.layout.fragment_challenge_bet, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeBetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if toggle_challenge_bet and
    // tv_challenge_bet_title are both missing, the error names toggle_challenge_bet, because it is
    // checked first.
    missingId: {
      id = R.id.ib_challenge_bet_close;
      ImageButton ibChallengeBetClose = rootView.findViewById(id);
      if (ibChallengeBetClose == null) {
        break missingId;
      }

      id = R.id.rv_challenge_bet;
      RecyclerView rvChallengeBet = rootView.findViewById(id);
      if (rvChallengeBet == null) {
        break missingId;
      }

      id = R.id.toggle_challenge_bet;
      ToggleView toggleChallengeBet = rootView.findViewById(id);
      if (toggleChallengeBet == null) {
        break missingId;
      }

      id = R.id.tv_challenge_bet_mode;
      TextView tvChallengeBetMode = rootView.findViewById(id);
      if (tvChallengeBetMode == null) {
        break missingId;
      }

      id = R.id.tv_challenge_bet_title;
      TextView tvChallengeBetTitle = rootView.findViewById(id);
      if (tvChallengeBetTitle == null) {
        break missingId;
      }

      // The two TextView arguments share a type, so their order must match the constructor's, or
      // the mode and title fields would be swapped. The cast also needs a ConstraintLayout root.
      return new FragmentChallengeBetBinding((ConstraintLayout) rootView, ibChallengeBetClose,
          rvChallengeBet, toggleChallengeBet, tvChallengeBetMode, tvChallengeBetTitle);
    }
    // id still holds the ID whose lookup failed, because the break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
