/*
 * Holds typed references to the five child views of the view_circle_button layout, so callers can
 * reach them without repeated lookups. Callers either call inflate, which builds the hierarchy and
 * passes its root to bind, or call bind directly on a view already built from that layout. bind
 * looks up each child by id, and the private constructor only stores what bind found. All fields
 * are final and set once, so each instance describes exactly one hierarchy.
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

public final class ViewCircleButtonBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. bind casts the given view to ConstraintLayout, so binding any
   * other kind of root throws ClassCastException before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeCircleButton;

  @NonNull
  public final TextView tvCircleButtonBadge;

  @NonNull
  public final TextView tvHomeCircleButtonTitle;

  @NonNull
  public final View viewHomeCircleButton;

  @NonNull
  public final View viewHomeCircleButtonBadge;

  private ViewCircleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeCircleButton, @NonNull TextView tvCircleButtonBadge,
      @NonNull TextView tvHomeCircleButtonTitle, @NonNull View viewHomeCircleButton,
      @NonNull View viewHomeCircleButtonBadge) {
    this.rootView = rootView;
    this.ivHomeCircleButton = ivHomeCircleButton;
    this.tvCircleButtonBadge = tvCircleButtonBadge;
    this.tvHomeCircleButtonTitle = tvHomeCircleButtonTitle;
    this.viewHomeCircleButton = viewHomeCircleButton;
    this.viewHomeCircleButtonBadge = viewHomeCircleButtonBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent-specific layout params and is not attached;
   * the caller must add it to a container itself.
   */
  @NonNull
  public static ViewCircleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, then attaches with addView only if asked. Passing parent
   * still lets the inflater create layout params that suit it. When attachToParent is true, parent
   * must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ViewCircleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_circle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in 'id'.
    int id;
    missingId: {
      id = R.id.iv_home_circle_button;
      ImageView ivHomeCircleButton = rootView.findViewById(id);
      if (ivHomeCircleButton == null) {
        break missingId;
      }

      id = R.id.tv_circle_button_badge;
      TextView tvCircleButtonBadge = rootView.findViewById(id);
      if (tvCircleButtonBadge == null) {
        break missingId;
      }

      id = R.id.tv_home_circle_button_title;
      TextView tvHomeCircleButtonTitle = rootView.findViewById(id);
      if (tvHomeCircleButtonTitle == null) {
        break missingId;
      }

      id = R.id.view_home_circle_button;
      View viewHomeCircleButton = rootView.findViewById(id);
      if (viewHomeCircleButton == null) {
        break missingId;
      }

      id = R.id.view_home_circle_button_badge;
      View viewHomeCircleButtonBadge = rootView.findViewById(id);
      if (viewHomeCircleButtonBadge == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; every failed lookup leaves the block
      // before this point.
      return new ViewCircleButtonBinding((ConstraintLayout) rootView, ivHomeCircleButton,
          tvCircleButtonBadge, tvHomeCircleButtonTitle, viewHomeCircleButton,
          viewHomeCircleButtonBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order, so the message names only the first gap. If both
    // tv_circle_button_badge and view_home_circle_button are missing, only tv_circle_button_badge
    // is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
