/*
 * Holds the ten child views of the item_shop layout as typed non-null fields, found once by ID.
 * inflate loads the layout and delegates to bind. bind checks every child in turn and builds the
 * binding only when all are found; otherwise it throws, naming the first absent ID. getRoot
 * returns the ConstraintLayout those lookups ran against.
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

public final class ItemShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btItemShop;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * changing this one field affects several views at once.
   */
  @NonNull
  public final Group groupItemShopPromo;

  @NonNull
  public final ImageView ivItemShopPromo;

  @NonNull
  public final ImageView ivItemShopReward;

  @NonNull
  public final TextView tvItemShopCoins;

  @NonNull
  public final TextView tvItemShopOldCoins;

  @NonNull
  public final TextView tvItemShopPromo;

  @NonNull
  public final TextView tvItemShopPromoTitle;

  @NonNull
  public final CountDownLabel tvShopPromoExpiration;

  @NonNull
  public final View viewItemShopBackground;

  private ItemShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btItemShop, @NonNull Group groupItemShopPromo,
      @NonNull ImageView ivItemShopPromo, @NonNull ImageView ivItemShopReward,
      @NonNull TextView tvItemShopCoins, @NonNull TextView tvItemShopOldCoins,
      @NonNull TextView tvItemShopPromo, @NonNull TextView tvItemShopPromoTitle,
      @NonNull CountDownLabel tvShopPromoExpiration, @NonNull View viewItemShopBackground) {
    this.rootView = rootView;
    this.btItemShop = btItemShop;
    this.groupItemShopPromo = groupItemShopPromo;
    this.ivItemShopPromo = ivItemShopPromo;
    this.ivItemShopReward = ivItemShopReward;
    this.tvItemShopCoins = tvItemShopCoins;
    this.tvItemShopOldCoins = tvItemShopOldCoins;
    this.tvItemShopPromo = tvItemShopPromo;
    this.tvItemShopPromoTitle = tvItemShopPromoTitle;
    this.tvShopPromoExpiration = tvShopPromoExpiration;
    this.viewItemShopBackground = viewItemShopBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until something else
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent generate LayoutParams for the root without attaching
    // it. Attachment happens only through the explicit addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bt_item_shop;
      // findViewById is generic, so the cast to MediumButtonView happens here at the assignment. A
      // view of another class under this ID throws ClassCastException rather than breaking to the
      // error path.
      MediumButtonView btItemShop = rootView.findViewById(id);
      if (btItemShop == null) {
        break missingId;
      }

      id = R.id.group_item_shop_promo;
      Group groupItemShopPromo = rootView.findViewById(id);
      if (groupItemShopPromo == null) {
        break missingId;
      }

      id = R.id.iv_item_shop_promo;
      ImageView ivItemShopPromo = rootView.findViewById(id);
      if (ivItemShopPromo == null) {
        break missingId;
      }

      id = R.id.iv_item_shop_reward;
      ImageView ivItemShopReward = rootView.findViewById(id);
      if (ivItemShopReward == null) {
        break missingId;
      }

      id = R.id.tv_item_shop_coins;
      TextView tvItemShopCoins = rootView.findViewById(id);
      if (tvItemShopCoins == null) {
        break missingId;
      }

      id = R.id.tv_item_shop_old_coins;
      TextView tvItemShopOldCoins = rootView.findViewById(id);
      if (tvItemShopOldCoins == null) {
        break missingId;
      }

      id = R.id.tv_item_shop_promo;
      TextView tvItemShopPromo = rootView.findViewById(id);
      if (tvItemShopPromo == null) {
        break missingId;
      }

      id = R.id.tv_item_shop_promo_title;
      TextView tvItemShopPromoTitle = rootView.findViewById(id);
      if (tvItemShopPromoTitle == null) {
        break missingId;
      }

      id = R.id.tv_shop_promo_expiration;
      CountDownLabel tvShopPromoExpiration = rootView.findViewById(id);
      if (tvShopPromoExpiration == null) {
        break missingId;
      }

      id = R.id.view_item_shop_background;
      View viewItemShopBackground = rootView.findViewById(id);
      if (viewItemShopBackground == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root itself is cast here, so binding a
      // tree whose top view is not a ConstraintLayout fails at this point.
      return new ItemShopBinding((ConstraintLayout) rootView, btItemShop, groupItemShopPromo,
          ivItemShopPromo, ivItemShopReward, tvItemShopCoins, tvItemShopOldCoins, tvItemShopPromo,
          tvItemShopPromoTitle, tvShopPromoExpiration, viewItemShopBackground);
    }
    // id still holds the last ID tried, which is the absent one. For example, if
    // tv_item_shop_coins is absent, the four earlier views were found and the message names
    // tv_item_shop_coins.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
