/*
 * Binds the matchmaking screen's views to typed fields: four player slots, an animation view, two
 * dividers, a cancel button and three texts. inflate builds the tree from the layout without
 * attaching it first, optionally adds it to a parent, and passes the root to bind. bind resolves
 * the children one by one and throws on the first missing id; on success it returns a holder whose
 * fields stay fixed. Unlike the others, clMatchmaking is not looked up by id: it is the root view
 * itself.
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

import com.airbnb.lottie.LottieAnimationView;
import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;
import com.seldalin.funbelote.presentation.ui.game.decoration.PlayerView;

/**
 * A holder for one inflated matchmaking tree. Every public field is non-null because only bind
 * creates it.
 */
public final class FragmentMatchmakingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btMatchmakingCancel;

  /**
   * Refers to the same object as rootView and getRoot, so changes made through either reference
   * affect the same view.
   */
  @NonNull
  public final ConstraintLayout clMatchmaking;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final PlayerView playerMatchmakingOpponent1;

  @NonNull
  public final PlayerView playerMatchmakingOpponent2;

  @NonNull
  public final PlayerView playerMatchmakingTeammate;

  @NonNull
  public final PlayerView playerMatchmakingUser;

  @NonNull
  public final TextView tvMatchmakingSubtitle;

  @NonNull
  public final TextView tvMatchmakingTitle;

  @NonNull
  public final TextView tvMatchmakingVs;

  /**
   * Stores what bind resolved; clMatchmaking and rootView receive the same view.
   */
  private FragmentMatchmakingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btMatchmakingCancel, @NonNull ConstraintLayout clMatchmaking,
      @NonNull View divider8, @NonNull View divider9, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull PlayerView playerMatchmakingOpponent1,
      @NonNull PlayerView playerMatchmakingOpponent2,
      @NonNull PlayerView playerMatchmakingTeammate, @NonNull PlayerView playerMatchmakingUser,
      @NonNull TextView tvMatchmakingSubtitle, @NonNull TextView tvMatchmakingTitle,
      @NonNull TextView tvMatchmakingVs) {
    this.rootView = rootView;
    this.btMatchmakingCancel = btMatchmakingCancel;
    this.clMatchmaking = clMatchmaking;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.lottieAnimationView = lottieAnimationView;
    this.playerMatchmakingOpponent1 = playerMatchmakingOpponent1;
    this.playerMatchmakingOpponent2 = playerMatchmakingOpponent2;
    this.playerMatchmakingTeammate = playerMatchmakingTeammate;
    this.playerMatchmakingUser = playerMatchmakingUser;
    this.tvMatchmakingSubtitle = tvMatchmakingSubtitle;
    this.tvMatchmakingTitle = tvMatchmakingTitle;
    this.tvMatchmakingVs = tvMatchmakingVs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static FragmentMatchmakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchmakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so root is the inflated layout itself rather than the parent it might be
    // added to.
    View root = inflater.inflate(R.layout.fragment_matchmaking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. It is cast once for clMatchmaking right after the first
   * lookup, and again when the holder is built.
   */
  @NonNull
  public static FragmentMatchmakingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_matchmaking_cancel;
      MediumButtonView btMatchmakingCancel = rootView.findViewById(id);
      if (btMatchmakingCancel == null) {
        break missingId;
      }

      // This cast runs after only the cancel button has been checked. A root of another type
      // therefore throws ClassCastException here, before any later missing id could be reported.
      ConstraintLayout clMatchmaking = (ConstraintLayout) rootView;

      // From here on, id again tracks each lookup so a failure can report which view was absent.
      id = R.id.divider8;
      View divider8 = rootView.findViewById(id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = rootView.findViewById(id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.player_matchmaking_opponent1;
      PlayerView playerMatchmakingOpponent1 = rootView.findViewById(id);
      if (playerMatchmakingOpponent1 == null) {
        break missingId;
      }

      id = R.id.player_matchmaking_opponent2;
      PlayerView playerMatchmakingOpponent2 = rootView.findViewById(id);
      if (playerMatchmakingOpponent2 == null) {
        break missingId;
      }

      id = R.id.player_matchmaking_teammate;
      PlayerView playerMatchmakingTeammate = rootView.findViewById(id);
      if (playerMatchmakingTeammate == null) {
        break missingId;
      }

      id = R.id.player_matchmaking_user;
      PlayerView playerMatchmakingUser = rootView.findViewById(id);
      if (playerMatchmakingUser == null) {
        break missingId;
      }

      id = R.id.tv_matchmaking_subtitle;
      TextView tvMatchmakingSubtitle = rootView.findViewById(id);
      if (tvMatchmakingSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_matchmaking_title;
      TextView tvMatchmakingTitle = rootView.findViewById(id);
      if (tvMatchmakingTitle == null) {
        break missingId;
      }

      id = R.id.tv_matchmaking_vs;
      TextView tvMatchmakingVs = rootView.findViewById(id);
      if (tvMatchmakingVs == null) {
        break missingId;
      }

      // Eleven children were found by id, and clMatchmaking comes from the cast above, giving
      // twelve view fields besides the root.
      return new FragmentMatchmakingBinding((ConstraintLayout) rootView, btMatchmakingCancel,
          clMatchmaking, divider8, divider9, lottieAnimationView, playerMatchmakingOpponent1,
          playerMatchmakingOpponent2, playerMatchmakingTeammate, playerMatchmakingUser,
          tvMatchmakingSubtitle, tvMatchmakingTitle, tvMatchmakingVs);
    }
    // Resolves the failed id to its full resource name and throws a NullPointerException carrying
    // it, so a layout missing one of these views fails at bind rather than later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
