/*
 * Binds the view_coin layout: it looks up four children by id and keeps typed, final references to
 * them next to the ConstraintLayout root. inflate builds the hierarchy and hands its root to bind;
 * bind can also be called on an existing view from that layout. Any missing child stops binding
 * with a NullPointerException that names the first missing id.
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
import com.seldalin.funbelote.presentation.ui.CircleButtonView;

public final class ViewCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  /**
   * The view found under iv_coin_shop must be a CircleButtonView or a subclass. findViewById
   * returns a generic type, so a view of another class throws ClassCastException when bind assigns
   * it.
   */
  @NonNull
  public final CircleButtonView ivCoinShop;

  @NonNull
  public final TextView tvCoinNumber;

  @NonNull
  public final View viewBackgroundCoin;

  private ViewCoinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin,
      @NonNull CircleButtonView ivCoinShop, @NonNull TextView tvCoinNumber,
      @NonNull View viewBackgroundCoin) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivCoinShop = ivCoinShop;
    this.tvCoinNumber = tvCoinNumber;
    this.viewBackgroundCoin = viewBackgroundCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflation never attaches by itself;
   * addView does the attaching.
   */
  @NonNull
  public static ViewCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in 'id'.
    int id;
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = rootView.findViewById(id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_coin_shop;
      CircleButtonView ivCoinShop = rootView.findViewById(id);
      if (ivCoinShop == null) {
        break missingId;
      }

      id = R.id.tv_coin_number;
      TextView tvCoinNumber = rootView.findViewById(id);
      if (tvCoinNumber == null) {
        break missingId;
      }

      id = R.id.view_background_coin;
      View viewBackgroundCoin = rootView.findViewById(id);
      if (viewBackgroundCoin == null) {
        break missingId;
      }

      return new ViewCoinBinding((ConstraintLayout) rootView, ivCoin, ivCoinShop, tvCoinNumber,
          viewBackgroundCoin);
    }
    // getResourceName turns the numeric id into its full resource name for the message. Example:
    // if only view_background_coin is absent, the first three lookups succeed and this name is
    // view_background_coin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
