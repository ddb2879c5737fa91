/*
 * Binds the ad reward layout, which has a watch button, a ConstraintLayout Group, two images and
 * three text views, to final public fields. The flow runs from inflate, through an optional manual
 * attach, to bind. bind resolves the seven IDs in a fixed order and throws a NullPointerException
 * for the first absent one. The private constructor only stores the references bind found, and
 * getRoot returns the ConstraintLayout root.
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
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentAdRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btAdRewardWatch;

  /**
   * A ConstraintLayout Group; setting its visibility also applies to every view it references, so
   * toggling it can hide or show views that are held in other fields.
   */
  @NonNull
  public final Group groupAdRewardVideo;

  @NonNull
  public final ImageView ivAdReward;

  @NonNull
  public final ImageView ivAdRewardCoin;

  @NonNull
  public final TextView tvAdRewardGain;

  @NonNull
  public final TextView tvAdRewardNo;

  @NonNull
  public final TextView tvAdRewardTitle;

  private FragmentAdRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btAdRewardWatch, @NonNull Group groupAdRewardVideo,
      @NonNull ImageView ivAdReward, @NonNull ImageView ivAdRewardCoin,
      @NonNull TextView tvAdRewardGain, @NonNull TextView tvAdRewardNo,
      @NonNull TextView tvAdRewardTitle) {
    this.rootView = rootView;
    this.btAdRewardWatch = btAdRewardWatch;
    this.groupAdRewardVideo = groupAdRewardVideo;
    this.ivAdReward = ivAdReward;
    this.ivAdRewardCoin = ivAdRewardCoin;
    this.tvAdRewardGain = tvAdRewardGain;
    this.tvAdRewardNo = tvAdRewardNo;
    this.tvAdRewardTitle = tvAdRewardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no container, so it gets no parent
    // layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so that the attach step stays separate; the
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_ad_reward, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdRewardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If both iv_ad_reward_coin and tv_ad_reward_title are missing,
    // the error names iv_ad_reward_coin, because it is checked earlier.
    missingId: {
      id = R.id.bt_ad_reward_watch;
      MediumButtonView btAdRewardWatch = rootView.findViewById(id);
      if (btAdRewardWatch == null) {
        break missingId;
      }

      id = R.id.group_ad_reward_video;
      Group groupAdRewardVideo = rootView.findViewById(id);
      if (groupAdRewardVideo == null) {
        break missingId;
      }

      id = R.id.iv_ad_reward;
      ImageView ivAdReward = rootView.findViewById(id);
      if (ivAdReward == null) {
        break missingId;
      }

      id = R.id.iv_ad_reward_coin;
      ImageView ivAdRewardCoin = rootView.findViewById(id);
      if (ivAdRewardCoin == null) {
        break missingId;
      }

      id = R.id.tv_ad_reward_gain;
      TextView tvAdRewardGain = rootView.findViewById(id);
      if (tvAdRewardGain == null) {
        break missingId;
      }

      id = R.id.tv_ad_reward_no;
      TextView tvAdRewardNo = rootView.findViewById(id);
      if (tvAdRewardNo == null) {
        break missingId;
      }

      id = R.id.tv_ad_reward_title;
      TextView tvAdRewardTitle = rootView.findViewById(id);
      if (tvAdRewardTitle == null) {
        break missingId;
      }

      // Several arguments share a type (two ImageViews, three TextViews), so swapping their
      // positions would compile and silently bind the wrong views.
      return new FragmentAdRewardBinding((ConstraintLayout) rootView, btAdRewardWatch,
          groupAdRewardVideo, ivAdReward, ivAdRewardCoin, tvAdRewardGain, tvAdRewardNo,
          tvAdRewardTitle);
    }
    // Reached only through a break, so id is the first ID that findViewById could not resolve
    // under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
