/*
 * Wraps the loading animation layout, whose binding exposes only its FrameLayout root and no child
 * views, so inflate and bind do no id lookups.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class FragmentLoadingAnimationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentLoadingAnimationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_loading_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingAnimationBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root fails here with the message "rootView". A non-null
    // root that is not a FrameLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentLoadingAnimationBinding((FrameLayout) rootView);
  }
}
