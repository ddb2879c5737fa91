/*
 * Binds the item_challenge_bet layout and exposes a MediumButtonView, a divider view, three images
 * and two text views as typed final fields. Both inflate overloads create the view tree and
 * delegate to bind, which performs seven checked lookups in declaration order. If all of them
 * succeed, bind builds the binding with the root cast to ConstraintLayout. Otherwise it throws a
 * NullPointerException with the resource name of the first id not found, so later missing views go
 * unreported until that one is present.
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

public final class ItemChallengeBetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a MediumButtonView under bt_item_challenge_bet_challenge; a view of another class
   * there makes bind throw ClassCastException.
   */
  @NonNull
  public final MediumButtonView btItemChallengeBetChallenge;

  /**
   * A plain View under divider_item_challenge_bet, so any view class passes the lookup.
   */
  @NonNull
  public final View dividerItemChallengeBet;

  @NonNull
  public final ImageView ivItemChallengeBet;

  @NonNull
  public final ImageView ivItemChallengeBetCoin;

  /**
   * Found under iv_item_challenge_gain, which lacks the bet segment that the neighbouring ids
   * share, so the layout must keep that exact spelling.
   */
  @NonNull
  public final ImageView ivItemChallengeGain;

  @NonNull
  public final TextView tvItemChallengeBet;

  @NonNull
  public final TextView tvItemChallengeBetGain;

  /**
   * Private, so every instance comes from bind with all seven children already checked non-null.
   */
  private ItemChallengeBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btItemChallengeBetChallenge,
      @NonNull View dividerItemChallengeBet, @NonNull ImageView ivItemChallengeBet,
      @NonNull ImageView ivItemChallengeBetCoin, @NonNull ImageView ivItemChallengeGain,
      @NonNull TextView tvItemChallengeBet, @NonNull TextView tvItemChallengeBetGain) {
    this.rootView = rootView;
    this.btItemChallengeBetChallenge = btItemChallengeBetChallenge;
    this.dividerItemChallengeBet = dividerItemChallengeBet;
    this.ivItemChallengeBet = ivItemChallengeBet;
    this.ivItemChallengeBetCoin = ivItemChallengeBetCoin;
    this.ivItemChallengeGain = ivItemChallengeGain;
    this.tvItemChallengeBet = tvItemChallengeBet;
    this.tvItemChallengeBetGain = tvItemChallengeBetGain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeBetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so layout params declared on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the new root, which bind needs;
    // the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.item_challenge_bet, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException before
      // binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeBetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so when a break exits the block it still holds the
    // missing view's id. For example, if iv_item_challenge_bet_coin is absent, three lookups pass
    // and the break keeps R.id.iv_item_challenge_bet_coin.
    missingId: {
      id = R.id.bt_item_challenge_bet_challenge;
      MediumButtonView btItemChallengeBetChallenge = rootView.findViewById(id);
      if (btItemChallengeBetChallenge == null) {
        break missingId;
      }

      id = R.id.divider_item_challenge_bet;
      View dividerItemChallengeBet = rootView.findViewById(id);
      if (dividerItemChallengeBet == null) {
        break missingId;
      }

      id = R.id.iv_item_challenge_bet;
      ImageView ivItemChallengeBet = rootView.findViewById(id);
      if (ivItemChallengeBet == null) {
        break missingId;
      }

      id = R.id.iv_item_challenge_bet_coin;
      ImageView ivItemChallengeBetCoin = rootView.findViewById(id);
      if (ivItemChallengeBetCoin == null) {
        break missingId;
      }

      id = R.id.iv_item_challenge_gain;
      ImageView ivItemChallengeGain = rootView.findViewById(id);
      if (ivItemChallengeGain == null) {
        break missingId;
      }

      id = R.id.tv_item_challenge_bet;
      TextView tvItemChallengeBet = rootView.findViewById(id);
      if (tvItemChallengeBet == null) {
        break missingId;
      }

      id = R.id.tv_item_challenge_bet_gain;
      TextView tvItemChallengeBetGain = rootView.findViewById(id);
      if (tvItemChallengeBetGain == null) {
        break missingId;
      }

      // The root cast is checked only here, after all lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view message.
      return new ItemChallengeBetBinding((ConstraintLayout) rootView, btItemChallengeBetChallenge,
          dividerItemChallengeBet, ivItemChallengeBet, ivItemChallengeBetCoin, ivItemChallengeGain,
          tvItemChallengeBet, tvItemChallengeBetGain);
    }
    // Runs only after a break; getResourceName gives the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
