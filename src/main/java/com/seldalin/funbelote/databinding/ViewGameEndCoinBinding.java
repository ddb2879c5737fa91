/*
 * Binds the view_game_end_coin layout: a BubbleView, a CoinView and two TextViews under a
 * ConstraintLayout root. inflate builds the views and delegates to bind, which checks each id in
 * declaration order before the private constructor stores the results. A missing child aborts with
 * a NullPointerException naming its id, so a returned binding never holds a null field.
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
import com.seldalin.funbelote.presentation.ui.CoinView;
import com.seldalin.funbelote.presentation.ui.game.decoration.BubbleView;

public final class ViewGameEndCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleView bubbleGameEndCoin;

  /**
   * Must be a CoinView at coin_view_game_end_coin; a different view class under that id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final CoinView coinViewGameEndCoin;

  @NonNull
  public final TextView tvGameEndCoinScore;

  @NonNull
  public final TextView tvGameEndCoinTitle;

  private ViewGameEndCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleView bubbleGameEndCoin, @NonNull CoinView coinViewGameEndCoin,
      @NonNull TextView tvGameEndCoinScore, @NonNull TextView tvGameEndCoinTitle) {
    this.rootView = rootView;
    this.bubbleGameEndCoin = bubbleGameEndCoin;
    this.coinViewGameEndCoin = coinViewGameEndCoin;
    this.tvGameEndCoinScore = tvGameEndCoinScore;
    this.tvGameEndCoinTitle = tvGameEndCoinTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameEndCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, a null parent makes addView throw NullPointerException. Attaching
   * happens only here, never inside inflation.
   */
  @NonNull
  public static ViewGameEndCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_game_end_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before calling findViewById, so id always names the lookup currently in
   * progress when the block is left.
   */
  @NonNull
  public static ViewGameEndCoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in 'id'.
    int id;
    missingId: {
      id = R.id.bubble_game_end_coin;
      BubbleView bubbleGameEndCoin = rootView.findViewById(id);
      if (bubbleGameEndCoin == null) {
        break missingId;
      }

      id = R.id.coin_view_game_end_coin;
      CoinView coinViewGameEndCoin = rootView.findViewById(id);
      if (coinViewGameEndCoin == null) {
        break missingId;
      }

      id = R.id.tv_game_end_coin_score;
      TextView tvGameEndCoinScore = rootView.findViewById(id);
      if (tvGameEndCoinScore == null) {
        break missingId;
      }

      id = R.id.tv_game_end_coin_title;
      TextView tvGameEndCoinTitle = rootView.findViewById(id);
      if (tvGameEndCoinTitle == null) {
        break missingId;
      }

      // The constructor arguments follow the field order; swapping the two TextView arguments
      // would still compile but would bind the score and title to the wrong views.
      return new ViewGameEndCoinBinding((ConstraintLayout) rootView, bubbleGameEndCoin,
          coinViewGameEndCoin, tvGameEndCoinScore, tvGameEndCoinTitle);
    }
    // Example: if bubble_game_end_coin is absent, the first check fails, no other lookup runs, and
    // the message names bubble_game_end_coin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
