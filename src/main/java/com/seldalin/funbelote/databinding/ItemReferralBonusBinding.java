/*
 * Binds the item_referral_bonus layout by resolving its five child views by ID once and exposing
 * them as typed final fields beside the root ConstraintLayout. The inflate overloads inflate the
 * layout and then delegate to bind. bind either returns a fully populated instance or throws, so
 * no field is left null. A caller that already owns the inflated tree can call bind directly.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class ItemReferralBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a field like any other child with an ID, though a ConstraintLayout Guideline only
   * serves as an anchor for constraints and draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivItemReferralBonusCoin;

  @NonNull
  public final ImageView ivItemReferralBonusGain;

  @NonNull
  public final TextView tvItemReferralBonusGain;

  @NonNull
  public final TextView tvItemReferralBonusLimit;

  private ItemReferralBonusBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivItemReferralBonusCoin, @NonNull ImageView ivItemReferralBonusGain,
      @NonNull TextView tvItemReferralBonusGain, @NonNull TextView tvItemReferralBonusLimit) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivItemReferralBonusCoin = ivItemReferralBonusCoin;
    this.ivItemReferralBonusGain = ivItemReferralBonusGain;
    this.tvItemReferralBonusGain = tvItemReferralBonusGain;
    this.tvItemReferralBonusLimit = tvItemReferralBonusLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to parent below
    // instead. That requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_referral_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralBonusBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, and the first null breaks to the error path below, so later IDs
    // are not searched at all.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_item_referral_bonus_coin;
      ImageView ivItemReferralBonusCoin = rootView.findViewById(id);
      if (ivItemReferralBonusCoin == null) {
        break missingId;
      }

      id = R.id.iv_item_referral_bonus_gain;
      ImageView ivItemReferralBonusGain = rootView.findViewById(id);
      if (ivItemReferralBonusGain == null) {
        break missingId;
      }

      id = R.id.tv_item_referral_bonus_gain;
      TextView tvItemReferralBonusGain = rootView.findViewById(id);
      if (tvItemReferralBonusGain == null) {
        break missingId;
      }

      id = R.id.tv_item_referral_bonus_limit;
      TextView tvItemReferralBonusLimit = rootView.findViewById(id);
      if (tvItemReferralBonusLimit == null) {
        break missingId;
      }

      return new ItemReferralBonusBinding((ConstraintLayout) rootView, guideline,
          ivItemReferralBonusCoin, ivItemReferralBonusGain, tvItemReferralBonusGain,
          tvItemReferralBonusLimit);
    }
    // Turns the numeric ID left in id into its full package:type/entry resource name, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
