/*
 * Gives typed access to the item_level_training layout: an avatar, a button, a lock image, a lock
 * text and a name text. Inflation goes through the two inflate overloads into bind, which finds
 * five children by id in order and builds the binding, or throws naming the first id it could not
 * find. The root ConstraintLayout is cast, not looked up, and is returned both by getRoot and as
 * clItemLevelTraining.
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
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView;

/**
 * The private constructor sets every field once, and only bind calls it, after every lookup has
 * succeeded.
 */
public final class ItemLevelTrainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarItemLevelTraining;

  @NonNull
  public final MediumButtonView btItemLevelTraining;

  @NonNull
  public final ConstraintLayout clItemLevelTraining;

  @NonNull
  public final ImageView ivItemLevelTrainingLock;

  @NonNull
  public final TextView tvItemLevelTrainingLock;

  @NonNull
  public final TextView tvItemLevelTrainingName;

  private ItemLevelTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarItemLevelTraining, @NonNull MediumButtonView btItemLevelTraining,
      @NonNull ConstraintLayout clItemLevelTraining, @NonNull ImageView ivItemLevelTrainingLock,
      @NonNull TextView tvItemLevelTrainingLock, @NonNull TextView tvItemLevelTrainingName) {
    this.rootView = rootView;
    this.avatarItemLevelTraining = avatarItemLevelTraining;
    this.btItemLevelTraining = btItemLevelTraining;
    this.clItemLevelTraining = clItemLevelTraining;
    this.ivItemLevelTrainingLock = ivItemLevelTrainingLock;
    this.tvItemLevelTrainingLock = tvItemLevelTrainingLock;
    this.tvItemLevelTrainingName = tvItemLevelTrainingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so inflate returns the item root rather than the parent. The parent, if any,
    // only provides layout params.
    View root = inflater.inflate(R.layout.item_level_training, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelTrainingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.avatar_item_level_training;
      AvatarView avatarItemLevelTraining = rootView.findViewById(id);
      if (avatarItemLevelTraining == null) {
        break missingId;
      }

      id = R.id.bt_item_level_training;
      MediumButtonView btItemLevelTraining = rootView.findViewById(id);
      if (btItemLevelTraining == null) {
        break missingId;
      }

      // The avatar and button are checked before this cast, so a missing avatar is reported even
      // when the root is not a ConstraintLayout.
      ConstraintLayout clItemLevelTraining = (ConstraintLayout) rootView;

      id = R.id.iv_item_level_training_lock;
      ImageView ivItemLevelTrainingLock = rootView.findViewById(id);
      if (ivItemLevelTrainingLock == null) {
        break missingId;
      }

      id = R.id.tv_item_level_training_lock;
      TextView tvItemLevelTrainingLock = rootView.findViewById(id);
      if (tvItemLevelTrainingLock == null) {
        break missingId;
      }

      id = R.id.tv_item_level_training_name;
      TextView tvItemLevelTrainingName = rootView.findViewById(id);
      if (tvItemLevelTrainingName == null) {
        break missingId;
      }

      // rootView and clItemLevelTraining both receive the same root object.
      return new ItemLevelTrainingBinding((ConstraintLayout) rootView, avatarItemLevelTraining,
          btItemLevelTraining, clItemLevelTraining, ivItemLevelTrainingLock, tvItemLevelTrainingLock,
          tvItemLevelTrainingName);
    }
    // id names the first missing view. A layout with the avatar and button but no
    // iv_item_level_training_lock gives a message ending ":id/iv_item_level_training_lock", and
    // the two text views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
