/*
 * Gives typed access to the nine child views of the view_home_default layout, which have the same
 * classes as the big default tile's children but different IDs. inflate creates the tree, and bind
 * resolves each child by ID before it builds the binding. getRoot returns the tree's root so it
 * can be placed on screen. A tree that lacks any of these IDs, or whose root is not a
 * ConstraintLayout, makes bind throw an exception instead of returning a binding.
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

public final class ViewHomeDefaultBinding implements ViewBinding {
  /**
   * The same object bind received, exposed through getRoot; the child fields all point into this
   * tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null once set, because the constructor is reached only after every lookup in bind has
   * succeeded.
   */
  @NonNull
  public final HomeMenuBackgroundView homeTileBackground;

  @NonNull
  public final ImageView ivHomeDefault;

  @NonNull
  public final ImageView ivViewHomeTileBadConnection;

  @NonNull
  public final ImageView ivViewHomeTileDiscount;

  @NonNull
  public final LottieAnimationView lottieHomeTile;

  @NonNull
  public final TextView tvHomeTileBadge;

  @NonNull
  public final TextView tvHomeTileTitle;

  @NonNull
  public final TextView tvViewHomeTileDiscount;

  @NonNull
  public final CountDownLabel tvViewHomeTileRemainingTime;

  /**
   * Reached only from bind, which has already checked each argument; it stores them without any
   * validation of its own.
   */
  private ViewHomeDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeMenuBackgroundView homeTileBackground, @NonNull ImageView ivHomeDefault,
      @NonNull ImageView ivViewHomeTileBadConnection, @NonNull ImageView ivViewHomeTileDiscount,
      @NonNull LottieAnimationView lottieHomeTile, @NonNull TextView tvHomeTileBadge,
      @NonNull TextView tvHomeTileTitle, @NonNull TextView tvViewHomeTileDiscount,
      @NonNull CountDownLabel tvViewHomeTileRemainingTime) {
    this.rootView = rootView;
    this.homeTileBackground = homeTileBackground;
    this.ivHomeDefault = ivHomeDefault;
    this.ivViewHomeTileBadConnection = ivViewHomeTileBadConnection;
    this.ivViewHomeTileDiscount = ivViewHomeTileDiscount;
    this.lottieHomeTile = lottieHomeTile;
    this.tvHomeTileBadge = tvHomeTileBadge;
    this.tvHomeTileTitle = tvHomeTileTitle;
    this.tvViewHomeTileDiscount = tvViewHomeTileDiscount;
    this.tvViewHomeTileRemainingTime = tvViewHomeTileRemainingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout parameters for the root, so whoever
    // adds getRoot to a container decides its sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Adding the root is done by the
    // next line, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeDefaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves id naming the view that was
      // missing.
      id = R.id.home_tile_background;
      HomeMenuBackgroundView homeTileBackground = rootView.findViewById(id);
      if (homeTileBackground == null) {
        break missingId;
      }

      id = R.id.iv_home_default;
      // The generic findViewById casts to ImageView. A view with this ID but of an unrelated class
      // throws ClassCastException on assignment.
      ImageView ivHomeDefault = rootView.findViewById(id);
      if (ivHomeDefault == null) {
        break missingId;
      }

      id = R.id.iv_view_home_tile_bad_connection;
      ImageView ivViewHomeTileBadConnection = rootView.findViewById(id);
      if (ivViewHomeTileBadConnection == null) {
        break missingId;
      }

      id = R.id.iv_view_home_tile_discount;
      ImageView ivViewHomeTileDiscount = rootView.findViewById(id);
      if (ivViewHomeTileDiscount == null) {
        break missingId;
      }

      id = R.id.lottie_home_tile;
      LottieAnimationView lottieHomeTile = rootView.findViewById(id);
      if (lottieHomeTile == null) {
        break missingId;
      }

      id = R.id.tv_home_tile_badge;
      TextView tvHomeTileBadge = rootView.findViewById(id);
      if (tvHomeTileBadge == null) {
        break missingId;
      }

      id = R.id.tv_home_tile_title;
      TextView tvHomeTileTitle = rootView.findViewById(id);
      if (tvHomeTileTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_home_tile_discount;
      TextView tvViewHomeTileDiscount = rootView.findViewById(id);
      if (tvViewHomeTileDiscount == null) {
        break missingId;
      }

      id = R.id.tv_view_home_tile_remaining_time;
      CountDownLabel tvViewHomeTileRemainingTime = rootView.findViewById(id);
      if (tvViewHomeTileRemainingTime == null) {
        break missingId;
      }

      // The root cast is the last requirement: a tree with all nine children still fails if its
      // root is not a ConstraintLayout.
      return new ViewHomeDefaultBinding((ConstraintLayout) rootView, homeTileBackground,
          ivHomeDefault, ivViewHomeTileBadConnection, ivViewHomeTileDiscount, lottieHomeTile,
          tvHomeTileBadge, tvHomeTileTitle, tvViewHomeTileDiscount, tvViewHomeTileRemainingTime);
    }
    // If tv_home_tile_title is missing, the six lookups before it succeed and the seventh breaks.
    // The message then names tv_home_tile_title, and later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
