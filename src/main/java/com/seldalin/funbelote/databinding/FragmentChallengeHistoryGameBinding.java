/*
 * Binds the single-game history layout, a ConstraintLayout root with three MediumButtonViews, a
 * divider, a FrameLayout, an ImageView, three TextViews and an included deal comparison layout.
 * Both inflate overloads end in bind, which resolves every view by id and throws a
 * NullPointerException naming the first missing id, so the private constructor only ever receives
 * non-null views. The include is exposed as an IncludeDealComparisonBinding rather than a View.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentChallengeHistoryGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btChallengeHistoryGameGiveUp;

  @NonNull
  public final MediumButtonView btChallengeHistoryGamePlayAgain;

  @NonNull
  public final MediumButtonView btChallengeHistoryGameReplay;

  @NonNull
  public final View dividerChallengeHistoryGame;

  @NonNull
  public final FrameLayout flChallengeHistoryGameBet;

  /**
   * Typed as the include's binding, created in bind from the view under
   * include_challenge_history_game.
   */
  @NonNull
  public final IncludeDealComparisonBinding includeChallengeHistoryGame;

  @NonNull
  public final ImageView ivChallengeHistoryGameMode;

  @NonNull
  public final TextView tvChallengeHistoryGameBet;

  @NonNull
  public final TextView tvChallengeHistoryGameDate;

  @NonNull
  public final TextView tvChallengeHistoryGameMode;

  /**
   * Reached only from bind; each view is stored once in a public final field, so the bound views
   * cannot be swapped after construction.
   */
  private FragmentChallengeHistoryGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btChallengeHistoryGameGiveUp,
      @NonNull MediumButtonView btChallengeHistoryGamePlayAgain,
      @NonNull MediumButtonView btChallengeHistoryGameReplay,
      @NonNull View dividerChallengeHistoryGame, @NonNull FrameLayout flChallengeHistoryGameBet,
      @NonNull IncludeDealComparisonBinding includeChallengeHistoryGame,
      @NonNull ImageView ivChallengeHistoryGameMode, @NonNull TextView tvChallengeHistoryGameBet,
      @NonNull TextView tvChallengeHistoryGameDate, @NonNull TextView tvChallengeHistoryGameMode) {
    this.rootView = rootView;
    this.btChallengeHistoryGameGiveUp = btChallengeHistoryGameGiveUp;
    this.btChallengeHistoryGamePlayAgain = btChallengeHistoryGamePlayAgain;
    this.btChallengeHistoryGameReplay = btChallengeHistoryGameReplay;
    this.dividerChallengeHistoryGame = dividerChallengeHistoryGame;
    this.flChallengeHistoryGameBet = flChallengeHistoryGameBet;
    this.includeChallengeHistoryGame = includeChallengeHistoryGame;
    this.ivChallengeHistoryGameMode = ivChallengeHistoryGameMode;
    this.tvChallengeHistoryGameBet = tvChallengeHistoryGameBet;
    this.tvChallengeHistoryGameDate = tvChallengeHistoryGameDate;
    this.tvChallengeHistoryGameMode = tvChallengeHistoryGameMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeHistoryGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so nothing is attached and the root's XML
    // layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeHistoryGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, not parent, which is
    // the view bind expects; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_challenge_history_game, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order, starting with bt_challenge_history_game_give_up; with both the
   * replay button and the date text missing, the exception names bt_challenge_history_game_replay.
   * Since each findViewById result is cast to its declared type, a view of the wrong class throws
   * ClassCastException at that step.
   */
  @NonNull
  public static FragmentChallengeHistoryGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.bt_challenge_history_game_give_up;
      MediumButtonView btChallengeHistoryGameGiveUp = rootView.findViewById(id);
      if (btChallengeHistoryGameGiveUp == null) {
        break missingId;
      }

      id = R.id.bt_challenge_history_game_play_again;
      MediumButtonView btChallengeHistoryGamePlayAgain = rootView.findViewById(id);
      if (btChallengeHistoryGamePlayAgain == null) {
        break missingId;
      }

      id = R.id.bt_challenge_history_game_replay;
      MediumButtonView btChallengeHistoryGameReplay = rootView.findViewById(id);
      if (btChallengeHistoryGameReplay == null) {
        break missingId;
      }

      id = R.id.divider_challenge_history_game;
      View dividerChallengeHistoryGame = rootView.findViewById(id);
      if (dividerChallengeHistoryGame == null) {
        break missingId;
      }

      id = R.id.fl_challenge_history_game_bet;
      FrameLayout flChallengeHistoryGameBet = rootView.findViewById(id);
      if (flChallengeHistoryGameBet == null) {
        break missingId;
      }

      // Looked up as a plain View; after the null check it goes to
      // IncludeDealComparisonBinding.bind, so that call is never given null.
      id = R.id.include_challenge_history_game;
      View includeChallengeHistoryGame = rootView.findViewById(id);
      if (includeChallengeHistoryGame == null) {
        break missingId;
      }
      IncludeDealComparisonBinding binding_includeChallengeHistoryGame = IncludeDealComparisonBinding.bind(includeChallengeHistoryGame);

      id = R.id.iv_challenge_history_game_mode;
      ImageView ivChallengeHistoryGameMode = rootView.findViewById(id);
      if (ivChallengeHistoryGameMode == null) {
        break missingId;
      }

      id = R.id.tv_challenge_history_game_bet;
      TextView tvChallengeHistoryGameBet = rootView.findViewById(id);
      if (tvChallengeHistoryGameBet == null) {
        break missingId;
      }

      id = R.id.tv_challenge_history_game_date;
      TextView tvChallengeHistoryGameDate = rootView.findViewById(id);
      if (tvChallengeHistoryGameDate == null) {
        break missingId;
      }

      id = R.id.tv_challenge_history_game_mode;
      TextView tvChallengeHistoryGameMode = rootView.findViewById(id);
      if (tvChallengeHistoryGameMode == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, and only
      // after every lookup above succeeded.
      return new FragmentChallengeHistoryGameBinding((ConstraintLayout) rootView,
          btChallengeHistoryGameGiveUp, btChallengeHistoryGamePlayAgain, btChallengeHistoryGameReplay,
          dividerChallengeHistoryGame, flChallengeHistoryGameBet, binding_includeChallengeHistoryGame,
          ivChallengeHistoryGameMode, tvChallengeHistoryGameBet, tvChallengeHistoryGameDate,
          tvChallengeHistoryGameMode);
    }
    // id is the one whose lookup returned null, turned into its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
