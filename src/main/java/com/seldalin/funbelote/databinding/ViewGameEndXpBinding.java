/*
 * Binds the view_game_end_xp layout: a BubbleView, a PlayerLevelView, two TextViews and two plain
 * Views under a ConstraintLayout root. inflate creates the hierarchy, optionally adds it to a
 * parent, then calls bind. bind resolves the six ids in declaration order and builds the instance
 * only when every child exists; otherwise it throws a NullPointerException that names the first
 * missing id. Each field is final and non-null once construction succeeds.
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
import com.seldalin.funbelote.presentation.ui.avatar.PlayerLevelView;
import com.seldalin.funbelote.presentation.ui.game.decoration.BubbleView;

public final class ViewGameEndXpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the bubble_game_end_coin id name with the game-end coin layout. The lookup only
   * searches this root's subtree, so the other layout has no effect here.
   */
  @NonNull
  public final BubbleView bubbleGameEndCoin;

  /**
   * Typed PlayerLevelView although its name ends in Coin; the view at player_level_game_end_coin
   * must be that class or bind throws ClassCastException.
   */
  @NonNull
  public final PlayerLevelView playerLevelGameEndCoin;

  @NonNull
  public final TextView tvGameEndScore;

  @NonNull
  public final TextView tvGameEndTitle;

  @NonNull
  public final View viewGameEndXp;

  @NonNull
  public final View viewGameEndXpProgress;

  /**
   * Three same-type pairs (two TextViews, two Views) come in fixed order; bind must keep that
   * order to avoid silently swapping fields.
   */
  private ViewGameEndXpBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleView bubbleGameEndCoin, @NonNull PlayerLevelView playerLevelGameEndCoin,
      @NonNull TextView tvGameEndScore, @NonNull TextView tvGameEndTitle,
      @NonNull View viewGameEndXp, @NonNull View viewGameEndXpProgress) {
    this.rootView = rootView;
    this.bubbleGameEndCoin = bubbleGameEndCoin;
    this.playerLevelGameEndCoin = playerLevelGameEndCoin;
    this.tvGameEndScore = tvGameEndScore;
    this.tvGameEndTitle = tvGameEndTitle;
    this.viewGameEndXp = viewGameEndXp;
    this.viewGameEndXpProgress = viewGameEndXpProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameEndXpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Passing a parent with attachToParent
   * false still gives the root parent-derived layout params without adding it.
   */
  @NonNull
  public static ViewGameEndXpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_game_end_xp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameEndXpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in 'id'.
    int id;
    missingId: {
      id = R.id.bubble_game_end_coin;
      BubbleView bubbleGameEndCoin = rootView.findViewById(id);
      if (bubbleGameEndCoin == null) {
        break missingId;
      }

      id = R.id.player_level_game_end_coin;
      PlayerLevelView playerLevelGameEndCoin = rootView.findViewById(id);
      if (playerLevelGameEndCoin == null) {
        break missingId;
      }

      id = R.id.tv_game_end_score;
      TextView tvGameEndScore = rootView.findViewById(id);
      if (tvGameEndScore == null) {
        break missingId;
      }

      id = R.id.tv_game_end_title;
      TextView tvGameEndTitle = rootView.findViewById(id);
      if (tvGameEndTitle == null) {
        break missingId;
      }

      id = R.id.view_game_end_xp;
      View viewGameEndXp = rootView.findViewById(id);
      if (viewGameEndXp == null) {
        break missingId;
      }

      id = R.id.view_game_end_xp_progress;
      View viewGameEndXpProgress = rootView.findViewById(id);
      if (viewGameEndXpProgress == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast still requires the layout root to be
      // a ConstraintLayout.
      return new ViewGameEndXpBinding((ConstraintLayout) rootView, bubbleGameEndCoin,
          playerLevelGameEndCoin, tvGameEndScore, tvGameEndTitle, viewGameEndXp, viewGameEndXpProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if view_game_end_xp exists but view_game_end_xp_progress does not, five checks pass
    // and the sixth puts view_game_end_xp_progress in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
