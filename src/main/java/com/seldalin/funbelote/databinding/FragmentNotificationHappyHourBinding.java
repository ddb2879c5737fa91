/*
 * Binds the happy-hour notification's layout, a ConstraintLayout holding thirteen required
 * children, to final fields for direct typed access. Callers either inflate
 * fragment_notification_happy_hour, which then hands its root to bind, or call bind on a root they
 * already hold. bind finds each child by id in declaration order and stops at the first one
 * missing, throwing a NullPointerException that carries that id's resource name. Since the
 * constructor is private and only bind calls it, every instance is fully populated with non-null
 * views from one tree.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentNotificationHappyHourBinding implements ViewBinding {
  /**
   * The root returned by getRoot; every other field is a descendant found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btNotificationHappyHourClose;

  /**
   * A ConstraintLayout Group, so changing its visibility changes all the views it references at
   * once.
   */
  @NonNull
  public final Group groupNotificationHappyHourCoins;

  /**
   * Typed as ImageButton, unlike btNotificationHappyHourClose, which is a MediumButtonView; the
   * two are separate views with separate ids.
   */
  @NonNull
  public final ImageButton ibNotificationHappyHourClose;

  @NonNull
  public final ImageView ivNotificationHappyHour;

  @NonNull
  public final ImageView ivNotificationHappyHourCoins;

  @NonNull
  public final ImageView ivNotificationHappyHourPromo;

  @NonNull
  public final TextView tvNotificationHappyHourBody;

  @NonNull
  public final TextView tvNotificationHappyHourCoins;

  @NonNull
  public final TextView tvNotificationHappyHourOldCoins;

  @NonNull
  public final TextView tvNotificationHappyHourPrice;

  @NonNull
  public final TextView tvNotificationHappyHourPromo;

  @NonNull
  public final TextView tvNotificationHappyHourPromoTitle;

  @NonNull
  public final TextView tvNotificationHappyHourTitle;

  /**
   * Private, so the only caller is bind, which passes views it has already checked for null; it
   * stores them without further checks.
   */
  private FragmentNotificationHappyHourBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btNotificationHappyHourClose,
      @NonNull Group groupNotificationHappyHourCoins,
      @NonNull ImageButton ibNotificationHappyHourClose,
      @NonNull ImageView ivNotificationHappyHour, @NonNull ImageView ivNotificationHappyHourCoins,
      @NonNull ImageView ivNotificationHappyHourPromo,
      @NonNull TextView tvNotificationHappyHourBody,
      @NonNull TextView tvNotificationHappyHourCoins,
      @NonNull TextView tvNotificationHappyHourOldCoins,
      @NonNull TextView tvNotificationHappyHourPrice,
      @NonNull TextView tvNotificationHappyHourPromo,
      @NonNull TextView tvNotificationHappyHourPromoTitle,
      @NonNull TextView tvNotificationHappyHourTitle) {
    this.rootView = rootView;
    this.btNotificationHappyHourClose = btNotificationHappyHourClose;
    this.groupNotificationHappyHourCoins = groupNotificationHappyHourCoins;
    this.ibNotificationHappyHourClose = ibNotificationHappyHourClose;
    this.ivNotificationHappyHour = ivNotificationHappyHour;
    this.ivNotificationHappyHourCoins = ivNotificationHappyHourCoins;
    this.ivNotificationHappyHourPromo = ivNotificationHappyHourPromo;
    this.tvNotificationHappyHourBody = tvNotificationHappyHourBody;
    this.tvNotificationHappyHourCoins = tvNotificationHappyHourCoins;
    this.tvNotificationHappyHourOldCoins = tvNotificationHappyHourOldCoins;
    this.tvNotificationHappyHourPrice = tvNotificationHappyHourPrice;
    this.tvNotificationHappyHourPromo = tvNotificationHappyHourPromo;
    this.tvNotificationHappyHourPromoTitle = tvNotificationHappyHourPromoTitle;
    this.tvNotificationHappyHourTitle = tvNotificationHappyHourTitle;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationHappyHourBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentNotificationHappyHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but with attach false, so the root can take layout parameters
    // from the parent, and attaches it by hand afterwards only when asked.
    View root = inflater.inflate(R.layout.fragment_notification_happy_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing child, and ClassCastException if rootView is not a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentNotificationHappyHourBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the labelled block with the failed id
    // still stored. For example, if only tv_notification_happy_hour_title is absent, twelve
    // lookups succeed, the thirteenth breaks, and the message names that title id.
    missingId: {
      id = R.id.bt_notification_happy_hour_close;
      MediumButtonView btNotificationHappyHourClose = rootView.findViewById(id);
      if (btNotificationHappyHourClose == null) {
        break missingId;
      }

      id = R.id.group_notification_happy_hour_coins;
      Group groupNotificationHappyHourCoins = rootView.findViewById(id);
      if (groupNotificationHappyHourCoins == null) {
        break missingId;
      }

      id = R.id.ib_notification_happy_hour_close;
      ImageButton ibNotificationHappyHourClose = rootView.findViewById(id);
      if (ibNotificationHappyHourClose == null) {
        break missingId;
      }

      id = R.id.iv_notification_happy_hour;
      ImageView ivNotificationHappyHour = rootView.findViewById(id);
      if (ivNotificationHappyHour == null) {
        break missingId;
      }

      id = R.id.iv_notification_happy_hour_coins;
      ImageView ivNotificationHappyHourCoins = rootView.findViewById(id);
      if (ivNotificationHappyHourCoins == null) {
        break missingId;
      }

      id = R.id.iv_notification_happy_hour_promo;
      ImageView ivNotificationHappyHourPromo = rootView.findViewById(id);
      if (ivNotificationHappyHourPromo == null) {
        break missingId;
      }

      id = R.id.tv_notification_happy_hour_body;
      TextView tvNotificationHappyHourBody = rootView.findViewById(id);
      if (tvNotificationHappyHourBody == null) {
        break missingId;
      }

      id = R.id.tv_notification_happy_hour_coins;
      TextView tvNotificationHappyHourCoins = rootView.findViewById(id);
      if (tvNotificationHappyHourCoins == null) {
        break missingId;
      }

      id = R.id.tv_notification_happy_hour_old_coins;
      TextView tvNotificationHappyHourOldCoins = rootView.findViewById(id);
      if (tvNotificationHappyHourOldCoins == null) {
        break missingId;
      }

      id = R.id.tv_notification_happy_hour_price;
      TextView tvNotificationHappyHourPrice = rootView.findViewById(id);
      if (tvNotificationHappyHourPrice == null) {
        break missingId;
      }

      id = R.id.tv_notification_happy_hour_promo;
      TextView tvNotificationHappyHourPromo = rootView.findViewById(id);
      if (tvNotificationHappyHourPromo == null) {
        break missingId;
      }

      id = R.id.tv_notification_happy_hour_promo_title;
      TextView tvNotificationHappyHourPromoTitle = rootView.findViewById(id);
      if (tvNotificationHappyHourPromoTitle == null) {
        break missingId;
      }

      id = R.id.tv_notification_happy_hour_title;
      TextView tvNotificationHappyHourTitle = rootView.findViewById(id);
      if (tvNotificationHappyHourTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast of the root happens here, after
      // the children have been checked.
      return new FragmentNotificationHappyHourBinding((ConstraintLayout) rootView,
          btNotificationHappyHourClose, groupNotificationHappyHourCoins,
          ibNotificationHappyHourClose, ivNotificationHappyHour, ivNotificationHappyHourCoins,
          ivNotificationHappyHourPromo, tvNotificationHappyHourBody, tvNotificationHappyHourCoins,
          tvNotificationHappyHourOldCoins, tvNotificationHappyHourPrice, tvNotificationHappyHourPromo,
          tvNotificationHappyHourPromoTitle, tvNotificationHappyHourTitle);
    }
    // Resolves the stored id to its package:type/entry resource name, so the message names the
    // view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
