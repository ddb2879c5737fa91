/*
 * Holds typed references to the twenty-two child views of the item_challenge layout, plus its
 * ConstraintLayout root, so callers reach them without repeated lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind finds each child by id in a fixed order
 * and calls the private constructor only when every one is present. Code that already holds an
 * inflated item_challenge view can call bind directly. All fields are final and set once, so a
 * binding keeps pointing at the tree it was built from.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.CountDownLabel;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView;

/**
 * Instances come only from bind, since the constructor is private; the ViewBinding contract is met
 * by getRoot returning the private root below.
 */
public final class ItemChallengeBinding implements ViewBinding {
  /**
   * The layout's top view, cast to ConstraintLayout in bind; kept private and reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarItemChallenge;

  @NonNull
  public final MediumButtonView btItemChallenge;

  @NonNull
  public final View dividerItemChallenge;

  @NonNull
  public final View dividerItemChallenge2;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupItemChallengeStarted;

  @NonNull
  public final ImageView ivItemChallengeBet;

  @NonNull
  public final ImageView ivItemChallengeCoin;

  @NonNull
  public final ImageView ivItemChallengeGain;

  @NonNull
  public final ImageView ivItemChallengeLoss;

  @NonNull
  public final ImageView ivItemChallengeVersus;

  @NonNull
  public final ImageView ivItemChallengeWin;

  @NonNull
  public final TextView tvItemChallengeBet;

  @NonNull
  public final TextView tvItemChallengeGain;

  @NonNull
  public final TextView tvItemChallengeLoss;

  @NonNull
  public final TextView tvItemChallengeLossValue;

  @NonNull
  public final TextView tvItemChallengeName;

  @NonNull
  public final TextView tvItemChallengeStatus;

  /**
   * bind assigns its lookup to this declared type, so the view under this id must be a
   * CountDownLabel or that assignment throws ClassCastException.
   */
  @NonNull
  public final CountDownLabel tvItemChallengeTimeRemaining;

  @NonNull
  public final TextView tvItemChallengeWin;

  @NonNull
  public final TextView tvItemChallengeWinValue;

  @NonNull
  public final View viewChallengeClick;

  @NonNull
  public final View viewItemChallengeBottom;

