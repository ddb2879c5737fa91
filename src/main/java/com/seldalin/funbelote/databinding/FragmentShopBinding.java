/*
 * Ties the shop screen's layout to typed fields for its MotionLayout root, its child views and a
 * nested binding for an included offer section. Both inflate methods build the view tree and end
 * in bind, and callers holding an already inflated view call bind themselves. bind checks the
 * children one at a time in a fixed order and throws on the first one missing, naming its id. It
 * also builds the offer section's own binding from the included view. A constructed instance
 * therefore holds every reference, and the fields never change afterwards.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.CoinView;
import com.seldalin.funbelote.presentation.ui.LoadingAnimationView;

public final class FragmentShopBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as clShop, because bind uses the root itself for
   * both.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final BackButtonView backBtShop;

  /**
   * Not looked up by id: bind casts the root to MotionLayout, so the motion layout and the root
   * are one view.
   */
  @NonNull
  public final MotionLayout clShop;

  @NonNull
  public final CoinView coinShop;

  /**
   * Wraps the included offer section; its child views are reached through this nested binding, not
   * through fields of this class.
   */
  @NonNull
  public final IncludeShopOfferBinding includeShopOffer;

  @NonNull
  public final LoadingAnimationView loadingViewShop;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final NestedScrollView scrollShop;

  @NonNull
  public final TextView tvShopCoinTitle;

  @NonNull
  public final AppCompatTextView tvShopTitle;

  @NonNull
  public final View viewShopBottomOffset;

  @NonNull
  public final View viewShopHeader;

  @NonNull
  public final View viewShopHeaderEnd;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private FragmentShopBinding(@NonNull MotionLayout rootView, @NonNull BackButtonView backBtShop,
      @NonNull MotionLayout clShop, @NonNull CoinView coinShop,
      @NonNull IncludeShopOfferBinding includeShopOffer,
      @NonNull LoadingAnimationView loadingViewShop, @NonNull RecyclerView rvShop,
      @NonNull NestedScrollView scrollShop, @NonNull TextView tvShopCoinTitle,
      @NonNull AppCompatTextView tvShopTitle, @NonNull View viewShopBottomOffset,
      @NonNull View viewShopHeader, @NonNull View viewShopHeaderEnd) {
    this.rootView = rootView;
    this.backBtShop = backBtShop;
    this.clShop = clShop;
    this.coinShop = coinShop;
    this.includeShopOffer = includeShopOffer;
    this.loadingViewShop = loadingViewShop;
    this.rvShop = rvShop;
    this.scrollShop = scrollShop;
    this.tvShopCoinTitle = tvShopCoinTitle;
    this.tvShopTitle = tvShopTitle;
    this.viewShopBottomOffset = viewShopBottomOffset;
    this.viewShopHeader = viewShopHeader;
    this.viewShopHeaderEnd = viewShopHeaderEnd;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is done below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Any missing view breaks out of this block past the return, leaving id at the last id tried
    // for the error message below.
    missingId: {
      id = R.id.back_bt_shop;
      BackButtonView backBtShop = rootView.findViewById(id);
      if (backBtShop == null) {
        break missingId;
      }

      // The root needs no null check; if it is not a MotionLayout, this cast throws before any
      // later lookup runs.
      MotionLayout clShop = (MotionLayout) rootView;

      id = R.id.coin_shop;
      CoinView coinShop = rootView.findViewById(id);
      if (coinShop == null) {
        break missingId;
      }

      id = R.id.include_shop_offer;
      // The included layout is found under the id given where it is included, and that view
      // becomes the root of the nested binding.
      View includeShopOffer = rootView.findViewById(id);
      if (includeShopOffer == null) {
        break missingId;
      }
      // Built before the remaining lookups, so this call runs even if a later view turns out to be
      // missing.
      IncludeShopOfferBinding binding_includeShopOffer = IncludeShopOfferBinding.bind(includeShopOffer);

      id = R.id.loading_view_shop;
      LoadingAnimationView loadingViewShop = rootView.findViewById(id);
      if (loadingViewShop == null) {
        break missingId;
      }

      id = R.id.rv_shop;
      RecyclerView rvShop = rootView.findViewById(id);
      if (rvShop == null) {
        break missingId;
      }

      id = R.id.scroll_shop;
      NestedScrollView scrollShop = rootView.findViewById(id);
      if (scrollShop == null) {
        break missingId;
      }

      id = R.id.tv_shop_coin_title;
      TextView tvShopCoinTitle = rootView.findViewById(id);
      if (tvShopCoinTitle == null) {
        break missingId;
      }

      id = R.id.tv_shop_title;
      AppCompatTextView tvShopTitle = rootView.findViewById(id);
      if (tvShopTitle == null) {
        break missingId;
      }

      id = R.id.view_shop_bottom_offset;
      View viewShopBottomOffset = rootView.findViewById(id);
      if (viewShopBottomOffset == null) {
        break missingId;
      }

      id = R.id.view_shop_header;
      View viewShopHeader = rootView.findViewById(id);
      if (viewShopHeader == null) {
        break missingId;
      }

      id = R.id.view_shop_header_end;
      View viewShopHeaderEnd = rootView.findViewById(id);
      if (viewShopHeaderEnd == null) {
        break missingId;
      }

      return new FragmentShopBinding((MotionLayout) rootView, backBtShop, clShop, coinShop,
          binding_includeShopOffer, loadingViewShop, rvShop, scrollShop, tvShopCoinTitle, tvShopTitle,
          viewShopBottomOffset, viewShopHeader, viewShopHeaderEnd);
    }
    // For example, if rv_shop is absent, every earlier lookup passed, id holds R.id.rv_shop, and
    // its full package:id/rv_shop name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
