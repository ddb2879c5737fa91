/*
 * Binds the beta-banner layout: a ConstraintLayout root with one required child, view2. inflate
 * builds the tree and passes its root to bind. bind either returns the binding or throws with the
 * child's resource name.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class IncludeBetaBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View view2;

  private IncludeBetaBannerBinding(@NonNull ConstraintLayout rootView, @NonNull View view2) {
    this.rootView = rootView;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBetaBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBetaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_beta_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one child there is no labeled block. The single null check throws directly with
   * R.id.view2 as the reported id.
   */
  @NonNull
  public static IncludeBetaBannerBinding bind(@NonNull View rootView) {
    View view2 = rootView.findViewById(R.id.view2);
    if (view2 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.view2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to ConstraintLayout; a root of another type throws ClassCastException here.
    return new IncludeBetaBannerBinding((ConstraintLayout) rootView, view2);
  }
}
