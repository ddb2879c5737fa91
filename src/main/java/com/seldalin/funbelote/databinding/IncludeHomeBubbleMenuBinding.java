/*
 * Binds the home bubble-menu layout: three required text items under a ConstraintLayout root. The
 * root is also exposed as layoutHomeMenu. inflate builds the tree and passes it to bind. bind
 * resolves the three texts and then builds the object, or throws naming the first missing one.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class IncludeHomeBubbleMenuBinding implements ViewBinding {
  /**
   * Same object as layoutHomeMenu; bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id like the other fields. It is the root itself, so changing it changes what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutHomeMenu;

  @NonNull
  public final TextView tvHomeMenuContact;

  @NonNull
  public final TextView tvHomeMenuHelp;

  @NonNull
  public final TextView tvHomeMenuRules;

  /**
   * Private; only bind calls it, and only after all three text views were found.
   */
  private IncludeHomeBubbleMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutHomeMenu, @NonNull TextView tvHomeMenuContact,
      @NonNull TextView tvHomeMenuHelp, @NonNull TextView tvHomeMenuRules) {
    this.rootView = rootView;
    this.layoutHomeMenu = layoutHomeMenu;
    this.tvHomeMenuContact = tvHomeMenuContact;
    this.tvHomeMenuHelp = tvHomeMenuHelp;
    this.tvHomeMenuRules = tvHomeMenuRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached; the caller must add the returned root to a view hierarchy.
   */
  @NonNull
  public static IncludeHomeBubbleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeBubbleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attachment. The addView step attaches only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_home_bubble_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeBubbleMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only the three text views are searched. The menu layout is the root and needs no lookup, so
    // it can never be the reported id.
    missingId: {
      id = R.id.tv_home_menu_contact;
      TextView tvHomeMenuContact = rootView.findViewById(R.id.tv_home_menu_contact);
      if (tvHomeMenuContact == null) {
        break missingId;
      }

      id = R.id.tv_home_menu_help;
      TextView tvHomeMenuHelp = rootView.findViewById(R.id.tv_home_menu_help);
      if (tvHomeMenuHelp == null) {
        break missingId;
      }

      id = R.id.tv_home_menu_rules;
      TextView tvHomeMenuRules = rootView.findViewById(R.id.tv_home_menu_rules);
      if (tvHomeMenuRules == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for layoutHomeMenu. If it is not a
      // ConstraintLayout, the first cast throws ClassCastException.
      return new IncludeHomeBubbleMenuBinding((ConstraintLayout) rootView,
          (ConstraintLayout) rootView, tvHomeMenuContact, tvHomeMenuHelp, tvHomeMenuRules);
    }
    // id is the text view id whose lookup returned null, for example tv_home_menu_help if contact
    // was found but help was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
