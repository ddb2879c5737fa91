/*
 * Gives typed access to the item_ladder layout's avatar, badge image and three text views through
 * fields, so callers need no repeated lookups. Both inflate overloads inflate the layout and pass
 * its root to bind. bind finds each child by id in a fixed order and builds the instance through
 * the private constructor, or throws if a child is absent. The root also serves as clItemLadder,
 * so that field and getRoot return the same object.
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
import com.seldalin.funbelote.presentation.ui.avatar.AvatarImageView;

public final class ItemLadderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView avatarItemLadder;

  @NonNull
  public final ConstraintLayout clItemLadder;

  @NonNull
  public final ImageView ivItemLadderBadge;

  @NonNull
  public final TextView tvItemLadderName;

  @NonNull
  public final TextView tvItemLadderRank;

  @NonNull
  public final TextView tvItemLadderScore;

  private ItemLadderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView avatarItemLadder, @NonNull ConstraintLayout clItemLadder,
      @NonNull ImageView ivItemLadderBadge, @NonNull TextView tvItemLadderName,
      @NonNull TextView tvItemLadderRank, @NonNull TextView tvItemLadderScore) {
    this.rootView = rootView;
    this.avatarItemLadder = avatarItemLadder;
    this.clItemLadder = clItemLadder;
    this.ivItemLadderBadge = ivItemLadderBadge;
    this.tvItemLadderName = tvItemLadderName;
    this.tvItemLadderRank = tvItemLadderRank;
    this.tvItemLadderScore = tvItemLadderScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLadderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so no parent turns the root's layout_ attributes into layout
    // params. Items placed in a container are better inflated with the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLadderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater would otherwise return the parent
    // instead of the item root, and bind needs the item root. A parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_ladder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLadderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.avatar_item_ladder;
      AvatarImageView avatarItemLadder = rootView.findViewById(id);
      if (avatarItemLadder == null) {
        break missingId;
      }

      // The root is this layout, so no lookup or null check is needed. A root of any other type
      // throws ClassCastException before the remaining lookups run.
      ConstraintLayout clItemLadder = (ConstraintLayout) rootView;

      id = R.id.iv_item_ladder_badge;
      ImageView ivItemLadderBadge = rootView.findViewById(id);
      if (ivItemLadderBadge == null) {
        break missingId;
      }

      id = R.id.tv_item_ladder_name;
      TextView tvItemLadderName = rootView.findViewById(id);
      if (tvItemLadderName == null) {
        break missingId;
      }

      id = R.id.tv_item_ladder_rank;
      TextView tvItemLadderRank = rootView.findViewById(id);
      if (tvItemLadderRank == null) {
        break missingId;
      }

      id = R.id.tv_item_ladder_score;
      TextView tvItemLadderScore = rootView.findViewById(id);
      if (tvItemLadderScore == null) {
        break missingId;
      }

      return new ItemLadderBinding((ConstraintLayout) rootView, avatarItemLadder, clItemLadder,
          ivItemLadderBadge, tvItemLadderName, tvItemLadderRank, tvItemLadderScore);
    }
    // id still holds the first id in lookup order that was not found. For example, a layout
    // lacking only tv_item_ladder_rank gives a message ending ":id/tv_item_ladder_rank" after the
    // avatar, badge and name lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
