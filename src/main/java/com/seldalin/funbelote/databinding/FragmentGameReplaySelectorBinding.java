/*
 * Gives typed, non-null access to the eight child views of the fragment_game_replay_selector
 * layout. Callers either inflate the layout through one of the inflate methods, both of which end
 * in bind, or hand an already inflated root to bind directly. bind looks up every child ID before
 * creating anything, so a binding exists only when all eight views were found. The first absent ID
 * stops the search and raises a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.avatar.AvatarImageView;

public final class FragmentGameReplaySelectorBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with the narrower ConstraintLayout type, so callers get
   * the layout root without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView avatarGameReplayOpponent;

  @NonNull
  public final AvatarImageView avatarGameReplayPlayer;

  @NonNull
  public final ImageButton ibGameReplayClose;

  @NonNull
  public final TextView tvGameReplayNameOpponent;

  @NonNull
  public final TextView tvGameReplayNamePlayer;

  @NonNull
  public final TextView tvGameReplayTitle;

  @NonNull
  public final View viewGameReplaySelectorOpponent;

  @NonNull
  public final View viewGameReplaySelectorPlayer;

  private FragmentGameReplaySelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView avatarGameReplayOpponent,
      @NonNull AvatarImageView avatarGameReplayPlayer, @NonNull ImageButton ibGameReplayClose,
      @NonNull TextView tvGameReplayNameOpponent, @NonNull TextView tvGameReplayNamePlayer,
      @NonNull TextView tvGameReplayTitle, @NonNull View viewGameReplaySelectorOpponent,
      @NonNull View viewGameReplaySelectorPlayer) {
    this.rootView = rootView;
    this.avatarGameReplayOpponent = avatarGameReplayOpponent;
    this.avatarGameReplayPlayer = avatarGameReplayPlayer;
    this.ibGameReplayClose = ibGameReplayClose;
    this.tvGameReplayNameOpponent = tvGameReplayNameOpponent;
    this.tvGameReplayNamePlayer = tvGameReplayNamePlayer;
    this.tvGameReplayTitle = tvGameReplayTitle;
    this.viewGameReplaySelectorOpponent = viewGameReplaySelectorOpponent;
    this.viewGameReplaySelectorPlayer = viewGameReplaySelectorPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameReplaySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, and the
    // returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameReplaySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here so that inflate returns the layout root itself instead of
    // the parent, while a non-null parent still supplies layout parameters. The root is attached
    // by hand below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_replay_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameReplaySelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so breaking out of this block leaves id set to the
    // first ID that was not found; IDs later in the order are not searched.
    missingId: {
      id = R.id.avatar_game_replay_opponent;
      AvatarImageView avatarGameReplayOpponent = rootView.findViewById(id);
      if (avatarGameReplayOpponent == null) {
        break missingId;
      }

      id = R.id.avatar_game_replay_player;
      AvatarImageView avatarGameReplayPlayer = rootView.findViewById(id);
      if (avatarGameReplayPlayer == null) {
        break missingId;
      }

      id = R.id.ib_game_replay_close;
      ImageButton ibGameReplayClose = rootView.findViewById(id);
      if (ibGameReplayClose == null) {
        break missingId;
      }

      id = R.id.tv_game_replay_name_opponent;
      TextView tvGameReplayNameOpponent = rootView.findViewById(id);
      if (tvGameReplayNameOpponent == null) {
        break missingId;
      }

      id = R.id.tv_game_replay_name_player;
      TextView tvGameReplayNamePlayer = rootView.findViewById(id);
      if (tvGameReplayNamePlayer == null) {
        break missingId;
      }

      id = R.id.tv_game_replay_title;
      TextView tvGameReplayTitle = rootView.findViewById(id);
      if (tvGameReplayTitle == null) {
        break missingId;
      }

      id = R.id.view_game_replay_selector_opponent;
      View viewGameReplaySelectorOpponent = rootView.findViewById(id);
      if (viewGameReplaySelectorOpponent == null) {
        break missingId;
      }

      id = R.id.view_game_replay_selector_player;
      View viewGameReplaySelectorPlayer = rootView.findViewById(id);
      if (viewGameReplaySelectorPlayer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of any other view type
      // fails here with a ClassCastException.
      return new FragmentGameReplaySelectorBinding((ConstraintLayout) rootView,
          avatarGameReplayOpponent, avatarGameReplayPlayer, ibGameReplayClose,
          tvGameReplayNameOpponent, tvGameReplayNamePlayer, tvGameReplayTitle,
          viewGameReplaySelectorOpponent, viewGameReplaySelectorPlayer);
    }
    // Reached only through a break. Example: if avatar_game_replay_opponent is found but
    // avatar_game_replay_player is not, id still holds R.id.avatar_game_replay_player and the
    // message ends with its full resource name, which includes id/avatar_game_replay_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