  /**
   * Stores the views exactly as given and checks none of them, relying on bind to have rejected
   * any null lookup first.
   */
  private ItemChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarItemChallenge, @NonNull MediumButtonView btItemChallenge,
      @NonNull View dividerItemChallenge, @NonNull View dividerItemChallenge2,
      @NonNull Group groupItemChallengeStarted, @NonNull ImageView ivItemChallengeBet,
      @NonNull ImageView ivItemChallengeCoin, @NonNull ImageView ivItemChallengeGain,
      @NonNull ImageView ivItemChallengeLoss, @NonNull ImageView ivItemChallengeVersus,
      @NonNull ImageView ivItemChallengeWin, @NonNull TextView tvItemChallengeBet,
      @NonNull TextView tvItemChallengeGain, @NonNull TextView tvItemChallengeLoss,
      @NonNull TextView tvItemChallengeLossValue, @NonNull TextView tvItemChallengeName,
      @NonNull TextView tvItemChallengeStatus,
      @NonNull CountDownLabel tvItemChallengeTimeRemaining, @NonNull TextView tvItemChallengeWin,
      @NonNull TextView tvItemChallengeWinValue, @NonNull View viewChallengeClick,
      @NonNull View viewItemChallengeBottom) {
    this.rootView = rootView;
    this.avatarItemChallenge = avatarItemChallenge;
    this.btItemChallenge = btItemChallenge;
    this.dividerItemChallenge = dividerItemChallenge;
    this.dividerItemChallenge2 = dividerItemChallenge2;
    this.groupItemChallengeStarted = groupItemChallengeStarted;
    this.ivItemChallengeBet = ivItemChallengeBet;
    this.ivItemChallengeCoin = ivItemChallengeCoin;
    this.ivItemChallengeGain = ivItemChallengeGain;
    this.ivItemChallengeLoss = ivItemChallengeLoss;
    this.ivItemChallengeVersus = ivItemChallengeVersus;
    this.ivItemChallengeWin = ivItemChallengeWin;
    this.tvItemChallengeBet = tvItemChallengeBet;
    this.tvItemChallengeGain = tvItemChallengeGain;
    this.tvItemChallengeLoss = tvItemChallengeLoss;
    this.tvItemChallengeLossValue = tvItemChallengeLossValue;
    this.tvItemChallengeName = tvItemChallengeName;
    this.tvItemChallengeStatus = tvItemChallengeStatus;
    this.tvItemChallengeTimeRemaining = tvItemChallengeTimeRemaining;
    this.tvItemChallengeWin = tvItemChallengeWin;
    this.tvItemChallengeWinValue = tvItemChallengeWinValue;
    this.viewChallengeClick = viewChallengeClick;
    this.viewItemChallengeBottom = viewItemChallengeBottom;
  }

  /**
   * Returns the same root object on every call, already narrowed to ConstraintLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from XML are not turned into LayoutParams,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams of the
    // parent's type; attachToRoot stays false so that inflate returns the layout's own root, not
    // the parent, and bind gets the right view.
    View root = inflater.inflate(R.layout.item_challenge, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException; the
    // root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are searched in rootView and its descendants, and rootView must itself be a
   * ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ItemChallengeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id to be reported.
    int id;
    // Each step sets id before its lookup, so id still names the view that came back null when a
    // break fires. Only the first missing view in this order is reported: if both the button and
    // the status text are absent, the message names bt_item_challenge.
    missingId: {
      id = R.id.avatar_item_challenge;
      AvatarView avatarItemChallenge = rootView.findViewById(id);
      if (avatarItemChallenge == null) {
        break missingId;
      }

      id = R.id.bt_item_challenge;
      MediumButtonView btItemChallenge = rootView.findViewById(id);
      if (btItemChallenge == null) {
        break missingId;
      }

      id = R.id.divider_item_challenge;
      View dividerItemChallenge = rootView.findViewById(id);
      if (dividerItemChallenge == null) {
        break missingId;
      }

      id = R.id.divider_item_challenge_2;
      View dividerItemChallenge2 = rootView.findViewById(id);
      if (dividerItemChallenge2 == null) {
        break missingId;
      }

      id = R.id.group_item_challenge_started;
      Group groupItemChallengeStarted = rootView.findViewById(id);
      if (groupItemChallengeStarted == null) {
        break missingId;
      }

      id = R.id.iv_item_challenge_bet;
      ImageView ivItemChallengeBet = rootView.findViewById(id);
      if (ivItemChallengeBet == null) {
        break missingId;
      }

      id = R.id.iv_item_challenge_coin;
      ImageView ivItemChallengeCoin = rootView.findViewById(id);
      if (ivItemChallengeCoin == null) {
        break missingId;
      }

      id = R.id.iv_item_challenge_gain;
      ImageView ivItemChallengeGain = rootView.findViewById(id);
      if (ivItemChallengeGain == null) {
        break missingId;
      }

      id = R.id.iv_item_challenge_loss;
      ImageView ivItemChallengeLoss = rootView.findViewById(id);
      if (ivItemChallengeLoss == null) {
        break missingId;
      }

      id = R.id.iv_item_challenge_versus;
      ImageView ivItemChallengeVersus = rootView.findViewById(id);
      if (ivItemChallengeVersus == null) {
        break missingId;
      }

      id = R.id.iv_item_challenge_win;
      ImageView ivItemChallengeWin = rootView.findViewById(id);
      if (ivItemChallengeWin == null) {
        break missingId;
      }

      id = R.id.tv_item_challenge_bet;
      TextView tvItemChallengeBet = rootView.findViewById(id);
      if (tvItemChallengeBet == null) {
        break missingId;
      }

      id = R.id.tv_item_challenge_gain;
      TextView tvItemChallengeGain = rootView.findViewById(id);
      if (tvItemChallengeGain == null) {
        break missingId;
      }

      id = R.id.tv_item_challenge_loss;
      TextView tvItemChallengeLoss = rootView.findViewById(id);
      if (tvItemChallengeLoss == null) {
        break missingId;
      }

      id = R.id.tv_item_challenge_loss_value;
      TextView tvItemChallengeLossValue = rootView.findViewById(id);
      if (tvItemChallengeLossValue == null) {
        break missingId;
      }

      id = R.id.tv_item_challenge_name;
      TextView tvItemChallengeName = rootView.findViewById(id);
      if (tvItemChallengeName == null) {
        break missingId;
      }

      id = R.id.tv_item_challenge_status;
      TextView tvItemChallengeStatus = rootView.findViewById(id);
      if (tvItemChallengeStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_challenge_time_remaining;
      CountDownLabel tvItemChallengeTimeRemaining = rootView.findViewById(id);
      if (tvItemChallengeTimeRemaining == null) {
        break missingId;
      }

      id = R.id.tv_item_challenge_win;
      TextView tvItemChallengeWin = rootView.findViewById(id);
      if (tvItemChallengeWin == null) {
        break missingId;
      }

      id = R.id.tv_item_challenge_win_value;
      TextView tvItemChallengeWinValue = rootView.findViewById(id);
      if (tvItemChallengeWinValue == null) {
        break missingId;
      }

      id = R.id.view_challenge_click;
      View viewChallengeClick = rootView.findViewById(id);
      if (viewChallengeClick == null) {
        break missingId;
      }

      id = R.id.view_item_challenge_bottom;
      View viewItemChallengeBottom = rootView.findViewById(id);
      if (viewItemChallengeBottom == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; if the root is not a ConstraintLayout,
      // this cast throws ClassCastException instead of the missing-view error.
      return new ItemChallengeBinding((ConstraintLayout) rootView, avatarItemChallenge,
          btItemChallenge, dividerItemChallenge, dividerItemChallenge2, groupItemChallengeStarted,
          ivItemChallengeBet, ivItemChallengeCoin, ivItemChallengeGain, ivItemChallengeLoss,
          ivItemChallengeVersus, ivItemChallengeWin, tvItemChallengeBet, tvItemChallengeGain,
          tvItemChallengeLoss, tvItemChallengeLossValue, tvItemChallengeName, tvItemChallengeStatus,
          tvItemChallengeTimeRemaining, tvItemChallengeWin, tvItemChallengeWinValue,
          viewChallengeClick, viewItemChallengeBottom);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception makes a layout that lacks a required view fail on the first bind,
    // rather than later when one of these fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
