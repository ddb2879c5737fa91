/*
 * Binds the item_level_multiplayer layout, exposing a play button, four images, level and rank
 * views and three text views as typed fields. The inflate overloads inflate the layout unattached,
 * optionally add it to the parent, and pass the root to bind. bind checks ten child ids in a fixed
 * order and either constructs the binding or throws, naming the first absent id. The root is cast
 * rather than looked up and serves as both getRoot and clItemLevelMultiplayer.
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
import com.seldalin.funbelote.presentation.ui.avatar.PlayerLevelView;
import com.seldalin.funbelote.presentation.ui.avatar.PlayerRankView;

/**
 * Only bind constructs this class, after every child lookup has succeeded, so all fields are
 * non-null and never reassigned.
 */
public final class ItemLevelMultiplayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btHomePayablePlay;

  @NonNull
  public final ConstraintLayout clItemLevelMultiplayer;

  @NonNull
  public final ImageView ivItemLevelMultiPlayerBadConnection;

  @NonNull
  public final ImageView ivItemLevelMultiPlayerBet;

  @NonNull
  public final ImageView ivItemLevelMultiPlayerDown;

  @NonNull
  public final ImageView ivItemLevelMultiPlayerUp;

  /**
   * This is not the same view as playerItemLevelMultiPlayer: it is bound from
   * player_item_level_levelMultiPlayer and has the type PlayerLevelView.
   */
  @NonNull
  public final PlayerLevelView playerItemLevelLevelMultiPlayer;

  @NonNull
  public final PlayerRankView playerItemLevelMultiPlayer;

  @NonNull
  public final TextView tvItemLevelMultiPlayerBet;

  @NonNull
  public final TextView tvItemLevelMultiPlayerName;

  @NonNull
  public final TextView tvItemLevelMultiPlayerWin;

  private ItemLevelMultiplayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btHomePayablePlay,
      @NonNull ConstraintLayout clItemLevelMultiplayer,
      @NonNull ImageView ivItemLevelMultiPlayerBadConnection,
      @NonNull ImageView ivItemLevelMultiPlayerBet, @NonNull ImageView ivItemLevelMultiPlayerDown,
      @NonNull ImageView ivItemLevelMultiPlayerUp,
      @NonNull PlayerLevelView playerItemLevelLevelMultiPlayer,
      @NonNull PlayerRankView playerItemLevelMultiPlayer, @NonNull TextView tvItemLevelMultiPlayerBet,
      @NonNull TextView tvItemLevelMultiPlayerName, @NonNull TextView tvItemLevelMultiPlayerWin) {
    this.rootView = rootView;
    this.btHomePayablePlay = btHomePayablePlay;
    this.clItemLevelMultiplayer = clItemLevelMultiplayer;
    this.ivItemLevelMultiPlayerBadConnection = ivItemLevelMultiPlayerBadConnection;
    this.ivItemLevelMultiPlayerBet = ivItemLevelMultiPlayerBet;
    this.ivItemLevelMultiPlayerDown = ivItemLevelMultiPlayerDown;
    this.ivItemLevelMultiPlayerUp = ivItemLevelMultiPlayerUp;
    this.playerItemLevelLevelMultiPlayer = playerItemLevelLevelMultiPlayer;
    this.playerItemLevelMultiPlayer = playerItemLevelMultiPlayer;
    this.tvItemLevelMultiPlayerBet = tvItemLevelMultiPlayerBet;
    this.tvItemLevelMultiPlayerName = tvItemLevelMultiPlayerName;
    this.tvItemLevelMultiPlayerWin = tvItemLevelMultiPlayerWin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelMultiplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). Without a parent, the root's layout_
    // attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelMultiplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the item root itself, which
    // bind requires; passing true would return the parent.
    View root = inflater.inflate(R.layout.item_level_multiplayer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelMultiplayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bt_home_payable_play;
      // findViewById returns the first match among the root and its descendants, cast to the
      // declared type. An id bound to another widget class therefore throws ClassCastException
      // instead of breaking to the error path.
      MediumButtonView btHomePayablePlay = rootView.findViewById(id);
      if (btHomePayablePlay == null) {
        break missingId;
      }

      // This view comes from casting the root, not from a lookup by id, so there is no null check.
      // A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clItemLevelMultiplayer = (ConstraintLayout) rootView;

      id = R.id.iv_item_level_multi_player_bad_connection;
      ImageView ivItemLevelMultiPlayerBadConnection = rootView.findViewById(id);
      if (ivItemLevelMultiPlayerBadConnection == null) {
        break missingId;
      }

      id = R.id.iv_item_level_multi_player_bet;
      ImageView ivItemLevelMultiPlayerBet = rootView.findViewById(id);
      if (ivItemLevelMultiPlayerBet == null) {
        break missingId;
      }

      id = R.id.iv_item_level_multi_player_down;
      ImageView ivItemLevelMultiPlayerDown = rootView.findViewById(id);
      if (ivItemLevelMultiPlayerDown == null) {
        break missingId;
      }

      id = R.id.iv_item_level_multi_player_up;
      ImageView ivItemLevelMultiPlayerUp = rootView.findViewById(id);
      if (ivItemLevelMultiPlayerUp == null) {
        break missingId;
      }

      id = R.id.player_item_level_levelMultiPlayer;
      PlayerLevelView playerItemLevelLevelMultiPlayer = rootView.findViewById(id);
      if (playerItemLevelLevelMultiPlayer == null) {
        break missingId;
      }

      id = R.id.player_item_level_multiPlayer;
      PlayerRankView playerItemLevelMultiPlayer = rootView.findViewById(id);
      if (playerItemLevelMultiPlayer == null) {
        break missingId;
      }

      id = R.id.tv_item_level_multi_player_bet;
      TextView tvItemLevelMultiPlayerBet = rootView.findViewById(id);
      if (tvItemLevelMultiPlayerBet == null) {
        break missingId;
      }

      id = R.id.tv_item_level_multi_player_name;
      TextView tvItemLevelMultiPlayerName = rootView.findViewById(id);
      if (tvItemLevelMultiPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_item_level_multi_player_win;
      TextView tvItemLevelMultiPlayerWin = rootView.findViewById(id);
      if (tvItemLevelMultiPlayerWin == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views. The root is passed twice, once as
      // rootView and once as the cast clItemLevelMultiplayer.
      return new ItemLevelMultiplayerBinding((ConstraintLayout) rootView, btHomePayablePlay,
          clItemLevelMultiplayer, ivItemLevelMultiPlayerBadConnection, ivItemLevelMultiPlayerBet,
          ivItemLevelMultiPlayerDown, ivItemLevelMultiPlayerUp, playerItemLevelLevelMultiPlayer,
          playerItemLevelMultiPlayer, tvItemLevelMultiPlayerBet, tvItemLevelMultiPlayerName,
          tvItemLevelMultiPlayerWin);
    }
    // id names the first absent view in lookup order. If player_item_level_multiPlayer is missing
    // after the six lookups before it pass, the message ends ":id/player_item_level_multiPlayer"
    // and later ids are never checked. getResourceName itself throws Resources.NotFoundException
    // if the id does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
