/*
 * Wraps the view_home_big_default layout so callers reach its nine child views through typed
 * fields instead of doing their own lookups. Either inflate method builds the tree from the layout
 * resource and passes its root to bind. bind looks up each child by ID in a fixed order and calls
 * the private constructor only after all of them are found. A binding therefore exists only for a
 * complete tree whose root is a ConstraintLayout; any other tree makes bind throw before an object
 * is created.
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

import com.airbnb.lottie.LottieAnimationView;
import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.CountDownLabel;
import com.seldalin.funbelote.presentation.ui.homemenu.HomeMenuBackgroundView;

public final class ViewHomeBigDefaultBinding implements ViewBinding {
  /**
   * The view handed to bind, kept with its ConstraintLayout type and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the constructor. bind passes only views it has
   * checked against null, so callers can use these fields without null checks.
   */
  @NonNull
  public final HomeMenuBackgroundView homeBigDefaultTileBackground;

  @NonNull
  public final ImageView ivHomeBigDefaultDefault;

  @NonNull
  public final ImageView ivViewHomeBigDefaultTileBadConnection;

  @NonNull
  public final ImageView ivViewHomeBigDefaultTileDiscount;

  @NonNull
  public final LottieAnimationView lottieHomeBigDefaultTile;

  @NonNull
  public final TextView tvHomeBigDefaultTileBadge;

  @NonNull
  public final TextView tvHomeBigDefaultTileTitle;

  @NonNull
  public final TextView tvViewHomeBigDefaultTileDiscount;

  @NonNull
  public final CountDownLabel tvViewHomeBigDefaultTileRemainingTime;

  /**
   * Private, so every instance comes from bind. It copies the references as given and does no
   * checking of its own.
   */
  private ViewHomeBigDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeMenuBackgroundView homeBigDefaultTileBackground,
      @NonNull ImageView ivHomeBigDefaultDefault,
      @NonNull ImageView ivViewHomeBigDefaultTileBadConnection,
      @NonNull ImageView ivViewHomeBigDefaultTileDiscount,
      @NonNull LottieAnimationView lottieHomeBigDefaultTile,
      @NonNull TextView tvHomeBigDefaultTileBadge, @NonNull TextView tvHomeBigDefaultTileTitle,
      @NonNull TextView tvViewHomeBigDefaultTileDiscount,
      @NonNull CountDownLabel tvViewHomeBigDefaultTileRemainingTime) {
    this.rootView = rootView;
    this.homeBigDefaultTileBackground = homeBigDefaultTileBackground;
    this.ivHomeBigDefaultDefault = ivHomeBigDefaultDefault;
    this.ivViewHomeBigDefaultTileBadConnection = ivViewHomeBigDefaultTileBadConnection;
    this.ivViewHomeBigDefaultTileDiscount = ivViewHomeBigDefaultTileDiscount;
    this.lottieHomeBigDefaultTile = lottieHomeBigDefaultTile;
    this.tvHomeBigDefaultTileBadge = tvHomeBigDefaultTileBadge;
    this.tvHomeBigDefaultTileTitle = tvHomeBigDefaultTileTitle;
    this.tvViewHomeBigDefaultTileDiscount = tvViewHomeBigDefaultTileDiscount;
    this.tvViewHomeBigDefaultTileRemainingTime = tvViewHomeBigDefaultTileRemainingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBigDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the layout root gets no layout parameters from a
    // container, and the caller must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeBigDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout parameters are made for it; attaching is
    // always left to the next step. When attachToParent is true the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_home_big_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBigDefaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it still holds the ID that was not found.
      // Lookups stop at the first miss, so only that one is reported.
      id = R.id.home_big_default_tile_background;
      // findViewById searches rootView and its descendants and casts the result to the declared
      // type. A view with this ID but of another class fails with ClassCastException here instead
      // of reaching the null check.
      HomeMenuBackgroundView homeBigDefaultTileBackground = rootView.findViewById(id);
      if (homeBigDefaultTileBackground == null) {
        break missingId;
      }

      id = R.id.iv_home_big_default_default;
      ImageView ivHomeBigDefaultDefault = rootView.findViewById(id);
      if (ivHomeBigDefaultDefault == null) {
        break missingId;
      }

      id = R.id.iv_view_home_big_default_tile_bad_connection;
      ImageView ivViewHomeBigDefaultTileBadConnection = rootView.findViewById(id);
      if (ivViewHomeBigDefaultTileBadConnection == null) {
        break missingId;
      }

      id = R.id.iv_view_home_big_default_tile_discount;
      ImageView ivViewHomeBigDefaultTileDiscount = rootView.findViewById(id);
      if (ivViewHomeBigDefaultTileDiscount == null) {
        break missingId;
      }

      id = R.id.lottie_home_big_default_tile;
      LottieAnimationView lottieHomeBigDefaultTile = rootView.findViewById(id);
      if (lottieHomeBigDefaultTile == null) {
        break missingId;
      }

      id = R.id.tv_home_big_default_tile_badge;
      TextView tvHomeBigDefaultTileBadge = rootView.findViewById(id);
      if (tvHomeBigDefaultTileBadge == null) {
        break missingId;
      }

      id = R.id.tv_home_big_default_tile_title;
      TextView tvHomeBigDefaultTileTitle = rootView.findViewById(id);
      if (tvHomeBigDefaultTileTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_home_big_default_tile_discount;
      TextView tvViewHomeBigDefaultTileDiscount = rootView.findViewById(id);
      if (tvViewHomeBigDefaultTileDiscount == null) {
        break missingId;
      }

      id = R.id.tv_view_home_big_default_tile_remaining_time;
      CountDownLabel tvViewHomeBigDefaultTileRemainingTime = rootView.findViewById(id);
      if (tvViewHomeBigDefaultTileRemainingTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException even when all nine children exist.
      return new ViewHomeBigDefaultBinding((ConstraintLayout) rootView, homeBigDefaultTileBackground,
          ivHomeBigDefaultDefault, ivViewHomeBigDefaultTileBadConnection,
          ivViewHomeBigDefaultTileDiscount, lottieHomeBigDefaultTile, tvHomeBigDefaultTileBadge,
          tvHomeBigDefaultTileTitle, tvViewHomeBigDefaultTileDiscount,
          tvViewHomeBigDefaultTileRemainingTime);
    }
    // For example, if iv_view_home_big_default_tile_discount is absent, the first three lookups
    // succeed and the fourth breaks out with id still set to it. The message then ends with that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
