/*
 * Maps the game-ready layout onto typed fields: a ConstraintLayout root holding a Group, three
 * LottieAnimationView instances and four text views. inflate creates the tree and bind does all
 * the lookups in field order, so an instance is built only when all eight children exist. A
 * ConstraintLayout Group sets the visibility of the views it references, so groupGameReadyBet can
 * show or hide several views at once.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seldalin.funbelote.R;

public final class FragmentGameReadyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupGameReadyBet;

  @NonNull
  public final LottieAnimationView lottieGameReadyCoin;

  @NonNull
  public final LottieAnimationView lottieGameReadyFlag;

  @NonNull
  public final LottieAnimationView lottieGameReadyFlag2;

  @NonNull
  public final TextView tvDialogGameReadyBet;

  @NonNull
  public final TextView tvDialogGameReadyTitle;

  @NonNull
  public final TextView tvGameReadyBetValue;

  @NonNull
  public final TextView tvGameReadyGo;

  /**
   * Private, so bind, after checking all eight views, is the only way to obtain an instance.
   */
  private FragmentGameReadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupGameReadyBet, @NonNull LottieAnimationView lottieGameReadyCoin,
      @NonNull LottieAnimationView lottieGameReadyFlag,
      @NonNull LottieAnimationView lottieGameReadyFlag2, @NonNull TextView tvDialogGameReadyBet,
      @NonNull TextView tvDialogGameReadyTitle, @NonNull TextView tvGameReadyBetValue,
      @NonNull TextView tvGameReadyGo) {
    this.rootView = rootView;
    this.groupGameReadyBet = groupGameReadyBet;
    this.lottieGameReadyCoin = lottieGameReadyCoin;
    this.lottieGameReadyFlag = lottieGameReadyFlag;
    this.lottieGameReadyFlag2 = lottieGameReadyFlag2;
    this.tvDialogGameReadyBet = tvDialogGameReadyBet;
    this.tvDialogGameReadyTitle = tvDialogGameReadyTitle;
    this.tvGameReadyBetValue = tvGameReadyBetValue;
    this.tvGameReadyGo = tvGameReadyGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when asked to; the addView below does that. attachToParent
    // true with a null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_game_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameReadyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups stop at the first null. If lottie_game_ready_flag2 is missing, the group, the coin
    // and the first flag were found, id equals R.id.lottie_game_ready_flag2, and the four text
    // views are never searched for.
    missingId: {
      id = R.id.group_game_ready_bet;
      Group groupGameReadyBet = rootView.findViewById(id);
      if (groupGameReadyBet == null) {
        break missingId;
      }

      id = R.id.lottie_game_ready_coin;
      // findViewById covers the root and all its descendants, not only its direct children.
      LottieAnimationView lottieGameReadyCoin = rootView.findViewById(id);
      if (lottieGameReadyCoin == null) {
        break missingId;
      }

      id = R.id.lottie_game_ready_flag;
      LottieAnimationView lottieGameReadyFlag = rootView.findViewById(id);
      if (lottieGameReadyFlag == null) {
        break missingId;
      }

      id = R.id.lottie_game_ready_flag2;
      LottieAnimationView lottieGameReadyFlag2 = rootView.findViewById(id);
      if (lottieGameReadyFlag2 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_game_ready_bet;
      TextView tvDialogGameReadyBet = rootView.findViewById(id);
      if (tvDialogGameReadyBet == null) {
        break missingId;
      }

      id = R.id.tv_dialog_game_ready_title;
      TextView tvDialogGameReadyTitle = rootView.findViewById(id);
      if (tvDialogGameReadyTitle == null) {
        break missingId;
      }

      id = R.id.tv_game_ready_bet_value;
      TextView tvGameReadyBetValue = rootView.findViewById(id);
      if (tvGameReadyBetValue == null) {
        break missingId;
      }

      id = R.id.tv_game_ready_go;
      TextView tvGameReadyGo = rootView.findViewById(id);
      if (tvGameReadyGo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentGameReadyBinding((ConstraintLayout) rootView, groupGameReadyBet,
          lottieGameReadyCoin, lottieGameReadyFlag, lottieGameReadyFlag2, tvDialogGameReadyBet,
          tvDialogGameReadyTitle, tvGameReadyBetValue, tvGameReadyGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view appears in the message, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
