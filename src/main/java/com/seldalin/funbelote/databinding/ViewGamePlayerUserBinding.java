/*
 * Binds view_game_player_user to eight final fields under a ConstraintLayout root. Each field uses
 * the same R.id constant and type as the field of the same name in ViewGamePlayerBinding, but this
 * layout has no Guideline fields. The inflate methods build the tree and pass it to bind. bind
 * checks the eight children in a fixed order, throws on the first missing one, and otherwise
 * builds the instance.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView;
import com.seldalin.funbelote.presentation.ui.game.decoration.PlayerTrumpView;

public final class ViewGamePlayerUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarViewGamePlayer;

  @NonNull
  public final FrameLayout flGamePlayerProgress;

  @NonNull
  public final ImageView ivGamePlayerBadConnection;

  @NonNull
  public final ImageView ivGamePlayerFirst;

  @NonNull
  public final PlayerTrumpView trumpGamePlayer;

  @NonNull
  public final TextSwitcher tvSwitcherGamePlayerName;

  @NonNull
  public final View viewGamePlayerProgress;

  @NonNull
  public final View viewGamePlayerProgressBackground;

  /**
   * Private and called only from bind, so any instance holds eight non-null children that were
   * found under rootView.
   */
  private ViewGamePlayerUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarViewGamePlayer, @NonNull FrameLayout flGamePlayerProgress,
      @NonNull ImageView ivGamePlayerBadConnection, @NonNull ImageView ivGamePlayerFirst,
      @NonNull PlayerTrumpView trumpGamePlayer, @NonNull TextSwitcher tvSwitcherGamePlayerName,
      @NonNull View viewGamePlayerProgress, @NonNull View viewGamePlayerProgressBackground) {
    this.rootView = rootView;
    this.avatarViewGamePlayer = avatarViewGamePlayer;
    this.flGamePlayerProgress = flGamePlayerProgress;
    this.ivGamePlayerBadConnection = ivGamePlayerBadConnection;
    this.ivGamePlayerFirst = ivGamePlayerFirst;
    this.trumpGamePlayer = trumpGamePlayer;
    this.tvSwitcherGamePlayerName = tvSwitcherGamePlayerName;
    this.viewGamePlayerProgress = viewGamePlayerProgress;
    this.viewGamePlayerProgressBackground = viewGamePlayerProgressBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root's layout_ attributes are not applied as
   * LayoutParams.
   */
  @NonNull
  public static ViewGamePlayerUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach; addView runs only when attachToParent is true, and that
   * case needs a non-null parent.
   */
  @NonNull
  public static ViewGamePlayerUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_game_player_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGamePlayerUserBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.avatarViewGamePlayer;
      AvatarView avatarViewGamePlayer = rootView.findViewById(id);
      if (avatarViewGamePlayer == null) {
        break missingId;
      }

      id = R.id.fl_GamePlayerProgress;
      FrameLayout flGamePlayerProgress = rootView.findViewById(id);
      if (flGamePlayerProgress == null) {
        break missingId;
      }

      id = R.id.ivGamePlayerBadConnection;
      ImageView ivGamePlayerBadConnection = rootView.findViewById(id);
      if (ivGamePlayerBadConnection == null) {
        break missingId;
      }

      id = R.id.ivGamePlayerFirst;
      ImageView ivGamePlayerFirst = rootView.findViewById(id);
      if (ivGamePlayerFirst == null) {
        break missingId;
      }

      id = R.id.trumpGamePlayer;
      PlayerTrumpView trumpGamePlayer = rootView.findViewById(id);
      if (trumpGamePlayer == null) {
        break missingId;
      }

      id = R.id.tv_switcherGamePlayerName;
      TextSwitcher tvSwitcherGamePlayerName = rootView.findViewById(id);
      if (tvSwitcherGamePlayerName == null) {
        break missingId;
      }

      id = R.id.view_GamePlayerProgress;
      View viewGamePlayerProgress = rootView.findViewById(id);
      if (viewGamePlayerProgress == null) {
        break missingId;
      }

      id = R.id.view_GamePlayerProgressBackground;
      View viewGamePlayerProgressBackground = rootView.findViewById(id);
      if (viewGamePlayerProgressBackground == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other type,
      // but only after all eight lookups succeed.
      return new ViewGamePlayerUserBinding((ConstraintLayout) rootView, avatarViewGamePlayer,
          flGamePlayerProgress, ivGamePlayerBadConnection, ivGamePlayerFirst, trumpGamePlayer,
          tvSwitcherGamePlayerName, viewGamePlayerProgress, viewGamePlayerProgressBackground);
    }
    // For example, if only view_GamePlayerProgressBackground is missing, the seven earlier lookups
    // pass, id keeps that constant, and the message ends in
    // "com.seldalin.funbelote:id/view_GamePlayerProgressBackground".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
