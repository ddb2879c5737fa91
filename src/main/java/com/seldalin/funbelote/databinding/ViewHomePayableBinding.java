/*
 * Gives typed access to every child of the view_home_payable layout, so callers never call
 * findViewById themselves. Both inflate overloads build the layout and pass its root to bind. bind
 * can also wrap a root that was inflated elsewhere. It finds each child by id and hands all twelve
 * to the private constructor. Fields are final and set once, so a binding stays tied to one view
 * tree, and an absent child makes bind throw instead of returning a partial binding.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;
import com.seldalin.funbelote.presentation.ui.avatar.PlayerRankView;
import com.seldalin.funbelote.presentation.ui.homemenu.HomeMenuBackgroundView;

public final class ViewHomePayableBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind fills it by casting the view it receives
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint helper from the layout; it is looked up like the visible children, so a layout
   * without it also fails to bind.
   */
  @NonNull
  public final Barrier barrierHomePayableButton;

  @NonNull
  public final MediumButtonView btHomePayablePlay;

  @NonNull
  public final MediumButtonView btHomePayableRequiredLevel;

  @NonNull
  public final HomeMenuBackgroundView ivHomePayableBackground;

  @NonNull
  public final ImageView ivHomePayableBadConnection;

  @NonNull
  public final ImageView ivHomePayableBet;

  @NonNull
  public final ImageView ivHomePayableDown;

  @NonNull
  public final ImageView ivHomePayableUp;

  @NonNull
  public final PlayerRankView playerRankHomePayable;

  @NonNull
  public final TextView tvHomePayableBet;

  @NonNull
  public final TextView tvHomePayableTitle;

  @NonNull
  public final TextView tvHomePayableWin;

  /**
   * Only bind calls this, and only after every lookup succeeded, which is what keeps each non-null
   * annotation true.
   */
  private ViewHomePayableBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierHomePayableButton, @NonNull MediumButtonView btHomePayablePlay,
      @NonNull MediumButtonView btHomePayableRequiredLevel,
      @NonNull HomeMenuBackgroundView ivHomePayableBackground,
      @NonNull ImageView ivHomePayableBadConnection, @NonNull ImageView ivHomePayableBet,
      @NonNull ImageView ivHomePayableDown, @NonNull ImageView ivHomePayableUp,
      @NonNull PlayerRankView playerRankHomePayable, @NonNull TextView tvHomePayableBet,
      @NonNull TextView tvHomePayableTitle, @NonNull TextView tvHomePayableWin) {
    this.rootView = rootView;
    this.barrierHomePayableButton = barrierHomePayableButton;
    this.btHomePayablePlay = btHomePayablePlay;
    this.btHomePayableRequiredLevel = btHomePayableRequiredLevel;
    this.ivHomePayableBackground = ivHomePayableBackground;
    this.ivHomePayableBadConnection = ivHomePayableBadConnection;
    this.ivHomePayableBet = ivHomePayableBet;
    this.ivHomePayableDown = ivHomePayableDown;
    this.ivHomePayableUp = ivHomePayableUp;
    this.playerRankHomePayable = playerRankHomePayable;
    this.tvHomePayableBet = tvHomePayableBet;
    this.tvHomePayableTitle = tvHomePayableTitle;
    this.tvHomePayableWin = tvHomePayableWin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from one and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ViewHomePayableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout parameters that suit it.
   * Attaching is done by addView instead, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ViewHomePayableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_payable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order, barrier first and win text last, so when several are
   * absent the exception names the earliest. Each result is assigned straight to a typed local, so
   * a view with the right id but the wrong class fails with a ClassCastException, not the
   * missing-view message.
   */
  @NonNull
  public static ViewHomePayableBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.barrier_home_payable_button;
      Barrier barrierHomePayableButton = rootView.findViewById(id);
      if (barrierHomePayableButton == null) {
        break missingId;
      }

      id = R.id.bt_home_payable_play;
      MediumButtonView btHomePayablePlay = rootView.findViewById(id);
      if (btHomePayablePlay == null) {
        break missingId;
      }

      id = R.id.bt_home_payable_required_level;
      MediumButtonView btHomePayableRequiredLevel = rootView.findViewById(id);
      if (btHomePayableRequiredLevel == null) {
        break missingId;
      }

      id = R.id.ivHomePayableBackground;
      HomeMenuBackgroundView ivHomePayableBackground = rootView.findViewById(id);
      if (ivHomePayableBackground == null) {
        break missingId;
      }

      id = R.id.ivHomePayableBadConnection;
      ImageView ivHomePayableBadConnection = rootView.findViewById(id);
      if (ivHomePayableBadConnection == null) {
        break missingId;
      }

      id = R.id.iv_home_payable_bet;
      ImageView ivHomePayableBet = rootView.findViewById(id);
      if (ivHomePayableBet == null) {
        break missingId;
      }

      id = R.id.iv_home_payable_down;
      ImageView ivHomePayableDown = rootView.findViewById(id);
      if (ivHomePayableDown == null) {
        break missingId;
      }

      id = R.id.iv_home_payable_up;
      ImageView ivHomePayableUp = rootView.findViewById(id);
      if (ivHomePayableUp == null) {
        break missingId;
      }

      id = R.id.player_rank_home_payable;
      PlayerRankView playerRankHomePayable = rootView.findViewById(id);
      if (playerRankHomePayable == null) {
        break missingId;
      }

      id = R.id.tv_home_payable_bet;
      TextView tvHomePayableBet = rootView.findViewById(id);
      if (tvHomePayableBet == null) {
        break missingId;
      }

      id = R.id.tv_home_payable_title;
      TextView tvHomePayableTitle = rootView.findViewById(id);
      if (tvHomePayableTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_payable_win;
      TextView tvHomePayableWin = rootView.findViewById(id);
      if (tvHomePayableWin == null) {
        break missingId;
      }

      // All twelve lookups passed. The cast still throws ClassCastException if bind was handed a
      // root that is not a ConstraintLayout.
      return new ViewHomePayableBinding((ConstraintLayout) rootView, barrierHomePayableButton,
          btHomePayablePlay, btHomePayableRequiredLevel, ivHomePayableBackground,
          ivHomePayableBadConnection, ivHomePayableBet, ivHomePayableDown, ivHomePayableUp,
          playerRankHomePayable, tvHomePayableBet, tvHomePayableTitle, tvHomePayableWin);
    }
    // Only a break reaches here, so id is the lookup that returned null. getResourceName turns it
    // into a readable resource name, such as the one for bt_home_payable_play, instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
