/*
 * Binds the view_game_player layout to final fields under a ConstraintLayout root: an AvatarView,
 * a PlayerTrumpView, a TextSwitcher, two ImageViews, a FrameLayout with two plain Views, and four
 * Guidelines. The two inflate methods build the view tree and both finish in bind. bind performs
 * twelve ID lookups in a fixed order and constructs the binding only when every one succeeds.
 * Callers then reach each child through the public fields without searching the tree again.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView;
import com.seldalin.funbelote.presentation.ui.game.decoration.PlayerTrumpView;

public final class ViewGamePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarViewGamePlayer;

  @NonNull
  public final FrameLayout flGamePlayerProgress;

  @NonNull
  public final Guideline guidelineViewPlayerAvatartEnd;

  @NonNull
  public final Guideline guidelineViewPlayerAvatartStart;

  @NonNull
  public final Guideline guidelineViewPlayerFirst;

  @NonNull
  public final Guideline guidelineViewPlayerTrump;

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
   * Private, and called only from bind, so every instance has passed all twelve null checks and
   * each field is non-null.
   */
  private ViewGamePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarViewGamePlayer, @NonNull FrameLayout flGamePlayerProgress,
      @NonNull Guideline guidelineViewPlayerAvatartEnd,
      @NonNull Guideline guidelineViewPlayerAvatartStart,
      @NonNull Guideline guidelineViewPlayerFirst, @NonNull Guideline guidelineViewPlayerTrump,
      @NonNull ImageView ivGamePlayerBadConnection, @NonNull ImageView ivGamePlayerFirst,
      @NonNull PlayerTrumpView trumpGamePlayer, @NonNull TextSwitcher tvSwitcherGamePlayerName,
      @NonNull View viewGamePlayerProgress, @NonNull View viewGamePlayerProgressBackground) {
    this.rootView = rootView;
    this.avatarViewGamePlayer = avatarViewGamePlayer;
    this.flGamePlayerProgress = flGamePlayerProgress;
    this.guidelineViewPlayerAvatartEnd = guidelineViewPlayerAvatartEnd;
    this.guidelineViewPlayerAvatartStart = guidelineViewPlayerAvatartStart;
    this.guidelineViewPlayerFirst = guidelineViewPlayerFirst;
    this.guidelineViewPlayerTrump = guidelineViewPlayerTrump;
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
   * Delegates with a null parent and no attaching, so the root's layout_ attributes yield no
   * LayoutParams until the caller adds the view somewhere.
   */
  @NonNull
  public static ViewGamePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent, when given, only shapes the root's LayoutParams, and
   * addView runs only when attachToParent is true. Passing true therefore requires a non-null
   * parent.
   */
  @NonNull
  public static ViewGamePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_game_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGamePlayerBinding bind(@NonNull View rootView) {
    // Assigned before each findViewById so that a break out of the labeled block leaves the
    // failing ID here for the error message.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported when several are missing. For
      // example, if both ivGamePlayerFirst and trumpGamePlayer are absent, ivGamePlayerFirst is
      // named, because it is checked first.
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

      id = R.id.guideline_view_player_avatart_end;
      Guideline guidelineViewPlayerAvatartEnd = rootView.findViewById(id);
      if (guidelineViewPlayerAvatartEnd == null) {
        break missingId;
      }

      id = R.id.guideline_view_player_avatart_start;
      Guideline guidelineViewPlayerAvatartStart = rootView.findViewById(id);
      if (guidelineViewPlayerAvatartStart == null) {
        break missingId;
      }

      id = R.id.guideline_view_player_first;
      Guideline guidelineViewPlayerFirst = rootView.findViewById(id);
      if (guidelineViewPlayerFirst == null) {
        break missingId;
      }

      id = R.id.guideline_view_player_trump;
      Guideline guidelineViewPlayerTrump = rootView.findViewById(id);
      if (guidelineViewPlayerTrump == null) {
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

      // The cast needs a ConstraintLayout root; another root type fails here with
      // ClassCastException, after all lookups have passed.
      return new ViewGamePlayerBinding((ConstraintLayout) rootView, avatarViewGamePlayer,
          flGamePlayerProgress, guidelineViewPlayerAvatartEnd, guidelineViewPlayerAvatartStart,
          guidelineViewPlayerFirst, guidelineViewPlayerTrump, ivGamePlayerBadConnection,
          ivGamePlayerFirst, trumpGamePlayer, tvSwitcherGamePlayerName, viewGamePlayerProgress,
          viewGamePlayerProgressBackground);
    }
    // The message carries the resource name in "package:type/entry" form. For example, a missing
    // guideline_view_player_trump gives "...:id/guideline_view_player_trump" after the six earlier
    // lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
