/*
 * Binds the view_avatar layout and exposes its guidelines, two AvatarImageView instances, the
 * level, rank and contract views, and a plain View. Callers inflate through one of the two inflate
 * methods or call bind on an existing view, and every path ends in bind. bind looks up all eleven
 * children in a fixed order and builds the binding only when each one is found. The first absent
 * ID is turned into a NullPointerException, so a binding never holds a null field.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.avatar.AvatarImageView;
import com.seldalin.funbelote.presentation.ui.avatar.PlayerLevelView;
import com.seldalin.funbelote.presentation.ui.avatar.PlayerRankView;
import com.seldalin.funbelote.presentation.ui.avatar.RevealContractView;

public final class ViewAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five Guideline fields only position other views, yet each is required by bind, and
   * removing one from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guidelineAvatarLevelEnd;

  @NonNull
  public final Guideline guidelineAvatarLevelStart;

  @NonNull
  public final Guideline guidelineAvatarLevelTop;

  @NonNull
  public final Guideline guidelineAvatarRankEnd;

  @NonNull
  public final Guideline guidelineAvatarRankStart;

  /**
   * ivAvatar and ivAvatarMask share a class but are found under separate IDs, so each must be
   * present in the layout on its own.
   */
  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final AvatarImageView ivAvatarMask;

  @NonNull
  public final PlayerLevelView playerLevelAvatar;

  @NonNull
  public final PlayerRankView playerRankAvatar;

  @NonNull
  public final RevealContractView revealContractViewAvatar;

  /**
   * Typed as plain View, so any widget class carrying this ID satisfies bind without a cast
   * failure.
   */
  @NonNull
  public final View viewAvatarIsConnected;

  /**
   * Private, and called from bind only once all eleven lookups have returned non-null views.
   */
  private ViewAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineAvatarLevelEnd, @NonNull Guideline guidelineAvatarLevelStart,
      @NonNull Guideline guidelineAvatarLevelTop, @NonNull Guideline guidelineAvatarRankEnd,
      @NonNull Guideline guidelineAvatarRankStart, @NonNull AvatarImageView ivAvatar,
      @NonNull AvatarImageView ivAvatarMask, @NonNull PlayerLevelView playerLevelAvatar,
      @NonNull PlayerRankView playerRankAvatar,
      @NonNull RevealContractView revealContractViewAvatar, @NonNull View viewAvatarIsConnected) {
    this.rootView = rootView;
    this.guidelineAvatarLevelEnd = guidelineAvatarLevelEnd;
    this.guidelineAvatarLevelStart = guidelineAvatarLevelStart;
    this.guidelineAvatarLevelTop = guidelineAvatarLevelTop;
    this.guidelineAvatarRankEnd = guidelineAvatarRankEnd;
    this.guidelineAvatarRankStart = guidelineAvatarRankStart;
    this.ivAvatar = ivAvatar;
    this.ivAvatarMask = ivAvatarMask;
    this.playerLevelAvatar = playerLevelAvatar;
    this.playerRankAvatar = playerRankAvatar;
    this.revealContractViewAvatar = revealContractViewAvatar;
    this.viewAvatarIsConnected = viewAvatarIsConnected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is not part of any
    // hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root. Passing false keeps the return value as the
    // avatar root rather than the parent, and attachment happens in the branch below.
    View root = inflater.inflate(R.layout.view_avatar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvatarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is overwritten before each lookup. On a break it therefore names the one view that
    // failed, e.g. R.id.iv_avatar_mask if only the mask is absent.
    missingId: {
      id = R.id.guideline_avatar_level_end;
      Guideline guidelineAvatarLevelEnd = rootView.findViewById(id);
      if (guidelineAvatarLevelEnd == null) {
        break missingId;
      }

      id = R.id.guideline_avatar_level_start;
      Guideline guidelineAvatarLevelStart = rootView.findViewById(id);
      if (guidelineAvatarLevelStart == null) {
        break missingId;
      }

      id = R.id.guideline_avatar_level_top;
      Guideline guidelineAvatarLevelTop = rootView.findViewById(id);
      if (guidelineAvatarLevelTop == null) {
        break missingId;
      }

      id = R.id.guideline_avatar_rank_end;
      Guideline guidelineAvatarRankEnd = rootView.findViewById(id);
      if (guidelineAvatarRankEnd == null) {
        break missingId;
      }

      id = R.id.guideline_avatar_rank_start;
      Guideline guidelineAvatarRankStart = rootView.findViewById(id);
      if (guidelineAvatarRankStart == null) {
        break missingId;
      }

      // findViewById infers its return type from this declaration, so a view with this ID that is
      // not an AvatarImageView throws ClassCastException instead of reaching the break.
      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_mask;
      AvatarImageView ivAvatarMask = rootView.findViewById(id);
      if (ivAvatarMask == null) {
        break missingId;
      }

      id = R.id.player_level_avatar;
      PlayerLevelView playerLevelAvatar = rootView.findViewById(id);
      if (playerLevelAvatar == null) {
        break missingId;
      }

      id = R.id.player_rank_avatar;
      PlayerRankView playerRankAvatar = rootView.findViewById(id);
      if (playerRankAvatar == null) {
        break missingId;
      }

      id = R.id.reveal_contract_view_avatar;
      RevealContractView revealContractViewAvatar = rootView.findViewById(id);
      if (revealContractViewAvatar == null) {
        break missingId;
      }

      // The last lookup; because the declared type is View, it can fail only when the ID is
      // absent.
      id = R.id.view_avatar_is_connected;
      View viewAvatarIsConnected = rootView.findViewById(id);
      if (viewAvatarIsConnected == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child was found, so a wrong
      // root type surfaces after all lookups succeed.
      return new ViewAvatarBinding((ConstraintLayout) rootView, guidelineAvatarLevelEnd,
          guidelineAvatarLevelStart, guidelineAvatarLevelTop, guidelineAvatarRankEnd,
          guidelineAvatarRankStart, ivAvatar, ivAvatarMask, playerLevelAvatar, playerRankAvatar,
          revealContractViewAvatar, viewAvatarIsConnected);
    }
    // Entered only by break. The stored ID becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
