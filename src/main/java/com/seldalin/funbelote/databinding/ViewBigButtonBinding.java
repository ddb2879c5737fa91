/*
 * Binds the view_big_button layout, holding an image, a Lottie animation view, two text views and
 * a plain badge view. Both inflate overloads inflate the layout and pass the root to bind, which
 * can also wrap a view inflated elsewhere. bind requires all five children in a fixed order and
 * throws on the first one absent. Only a complete set reaches the private constructor, so each
 * public field is non-null.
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

public final class ViewBigButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeButton;

  /**
   * LottieAnimationView comes from the Lottie library, and bind requires it like the other
   * children.
   */
  @NonNull
  public final LottieAnimationView lottieHomeButton;

  @NonNull
  public final TextView tvBigButtonBadge;

  @NonNull
  public final TextView tvHomeButtonTitle;

  /**
   * Declared as plain View, so any widget type with this ID passes bind.
   */
  @NonNull
  public final View viewBigButtonBadge;

  private ViewBigButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHomeButton,
      @NonNull LottieAnimationView lottieHomeButton, @NonNull TextView tvBigButtonBadge,
      @NonNull TextView tvHomeButtonTitle, @NonNull View viewBigButtonBadge) {
    this.rootView = rootView;
    this.ivHomeButton = ivHomeButton;
    this.lottieHomeButton = lottieHomeButton;
    this.tvBigButtonBadge = tvBigButtonBadge;
    this.tvHomeButtonTitle = tvHomeButtonTitle;
    this.viewBigButtonBadge = viewBigButtonBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBigButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBigButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the root's layout params be generated for it. Attach stays false so
    // the root, not the parent, is returned.
    View root = inflater.inflate(R.layout.view_big_button, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is invoked on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBigButtonBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Setting id before each lookup means a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.iv_home_button;
      ImageView ivHomeButton = rootView.findViewById(id);
      if (ivHomeButton == null) {
        break missingId;
      }

      // The declared type fixes the cast, so a view with this ID of another class throws
      // ClassCastException rather than breaking out.
      id = R.id.lottie_home_button;
      LottieAnimationView lottieHomeButton = rootView.findViewById(id);
      if (lottieHomeButton == null) {
        break missingId;
      }

      id = R.id.tv_big_button_badge;
      TextView tvBigButtonBadge = rootView.findViewById(id);
      if (tvBigButtonBadge == null) {
        break missingId;
      }

      id = R.id.tv_home_button_title;
      TextView tvHomeButtonTitle = rootView.findViewById(id);
      if (tvHomeButtonTitle == null) {
        break missingId;
      }

      id = R.id.view_big_button_badge;
      View viewBigButtonBadge = rootView.findViewById(id);
      if (viewBigButtonBadge == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root cast throws if the layout root is not a
      // ConstraintLayout.
      return new ViewBigButtonBinding((ConstraintLayout) rootView, ivHomeButton, lottieHomeButton,
          tvBigButtonBadge, tvHomeButtonTitle, viewBigButtonBadge);
    }
    // Only reached by a break, and reports the unresolved ID by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
