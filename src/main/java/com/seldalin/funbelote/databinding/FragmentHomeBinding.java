/*
 * Binds the home screen layout's views to typed fields, either by inflating the layout or by
 * searching an existing view tree. Both inflate overloads end in bind. bind looks each id up under
 * the root, stops at the first required view that is absent and throws with that id's resource
 * name, and otherwise passes every found view to the private constructor. Views typed @Nullable
 * (the barrier, both guidelines, the settings icon, the welcome text and the two included menus)
 * stay null when absent, so callers must check them before use.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.CoinView;
import com.seldalin.funbelote.presentation.ui.GameModeToggleView;
import com.seldalin.funbelote.presentation.ui.LadderInfoView;
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView;
import com.seldalin.funbelote.presentation.ui.homemenu.HomeMenuView;

/**
 * Holds one reference per view found: fourteen required, seven optional, plus the root. All are
 * final and set once in the constructor, so a field keeps the view found at bind time even if the
 * tree changes later.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AvatarView avatarHome;

  /**
   * May be null because bind accepts a root with no view of this id.
   */
  @Nullable
  public final Barrier barrierHomeHeader;

  @NonNull
  public final BottomNavigationView bottomNavHome;

  @NonNull
  public final MotionLayout clHome;

  @NonNull
  public final CoinView coinHome;

  @Nullable
  public final Guideline guideline2;

  @Nullable
  public final Guideline guideline3;

  @NonNull
  public final HomeMenuView homeView;

  /**
   * Wraps the included menu in its own binding. It is null when the root has no view with this id,
   * and then none of the include's inner views are reachable through this binding.
   */
  @Nullable
  public final IncludeHomeMenuBinding includeHomeMenu;

  @Nullable
  public final IncludeHomeBubbleMenuBinding includeHomeMenuBubble;

  @NonNull
  public final ImageView ivHomeAdmin;

  @NonNull
  public final ImageView ivHomeNotification;

  @Nullable
  public final ImageView ivHomeSettings;

  @NonNull
  public final LadderInfoView ladderInfoHome;

  @NonNull
  public final GameModeToggleView toggleHomeMode;

  @NonNull
  public final TextView tvHomeCoinTitle;

  @NonNull
  public final TextView tvHomeNotificationNumber;

  @Nullable
  public final TextView tvHomeWelcome;

  @NonNull
  public final View viewHomeHeader;

  @NonNull
  public final View viewHomeHeaderEnd;

  @NonNull
  public final View viewHomeNotificationBadge;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AvatarView avatarHome, @Nullable Barrier barrierHomeHeader,
      @NonNull BottomNavigationView bottomNavHome, @NonNull MotionLayout clHome,
      @NonNull CoinView coinHome, @Nullable Guideline guideline2, @Nullable Guideline guideline3,
      @NonNull HomeMenuView homeView, @Nullable IncludeHomeMenuBinding includeHomeMenu,
      @Nullable IncludeHomeBubbleMenuBinding includeHomeMenuBubble, @NonNull ImageView ivHomeAdmin,
      @NonNull ImageView ivHomeNotification, @Nullable ImageView ivHomeSettings,
      @NonNull LadderInfoView ladderInfoHome, @NonNull GameModeToggleView toggleHomeMode,
      @NonNull TextView tvHomeCoinTitle, @NonNull TextView tvHomeNotificationNumber,
      @Nullable TextView tvHomeWelcome, @NonNull View viewHomeHeader,
      @NonNull View viewHomeHeaderEnd, @NonNull View viewHomeNotificationBadge) {
    this.rootView = rootView;
    this.avatarHome = avatarHome;
    this.barrierHomeHeader = barrierHomeHeader;
    this.bottomNavHome = bottomNavHome;
    this.clHome = clHome;
    this.coinHome = coinHome;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.homeView = homeView;
    this.includeHomeMenu = includeHomeMenu;
    this.includeHomeMenuBubble = includeHomeMenuBubble;
    this.ivHomeAdmin = ivHomeAdmin;
    this.ivHomeNotification = ivHomeNotification;
    this.ivHomeSettings = ivHomeSettings;
    this.ladderInfoHome = ladderInfoHome;
    this.toggleHomeMode = toggleHomeMode;
    this.tvHomeCoinTitle = tvHomeCoinTitle;
    this.tvHomeNotificationNumber = tvHomeNotificationNumber;
    this.tvHomeWelcome = tvHomeWelcome;
    this.viewHomeHeader = viewHomeHeader;
    this.viewHomeHeaderEnd = viewHomeHeaderEnd;
    this.viewHomeNotificationBadge = viewHomeNotificationBadge;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but passes false so it
    // attaches nothing itself; attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Labeled block: each failed required lookup breaks out while id still holds that lookup's
    // resource id. For example, if avatar_home is found but bottom_nav_home is not, the break
    // happens with id equal to R.id.bottom_nav_home, the message names that resource, and no later
    // view is searched.
    missingId: {
      id = R.id.avatar_home;
      AvatarView avatarHome = rootView.findViewById(id);
      if (avatarHome == null) {
        break missingId;
      }

      id = R.id.barrier_home_header;
      // Optional, with no null check, so a missing barrier passes null to the constructor. id is
      // reassigned before the next possible break, so an optional id never reaches the error
      // message.
      Barrier barrierHomeHeader = rootView.findViewById(id);

      id = R.id.bottom_nav_home;
      BottomNavigationView bottomNavHome = rootView.findViewById(id);
      if (bottomNavHome == null) {
        break missingId;
      }

      id = R.id.cl_home;
      MotionLayout clHome = rootView.findViewById(id);
      if (clHome == null) {
        break missingId;
      }

      id = R.id.coin_home;
      CoinView coinHome = rootView.findViewById(id);
      if (coinHome == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);

      id = R.id.home_view;
      HomeMenuView homeView = rootView.findViewById(id);
      if (homeView == null) {
        break missingId;
      }

      id = R.id.include_home_menu;
      // Looked up as a plain View and wrapped by IncludeHomeMenuBinding.bind only when found, so
      // an absent include yields a null field rather than an error.
      View includeHomeMenu = rootView.findViewById(id);
      IncludeHomeMenuBinding binIncludeHomeMenu = null;
      if (includeHomeMenu != null) {
        binIncludeHomeMenu = IncludeHomeMenuBinding.bind(includeHomeMenu);
      }

      id = R.id.include_home_menu_bubble;
      View includeHomeMenuBubble = rootView.findViewById(id);
      IncludeHomeBubbleMenuBinding binIncludeHomeMenuBubble = null;
      if (includeHomeMenuBubble != null) {
        binIncludeHomeMenuBubble = IncludeHomeBubbleMenuBinding.bind(includeHomeMenuBubble);
      }

      id = R.id.iv_home_admin;
      ImageView ivHomeAdmin = rootView.findViewById(id);
      if (ivHomeAdmin == null) {
        break missingId;
      }

      id = R.id.iv_home_notification;
      ImageView ivHomeNotification = rootView.findViewById(id);
      if (ivHomeNotification == null) {
        break missingId;
      }

      id = R.id.iv_home_settings;
      // Optional, so a root without this id still binds and the field is null.
      ImageView ivHomeSettings = rootView.findViewById(id);

      id = R.id.ladder_info_home;
      LadderInfoView ladderInfoHome = rootView.findViewById(id);
      if (ladderInfoHome == null) {
        break missingId;
      }

      id = R.id.toggle_home_mode;
      GameModeToggleView toggleHomeMode = rootView.findViewById(id);
      if (toggleHomeMode == null) {
        break missingId;
      }

      id = R.id.tv_home_coin_title;
      TextView tvHomeCoinTitle = rootView.findViewById(id);
      if (tvHomeCoinTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_notification_number;
      TextView tvHomeNotificationNumber = rootView.findViewById(id);
      if (tvHomeNotificationNumber == null) {
        break missingId;
      }

      id = R.id.tv_home_welcome;
      TextView tvHomeWelcome = rootView.findViewById(id);

      id = R.id.view_home_header;
      View viewHomeHeader = rootView.findViewById(id);
      if (viewHomeHeader == null) {
        break missingId;
      }

      id = R.id.view_home_header_end;
      View viewHomeHeaderEnd = rootView.findViewById(id);
      if (viewHomeHeaderEnd == null) {
        break missingId;
      }

      id = R.id.view_home_notification_badge;
      View viewHomeNotificationBadge = rootView.findViewById(id);
      if (viewHomeNotificationBadge == null) {
        break missingId;
      }

      // Reached only after all fourteen required lookups succeed, so every @NonNull argument here
      // is non-null.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, avatarHome, barrierHomeHeader,
          bottomNavHome, clHome, coinHome, guideline2, guideline3, homeView, binIncludeHomeMenu,
          binIncludeHomeMenuBubble, ivHomeAdmin, ivHomeNotification, ivHomeSettings,
          ladderInfoHome, toggleHomeMode, tvHomeCoinTitle, tvHomeNotificationNumber, tvHomeWelcome,
          viewHomeHeader, viewHomeHeaderEnd, viewHomeNotificationBadge);
    }
    // Reached only through a break, so id is the first required id found missing. getResourceName
    // turns it into its package:type/name string, and throws Resources.NotFoundException instead
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the readable resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
