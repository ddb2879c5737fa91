/*
 * Binds the sub-menu layout, a MotionLayout root containing a back button, an included user
 * footer, a loading animation, a Lottie animation, a home menu view, a game mode toggle, a title
 * and a header view. bind resolves the children in a fixed order and builds the binding only when
 * all are present. The footer gets its own IncludeUserFooterBinding built from the included view,
 * so its inner views are reached through that nested object. Both inflate overloads end in bind.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.GameModeToggleView;
import com.seldalin.funbelote.presentation.ui.LoadingAnimationView;
import com.seldalin.funbelote.presentation.ui.homemenu.HomeMenuView;

public final class FragmentSubMenuBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final BackButtonView backSubMenu;

  /**
   * Same object as rootView, not a separate child, because bind assigns the root itself here.
   */
  @NonNull
  public final MotionLayout clSubMenu;

  /**
   * Nested binding for the included footer layout rather than a plain view.
   */
  @NonNull
  public final IncludeUserFooterBinding includeSubMenuUserFooter;

  @NonNull
  public final LoadingAnimationView loadingSubMenu;

  @NonNull
  public final LottieAnimationView lottieSubMenu;

  @NonNull
  public final HomeMenuView subMenuHomeView;

  @NonNull
  public final GameModeToggleView toggleSubMenu;

  @NonNull
  public final TextView tvSubMenuTitle;

  @NonNull
  public final View viewSubMenuHeader;

  private FragmentSubMenuBinding(@NonNull MotionLayout rootView,
      @NonNull BackButtonView backSubMenu, @NonNull MotionLayout clSubMenu,
      @NonNull IncludeUserFooterBinding includeSubMenuUserFooter,
      @NonNull LoadingAnimationView loadingSubMenu, @NonNull LottieAnimationView lottieSubMenu,
      @NonNull HomeMenuView subMenuHomeView, @NonNull GameModeToggleView toggleSubMenu,
      @NonNull TextView tvSubMenuTitle, @NonNull View viewSubMenuHeader) {
    this.rootView = rootView;
    this.backSubMenu = backSubMenu;
    this.clSubMenu = clSubMenu;
    this.includeSubMenuUserFooter = includeSubMenuUserFooter;
    this.loadingSubMenu = loadingSubMenu;
    this.lottieSubMenu = lottieSubMenu;
    this.subMenuHomeView = subMenuHomeView;
    this.toggleSubMenu = toggleSubMenu;
    this.tvSubMenuTitle = tvSubMenuTitle;
    this.viewSubMenuHeader = viewSubMenuHeader;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, which runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_sub_menu;
      BackButtonView backSubMenu = rootView.findViewById(id);
      if (backSubMenu == null) {
        break missingId;
      }

      // The root itself serves as this view, so there is no lookup, no null check and no change to
      // id. The cast throws ClassCastException for a root of another type.
      MotionLayout clSubMenu = (MotionLayout) rootView;

      id = R.id.include_sub_menu_user_footer;
      // Finds the root of the included footer by its include ID, and the null check ensures the
      // nested bind is given a real view.
      View includeSubMenuUserFooter = rootView.findViewById(id);
      if (includeSubMenuUserFooter == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so it happens even if a view checked
      // afterwards is missing and this method then throws.
      IncludeUserFooterBinding binding_includeSubMenuUserFooter = IncludeUserFooterBinding.bind(includeSubMenuUserFooter);

      id = R.id.loading_sub_menu;
      LoadingAnimationView loadingSubMenu = rootView.findViewById(id);
      if (loadingSubMenu == null) {
        break missingId;
      }

      id = R.id.lottie_sub_menu;
      LottieAnimationView lottieSubMenu = rootView.findViewById(id);
      if (lottieSubMenu == null) {
        break missingId;
      }

      id = R.id.sub_menu_home_view;
      HomeMenuView subMenuHomeView = rootView.findViewById(id);
      if (subMenuHomeView == null) {
        break missingId;
      }

      id = R.id.toggle_sub_menu;
      GameModeToggleView toggleSubMenu = rootView.findViewById(id);
      if (toggleSubMenu == null) {
        break missingId;
      }

      id = R.id.tv_sub_menu_title;
      TextView tvSubMenuTitle = rootView.findViewById(id);
      if (tvSubMenuTitle == null) {
        break missingId;
      }

      id = R.id.view_sub_menu_header;
      View viewSubMenuHeader = rootView.findViewById(id);
      if (viewSubMenuHeader == null) {
        break missingId;
      }

      // rootView is passed both as the root and as clSubMenu, so getRoot and clSubMenu return the
      // same MotionLayout.
      return new FragmentSubMenuBinding((MotionLayout) rootView, backSubMenu, clSubMenu,
          binding_includeSubMenuUserFooter, loadingSubMenu, lottieSubMenu, subMenuHomeView,
          toggleSubMenu, tvSubMenuTitle, viewSubMenuHeader);
    }
    // id still holds the last ID assigned before the break. For example, it is
    // R.id.view_sub_menu_header if only the header is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
