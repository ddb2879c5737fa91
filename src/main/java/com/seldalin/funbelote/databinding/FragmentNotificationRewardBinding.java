/*
 * Binds the reward notification's layout, a ConstraintLayout with seven required children, to
 * final typed fields. Callers get an instance from inflate, which builds
 * fragment_notification_reward and passes the root to bind, or from bind on a root they already
 * have. bind looks up the children in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names its id. The private constructor is reached only through bind, so
 * every instance holds only non-null views from one tree.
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

public final class FragmentNotificationRewardBinding implements ViewBinding {
  /**
   * The root returned by getRoot; every other field is found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btNotificationReward;

  @NonNull
  public final ImageView ivNotificationReward;

  /**
   * Typed as a plain ImageView, not a button; any click handling has to be attached to it by the
   * caller.
   */
  @NonNull
  public final ImageView ivNotificationRewardClose;

  @NonNull
  public final ImageView ivNotificationRewardCoin;

  @NonNull
  public final TextView tvNotificationRewardGain;

  @NonNull
  public final TextView tvNotificationRewardMessage;

  @NonNull
  public final TextView tvNotificationRewardTitle;

  /**
   * Private, so the views it stores have already been checked by bind; it does not check them
   * again.
   */
  private FragmentNotificationRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btNotificationReward, @NonNull ImageView ivNotificationReward,
      @NonNull ImageView ivNotificationRewardClose, @NonNull ImageView ivNotificationRewardCoin,
      @NonNull TextView tvNotificationRewardGain, @NonNull TextView tvNotificationRewardMessage,
      @NonNull TextView tvNotificationRewardTitle) {
    this.rootView = rootView;
    this.btNotificationReward = btNotificationReward;
    this.ivNotificationReward = ivNotificationReward;
    this.ivNotificationRewardClose = ivNotificationRewardClose;
    this.ivNotificationRewardCoin = ivNotificationRewardCoin;
    this.tvNotificationRewardGain = tvNotificationRewardGain;
    this.tvNotificationRewardMessage = tvNotificationRewardMessage;
    this.tvNotificationRewardTitle = tvNotificationRewardTitle;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the root is then passed to addView on
   * it.
   */
  @NonNull
  public static FragmentNotificationRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root layout parameters from that parent
    // without adding it, and the manual addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_notification_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking, so a break leaves id set to the failed one. For
    // example, if iv_notification_reward_coin is absent, three lookups succeed, the fourth breaks,
    // and the message names that coin id.
    missingId: {
      id = R.id.bt_notification_reward;
      MediumButtonView btNotificationReward = rootView.findViewById(id);
      if (btNotificationReward == null) {
        break missingId;
      }

      id = R.id.iv_notification_reward;
      ImageView ivNotificationReward = rootView.findViewById(id);
      if (ivNotificationReward == null) {
        break missingId;
      }

      id = R.id.iv_notification_reward_close;
      ImageView ivNotificationRewardClose = rootView.findViewById(id);
      if (ivNotificationRewardClose == null) {
        break missingId;
      }

      id = R.id.iv_notification_reward_coin;
      ImageView ivNotificationRewardCoin = rootView.findViewById(id);
      if (ivNotificationRewardCoin == null) {
        break missingId;
      }

      id = R.id.tv_notification_reward_gain;
      TextView tvNotificationRewardGain = rootView.findViewById(id);
      if (tvNotificationRewardGain == null) {
        break missingId;
      }

      id = R.id.tv_notification_reward_message;
      TextView tvNotificationRewardMessage = rootView.findViewById(id);
      if (tvNotificationRewardMessage == null) {
        break missingId;
      }

      id = R.id.tv_notification_reward_title;
      TextView tvNotificationRewardTitle = rootView.findViewById(id);
      if (tvNotificationRewardTitle == null) {
        break missingId;
      }

      // The root cast happens only after all seven children are found, and it throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentNotificationRewardBinding((ConstraintLayout) rootView,
          btNotificationReward, ivNotificationReward, ivNotificationRewardClose,
          ivNotificationRewardCoin, tvNotificationRewardGain, tvNotificationRewardMessage,
          tvNotificationRewardTitle);
    }
    // Converts the failing id into its package:type/entry resource name, so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
