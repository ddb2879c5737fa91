/*
 * Binds the view_medium_button layout, whose root LinearLayout is also exposed as one of the bound
 * views. bind finds the icon and the text by id and throws if either is missing.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class ViewMediumButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMediumButtonIcon;

  /**
   * Same object as the root returned by getRoot; bind fills both from one cast of the given view.
   */
  @NonNull
  public final LinearLayout llMediumButton;

  @NonNull
  public final TextView tvMediumButton;

  private ViewMediumButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMediumButtonIcon, @NonNull LinearLayout llMediumButton,
      @NonNull TextView tvMediumButton) {
    this.rootView = rootView;
    this.ivMediumButtonIcon = ivMediumButtonIcon;
    this.llMediumButton = llMediumButton;
    this.tvMediumButton = tvMediumButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediumButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediumButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_medium_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two ids are searched: the icon and the text. The row is the root itself, so it can never
   * be reported as missing.
   */
  @NonNull
  public static ViewMediumButtonBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.iv_medium_button_icon;
      ImageView ivMediumButtonIcon = rootView.findViewById(id);
      if (ivMediumButtonIcon == null) {
        break missingId;
      }

      // No id is set because nothing is searched. A root that is not a LinearLayout throws
      // ClassCastException here, after a missing icon would already have been reported but before
      // the text lookup.
      LinearLayout llMediumButton = (LinearLayout) rootView;

      id = R.id.tv_medium_button;
      TextView tvMediumButton = rootView.findViewById(id);
      if (tvMediumButton == null) {
        break missingId;
      }

      return new ViewMediumButtonBinding((LinearLayout) rootView, ivMediumButtonIcon, llMediumButton,
          tvMediumButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
