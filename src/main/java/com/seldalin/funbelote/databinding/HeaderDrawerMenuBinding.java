/*
 * Binds the drawer-menu header layout, which holds a back image button and a title text under a
 * ConstraintLayout root. inflate creates the tree, optionally adds it to a parent, and hands it to
 * bind. bind checks both children and either returns the binding or throws naming the first one
 * not found.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class HeaderDrawerMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibDrawerMenuBack;

  @NonNull
  public final TextView tvDrawerMenuTitle;

  /**
   * Private; the only caller is bind, after both lookups have succeeded.
   */
  private HeaderDrawerMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibDrawerMenuBack, @NonNull TextView tvDrawerMenuTitle) {
    this.rootView = rootView;
    this.ibDrawerMenuBack = ibDrawerMenuBack;
    this.tvDrawerMenuTitle = tvDrawerMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the addView step. That step
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_drawer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDrawerMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The back button is checked first, so if both views are absent the error names
    // ib_drawer_menu_back.
    missingId: {
      id = R.id.ib_drawer_menu_back;
      ImageButton ibDrawerMenuBack = rootView.findViewById(R.id.ib_drawer_menu_back);
      if (ibDrawerMenuBack == null) {
        break missingId;
      }

      id = R.id.tv_drawer_menu_title;
      TextView tvDrawerMenuTitle = rootView.findViewById(R.id.tv_drawer_menu_title);
      if (tvDrawerMenuTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new HeaderDrawerMenuBinding((ConstraintLayout) rootView, ibDrawerMenuBack,
          tvDrawerMenuTitle);
    }
    // id holds whichever of the two ids was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
