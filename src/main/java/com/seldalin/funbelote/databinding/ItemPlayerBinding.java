/*
 * Binds the item_player layout, a ConstraintLayout holding an avatar and a name text, to typed
 * fields. Both inflate overloads end in bind, which looks up the two children by id, avatar first,
 * and builds the binding or throws naming the first missing id.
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
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView;

public final class ItemPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarItemPlayer;

  @NonNull
  public final TextView tvItemPlayerName;

  private ItemPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarItemPlayer, @NonNull TextView tvItemPlayerName) {
    this.rootView = rootView;
    this.avatarItemPlayer = avatarItemPlayer;
    this.tvItemPlayerName = tvItemPlayerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes this return the item root for bind. Attaching, when asked,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.avatar_item_player;
      AvatarView avatarItemPlayer = rootView.findViewById(id);
      if (avatarItemPlayer == null) {
        break missingId;
      }

      id = R.id.tv_item_player_name;
      TextView tvItemPlayerName = rootView.findViewById(id);
      if (tvItemPlayerName == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, and is exposed only through getRoot. A
      // root of another type throws ClassCastException.
      return new ItemPlayerBinding((ConstraintLayout) rootView, avatarItemPlayer, tvItemPlayerName);
    }
    // If the avatar is missing, the message names avatar_item_player and the name text is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
