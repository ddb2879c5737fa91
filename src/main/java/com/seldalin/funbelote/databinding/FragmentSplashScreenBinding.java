/*
 * Binds the splash screen layout: a Lottie animation view, a background image and a text view
 * under a ConstraintLayout root. Both inflate overloads lead into bind, which resolves the three
 * children in a fixed order before building the instance.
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

public final class FragmentSplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animSplashScreen;

  @NonNull
  public final ImageView ivSplashScreenBackground;

  @NonNull
  public final TextView tvSplashScreen;

  private FragmentSplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animSplashScreen,
      @NonNull ImageView ivSplashScreenBackground, @NonNull TextView tvSplashScreen) {
    this.rootView = rootView;
    this.animSplashScreen = animSplashScreen;
    this.ivSplashScreenBackground = ivSplashScreenBackground;
    this.tvSplashScreen = tvSplashScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching is left to addView below, which runs only when
    // requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first of anim_splash_screen,
   * iv_splash_screen_background and tv_splash_screen that is absent, checked in that order. A root
   * that is not a ConstraintLayout fails at the cast instead.
   */
  @NonNull
  public static FragmentSplashScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.anim_splash_screen;
      LottieAnimationView animSplashScreen = rootView.findViewById(id);
      if (animSplashScreen == null) {
        break missingId;
      }

      id = R.id.iv_splash_screen_background;
      ImageView ivSplashScreenBackground = rootView.findViewById(id);
      if (ivSplashScreenBackground == null) {
        break missingId;
      }

      id = R.id.tv_splash_screen;
      TextView tvSplashScreen = rootView.findViewById(id);
      if (tvSplashScreen == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views, so every public field is non-null as
      // annotated.
      return new FragmentSplashScreenBinding((ConstraintLayout) rootView, animSplashScreen,
          ivSplashScreenBackground, tvSplashScreen);
    }
    // id still holds the ID assigned just before the break, which is the view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
