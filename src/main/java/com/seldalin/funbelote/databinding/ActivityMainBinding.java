/*
 * Wraps the root FrameLayout of the activity_main layout and keeps typed references to its beta
 * banner, navigation host container, parallax background, top notification view and ping label.
 * Both inflate methods build the tree and pass its root to bind. bind can also be called on a tree
 * inflated elsewhere. It finds each child by id and throws a NullPointerException naming the first
 * one it cannot find. Every reference is final, so an instance stays tied to the tree it was built
 * from.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.ParallaxBackgroundView;
import com.seldalin.funbelote.presentation.ui.TopNotificationView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same object as flMain; getRoot returns it with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMain;

  /**
   * A nested binding built from the view with id include_main_beta, not a plain view.
   */
  @NonNull
  public final IncludeBetaBannerBinding includeMainBeta;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ParallaxBackgroundView parallaxBackgroundMain;

  @NonNull
  public final TopNotificationView topNotificationMain;

  @NonNull
  public final TextView tvMainPing;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMain,
      @NonNull IncludeBetaBannerBinding includeMainBeta,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull ParallaxBackgroundView parallaxBackgroundMain,
      @NonNull TopNotificationView topNotificationMain, @NonNull TextView tvMainPing) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.includeMainBeta = includeMainBeta;
    this.navHostFragment = navHostFragment;
    this.parallaxBackgroundMain = parallaxBackgroundMain;
    this.topNotificationMain = topNotificationMain;
    this.tvMainPing = tvMainPing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root. Attaching is done by
    // hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The root itself is taken as flMain. A root of another class fails this cast with
      // ClassCastException rather than the missing-view error.
      FrameLayout flMain = (FrameLayout) rootView;

      id = R.id.include_main_beta;
      View includeMainBeta = rootView.findViewById(id);
      if (includeMainBeta == null) {
        break missingId;
      }
      // Only the presence of the included root is checked here; what it contains is left to
      // IncludeBetaBannerBinding.bind.
      IncludeBetaBannerBinding binding_includeMainBeta = IncludeBetaBannerBinding.bind(includeMainBeta);

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = rootView.findViewById(id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.parallax_background_main;
      ParallaxBackgroundView parallaxBackgroundMain = rootView.findViewById(id);
      if (parallaxBackgroundMain == null) {
        break missingId;
      }

      id = R.id.top_notification_main;
      TopNotificationView topNotificationMain = rootView.findViewById(id);
      if (topNotificationMain == null) {
        break missingId;
      }

      id = R.id.tv_main_ping;
      TextView tvMainPing = rootView.findViewById(id);
      if (tvMainPing == null) {
        break missingId;
      }

      return new ActivityMainBinding(flMain, flMain, binding_includeMainBeta, navHostFragment,
          parallaxBackgroundMain, topNotificationMain, tvMainPing);
    }
    // getResourceName gives the full name, such as com.seldalin.funbelote:id/tv_main_ping, which
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
