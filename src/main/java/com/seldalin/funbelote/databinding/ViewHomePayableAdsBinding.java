/*
 * Binds the seven child views of the view_home_payable_ads layout, including an avatar, a barrier,
 * three buttons, a background and a text, to final typed fields. inflate builds the tree from the
 * layout resource and hands its root to bind. bind resolves each child by ID in a fixed order and
 * creates the binding only when all of them are present. Otherwise it throws, naming the first ID
 * it could not find.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView;
import com.seldalin.funbelote.presentation.ui.homemenu.HomeMenuBackgroundView;

public final class ViewHomePayableAdsBinding implements ViewBinding {
  /**
   * The tree's root as passed to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarHomePayableAds;

  /**
   * Required like the other children, so removing the barrier from the layout makes bind fail.
   */
  @NonNull
  public final Barrier barrierHomePayableAds;

  @NonNull
  public final MediumButtonView btHomePayableAdsAds;

  @NonNull
  public final MediumButtonView btHomePayableAdsCoins;

  @NonNull
  public final MediumButtonView btHomePayableNotAvailable;

  /**
   * Typed as HomeMenuBackgroundView, not ImageView, so the view with this ID must be that class or
   * the lookup throws ClassCastException.
   */
  @NonNull
  public final HomeMenuBackgroundView ivHomePayableAdsBackground;

  @NonNull
  public final TextView tvHomePayableAds;

  /**
   * Private; every argument comes from a lookup in bind that was checked for null.
   */
  private ViewHomePayableAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarHomePayableAds, @NonNull Barrier barrierHomePayableAds,
      @NonNull MediumButtonView btHomePayableAdsAds,
      @NonNull MediumButtonView btHomePayableAdsCoins,
      @NonNull MediumButtonView btHomePayableNotAvailable,
      @NonNull HomeMenuBackgroundView ivHomePayableAdsBackground,
      @NonNull TextView tvHomePayableAds) {
    this.rootView = rootView;
    this.avatarHomePayableAds = avatarHomePayableAds;
    this.barrierHomePayableAds = barrierHomePayableAds;
    this.btHomePayableAdsAds = btHomePayableAdsAds;
    this.btHomePayableAdsCoins = btHomePayableAdsCoins;
    this.btHomePayableNotAvailable = btHomePayableNotAvailable;
    this.ivHomePayableAdsBackground = ivHomePayableAdsBackground;
    this.tvHomePayableAds = tvHomePayableAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePayableAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment and layout parameters to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePayableAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters, and attaching is done separately below. A
    // null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.view_home_payable_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePayableAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so that, after any break, it identifies the missing view.
      id = R.id.avatar_home_payable_ads;
      AvatarView avatarHomePayableAds = rootView.findViewById(id);
      if (avatarHomePayableAds == null) {
        break missingId;
      }

      id = R.id.barrier_home_payable_ads;
      Barrier barrierHomePayableAds = rootView.findViewById(id);
      if (barrierHomePayableAds == null) {
        break missingId;
      }

      id = R.id.bt_home_payable_ads_ads;
      MediumButtonView btHomePayableAdsAds = rootView.findViewById(id);
      if (btHomePayableAdsAds == null) {
        break missingId;
      }

      id = R.id.bt_home_payable_ads_coins;
      MediumButtonView btHomePayableAdsCoins = rootView.findViewById(id);
      if (btHomePayableAdsCoins == null) {
        break missingId;
      }

      id = R.id.bt_home_payable_not_available;
      MediumButtonView btHomePayableNotAvailable = rootView.findViewById(id);
      if (btHomePayableNotAvailable == null) {
        break missingId;
      }

      id = R.id.iv_home_payable_ads_background;
      HomeMenuBackgroundView ivHomePayableAdsBackground = rootView.findViewById(id);
      if (ivHomePayableAdsBackground == null) {
        break missingId;
      }

      id = R.id.tv_home_payable_ads;
      TextView tvHomePayableAds = rootView.findViewById(id);
      if (tvHomePayableAds == null) {
        break missingId;
      }

      // The root cast means a tree with all seven children still fails if its root is not a
      // ConstraintLayout.
      return new ViewHomePayableAdsBinding((ConstraintLayout) rootView, avatarHomePayableAds,
          barrierHomePayableAds, btHomePayableAdsAds, btHomePayableAdsCoins,
          btHomePayableNotAvailable, ivHomePayableAdsBackground, tvHomePayableAds);
    }
    // For example, if bt_home_payable_not_available is missing, the first four lookups succeed and
    // the fifth breaks. The message names that ID, and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
