/*
 * Binds the include_shop_offer layout and exposes its buy button, three images, two labels and a
 * background view as typed final fields. Each inflate overload creates the view tree and passes it
 * to bind. bind fetches each required child by id in declaration order, then either calls the
 * private constructor with all of them or throws with the first id it could not find. The root
 * must be a ConstraintLayout, because bind casts it before returning.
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
import com.seldalin.funbelote.presentation.ui.CountDownLabel;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class IncludeShopOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the child under bt_shop_offer_buy; each field below likewise holds the view under the
   * snake_case form of its own name.
   */
  @NonNull
  public final MediumButtonView btShopOfferBuy;

  @NonNull
  public final ImageView ivShopOfferPopLeft;

  @NonNull
  public final ImageView ivShopOfferPopRight;

  @NonNull
  public final ImageView ivShopOfferReward;

  /**
   * Typed as CountDownLabel, so the view under tv_shop_offer_subtitle must be of that class, or
   * bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final CountDownLabel tvShopOfferSubtitle;

  @NonNull
  public final TextView tvShopOfferTitle;

  @NonNull
  public final TextView tvShopOfferUnit;

  @NonNull
  public final View viewShopOfferBackground;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument non-null.
   */
  private IncludeShopOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btShopOfferBuy, @NonNull ImageView ivShopOfferPopLeft,
      @NonNull ImageView ivShopOfferPopRight, @NonNull ImageView ivShopOfferReward,
      @NonNull CountDownLabel tvShopOfferSubtitle, @NonNull TextView tvShopOfferTitle,
      @NonNull TextView tvShopOfferUnit, @NonNull View viewShopOfferBackground) {
    this.rootView = rootView;
    this.btShopOfferBuy = btShopOfferBuy;
    this.ivShopOfferPopLeft = ivShopOfferPopLeft;
    this.ivShopOfferPopRight = ivShopOfferPopRight;
    this.ivShopOfferReward = ivShopOfferReward;
    this.tvShopOfferSubtitle = tvShopOfferSubtitle;
    this.tvShopOfferTitle = tvShopOfferTitle;
    this.tvShopOfferUnit = tvShopOfferUnit;
    this.viewShopOfferBackground = viewShopOfferBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeShopOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShopOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done by hand so that
    // bind always receives the new root and not the parent.
    View root = inflater.inflate(R.layout.include_shop_offer, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any
      // lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeShopOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block gives every failed lookup one shared exit, and id always holds the last
    // id tried. For example, if iv_shop_offer_reward is absent, the button and both pop images are
    // found, then the break leaves id set to R.id.iv_shop_offer_reward.
    missingId: {
      id = R.id.bt_shop_offer_buy;
      MediumButtonView btShopOfferBuy = rootView.findViewById(id);
      if (btShopOfferBuy == null) {
        break missingId;
      }

      id = R.id.iv_shop_offer_pop_left;
      ImageView ivShopOfferPopLeft = rootView.findViewById(id);
      if (ivShopOfferPopLeft == null) {
        break missingId;
      }

      id = R.id.iv_shop_offer_pop_right;
      ImageView ivShopOfferPopRight = rootView.findViewById(id);
      if (ivShopOfferPopRight == null) {
        break missingId;
      }

      id = R.id.iv_shop_offer_reward;
      ImageView ivShopOfferReward = rootView.findViewById(id);
      if (ivShopOfferReward == null) {
        break missingId;
      }

      id = R.id.tv_shop_offer_subtitle;
      CountDownLabel tvShopOfferSubtitle = rootView.findViewById(id);
      if (tvShopOfferSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_shop_offer_title;
      TextView tvShopOfferTitle = rootView.findViewById(id);
      if (tvShopOfferTitle == null) {
        break missingId;
      }

      id = R.id.tv_shop_offer_unit;
      TextView tvShopOfferUnit = rootView.findViewById(id);
      if (tvShopOfferUnit == null) {
        break missingId;
      }

      id = R.id.view_shop_offer_background;
      View viewShopOfferBackground = rootView.findViewById(id);
      if (viewShopOfferBackground == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root of another class fails here
      // with ClassCastException rather than with the missing-view message.
      return new IncludeShopOfferBinding((ConstraintLayout) rootView, btShopOfferBuy,
          ivShopOfferPopLeft, ivShopOfferPopRight, ivShopOfferReward, tvShopOfferSubtitle,
          tvShopOfferTitle, tvShopOfferUnit, viewShopOfferBackground);
    }
    // Runs only after a break; it resolves the saved id to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
