/*
 * Gives typed access to the game-end layout: a ConstraintLayout root holding an image plus four
 * views whose types come from the game-end popup package. Inflation and binding are split so a
 * caller can bind a view tree it already has. Either way, bind must find all five children,
 * checked from the coin view to the xp view, before the private constructor stores them in final
 * fields.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.game.popup.end.GameEndCoinView;
import com.seldalin.funbelote.presentation.ui.game.popup.end.GameEndContinueView;
import com.seldalin.funbelote.presentation.ui.game.popup.end.GameEndUnlockedLevelView;
import com.seldalin.funbelote.presentation.ui.game.popup.end.GameEndXpView;

public final class FragmentGameEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameEndCoinView coinViewGameEnd;

  @NonNull
  public final GameEndContinueView continueViewGameEnd;

  /**
   * Typed GameEndUnlockedLevelView and bound to R.id.continue_view_game_unlocked_level; it is a
   * separate view from continueViewGameEnd.
   */
  @NonNull
  public final GameEndUnlockedLevelView continueViewGameUnlockedLevel;

  @NonNull
  public final ImageView ivGameEnd;

  @NonNull
  public final GameEndXpView xpViewGameEnd;

  private FragmentGameEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameEndCoinView coinViewGameEnd, @NonNull GameEndContinueView continueViewGameEnd,
      @NonNull GameEndUnlockedLevelView continueViewGameUnlockedLevel,
      @NonNull ImageView ivGameEnd, @NonNull GameEndXpView xpViewGameEnd) {
    this.rootView = rootView;
    this.coinViewGameEnd = coinViewGameEnd;
    this.continueViewGameEnd = continueViewGameEnd;
    this.continueViewGameUnlockedLevel = continueViewGameUnlockedLevel;
    this.ivGameEnd = ivGameEnd;
    this.xpViewGameEnd = xpViewGameEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view given to bind, typed as ConstraintLayout rather than View.
    return rootView;
  }

  @NonNull
  public static FragmentGameEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater uses parent only for layout params.
    // A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_game_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameEndBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, with the image
    // missing, the coin view and both continue views are found, but id ends as R.id.iv_game_end.
    missingId: {
      id = R.id.coin_view_game_end;
      GameEndCoinView coinViewGameEnd = rootView.findViewById(id);
      if (coinViewGameEnd == null) {
        break missingId;
      }

      id = R.id.continue_view_game_end;
      GameEndContinueView continueViewGameEnd = rootView.findViewById(id);
      if (continueViewGameEnd == null) {
        break missingId;
      }

      id = R.id.continue_view_game_unlocked_level;
      GameEndUnlockedLevelView continueViewGameUnlockedLevel = rootView.findViewById(id);
      if (continueViewGameUnlockedLevel == null) {
        break missingId;
      }

      id = R.id.iv_game_end;
      ImageView ivGameEnd = rootView.findViewById(id);
      if (ivGameEnd == null) {
        break missingId;
      }

      id = R.id.xp_view_game_end;
      GameEndXpView xpViewGameEnd = rootView.findViewById(id);
      if (xpViewGameEnd == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentGameEndBinding((ConstraintLayout) rootView, coinViewGameEnd,
          continueViewGameEnd, continueViewGameUnlockedLevel, ivGameEnd, xpViewGameEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
