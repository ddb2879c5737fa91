/*
 * Binds the lucky wheel screen's avatar, back button, coin display, wheel and three text views to
 * typed fields. Callers inflate the layout through one of the inflate methods or pass an inflated
 * root to bind. Either way, bind checks each child by id in order and fails on the first one that
 * is absent. A successful bind yields a holder whose seven child fields and root stay fixed for
 * its lifetime.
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
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.CoinView;
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView;
import com.seldalin.funbelote.presentation.ui.gift.LuckyWheelView;

/**
 * Instances exist only after bind has found every required child, so none of the public fields is
 * null.
 */
public final class FragmentLuckyWheelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarLuckyWheel;

  @NonNull
  public final BackButtonView backBtLuckyWheel;

  @NonNull
  public final CoinView coinLuckyWheel;

  @NonNull
  public final LuckyWheelView luckyWheelLuckyWheel;

  @NonNull
  public final TextView tvLuckyWheelBalanceTitle;

  @NonNull
  public final TextView tvLuckyWheelSubtitle;

  @NonNull
  public final TextView tvLuckyWheelTitle;

  /**
   * Takes the views that bind has already resolved and only stores them.
   */
  private FragmentLuckyWheelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarLuckyWheel, @NonNull BackButtonView backBtLuckyWheel,
      @NonNull CoinView coinLuckyWheel, @NonNull LuckyWheelView luckyWheelLuckyWheel,
      @NonNull TextView tvLuckyWheelBalanceTitle, @NonNull TextView tvLuckyWheelSubtitle,
      @NonNull TextView tvLuckyWheelTitle) {
    this.rootView = rootView;
    this.avatarLuckyWheel = avatarLuckyWheel;
    this.backBtLuckyWheel = backBtLuckyWheel;
    this.coinLuckyWheel = coinLuckyWheel;
    this.luckyWheelLuckyWheel = luckyWheelLuckyWheel;
    this.tvLuckyWheelBalanceTitle = tvLuckyWheelBalanceTitle;
    this.tvLuckyWheelSubtitle = tvLuckyWheelSubtitle;
    this.tvLuckyWheelTitle = tvLuckyWheelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static FragmentLuckyWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails with a NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentLuckyWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the layout's own top view rather than the parent, so
    // bind receives the right tree whether or not it is attached afterwards.
    View root = inflater.inflate(R.layout.fragment_lucky_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which missing id is reported. If both the coin view and the title
   * are gone, the error names the coin view's id because it is looked up first.
   */
  @NonNull
  public static FragmentLuckyWheelBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so the code after this block can name the
    // view that was not found.
    missingId: {
      id = R.id.avatar_lucky_wheel;
      AvatarView avatarLuckyWheel = rootView.findViewById(id);
      if (avatarLuckyWheel == null) {
        break missingId;
      }

      id = R.id.back_bt_lucky_wheel;
      BackButtonView backBtLuckyWheel = rootView.findViewById(id);
      if (backBtLuckyWheel == null) {
        break missingId;
      }

      id = R.id.coin_lucky_wheel;
      CoinView coinLuckyWheel = rootView.findViewById(id);
      if (coinLuckyWheel == null) {
        break missingId;
      }

      id = R.id.lucky_wheel_lucky_wheel;
      LuckyWheelView luckyWheelLuckyWheel = rootView.findViewById(id);
      if (luckyWheelLuckyWheel == null) {
        break missingId;
      }

      id = R.id.tv_lucky_wheel_balance_title;
      TextView tvLuckyWheelBalanceTitle = rootView.findViewById(id);
      if (tvLuckyWheelBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_lucky_wheel_subtitle;
      TextView tvLuckyWheelSubtitle = rootView.findViewById(id);
      if (tvLuckyWheelSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_lucky_wheel_title;
      TextView tvLuckyWheelTitle = rootView.findViewById(id);
      if (tvLuckyWheelTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all seven lookups have passed.
      return new FragmentLuckyWheelBinding((ConstraintLayout) rootView, avatarLuckyWheel,
          backBtLuckyWheel, coinLuckyWheel, luckyWheelLuckyWheel, tvLuckyWheelBalanceTitle,
          tvLuckyWheelSubtitle, tvLuckyWheelTitle);
    }
    // Converts the missing id to its resource name and throws a NullPointerException with it;
    // nothing is returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
