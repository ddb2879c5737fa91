/*
 * Wraps an inflated include_home_menu layout so callers reach its close image, eight menu text
 * views, the layout itself and one plain view through typed final fields instead of repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind looks up each
 * required child by id in a fixed order, then either builds the binding or throws with the first
 * id it could not find. The private constructor sets every field once, so an instance always
 * reflects the tree it was bound to.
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

public final class IncludeHomeMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ImageView found under dashboard_sheet_close.
   */
  @NonNull
  public final ImageView dashboardSheetClose;

  /**
   * Not looked up by id: bind stores the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout layoutHomeMenu;

  /**
   * Each TextView field below holds the child found under the snake_case form of its own name,
   * such as tv_home_menu_account for this one.
   */
  @NonNull
  public final TextView tvHomeMenuAccount;

  @NonNull
  public final TextView tvHomeMenuContact;

  @NonNull
  public final TextView tvHomeMenuHelp;

  @NonNull
  public final TextView tvHomeMenuMyFunbelote;

  @NonNull
  public final TextView tvHomeMenuQuestion;

  @NonNull
  public final TextView tvHomeMenuRanking;

  @NonNull
  public final TextView tvHomeMenuRules;

  @NonNull
  public final TextView tvHomeMenuSettings;

  /**
   * Found under R.id.view and typed only as View, so callers must cast it to use anything beyond
   * the base View methods.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private IncludeHomeMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dashboardSheetClose, @NonNull ConstraintLayout layoutHomeMenu,
      @NonNull TextView tvHomeMenuAccount, @NonNull TextView tvHomeMenuContact,
      @NonNull TextView tvHomeMenuHelp, @NonNull TextView tvHomeMenuMyFunbelote,
      @NonNull TextView tvHomeMenuQuestion, @NonNull TextView tvHomeMenuRanking,
      @NonNull TextView tvHomeMenuRules, @NonNull TextView tvHomeMenuSettings, @NonNull View view) {
    this.rootView = rootView;
    this.dashboardSheetClose = dashboardSheetClose;
    this.layoutHomeMenu = layoutHomeMenu;
    this.tvHomeMenuAccount = tvHomeMenuAccount;
    this.tvHomeMenuContact = tvHomeMenuContact;
    this.tvHomeMenuHelp = tvHomeMenuHelp;
    this.tvHomeMenuMyFunbelote = tvHomeMenuMyFunbelote;
    this.tvHomeMenuQuestion = tvHomeMenuQuestion;
    this.tvHomeMenuRanking = tvHomeMenuRanking;
    this.tvHomeMenuRules = tvHomeMenuRules;
    this.tvHomeMenuSettings = tvHomeMenuSettings;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the layout's root are not applied.
   */
  @NonNull
  public static IncludeHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the parent only supplies matching layout
    // params and the returned view is the new root rather than the parent.
    View root = inflater.inflate(R.layout.include_home_menu, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException before
      // any binding happens.
      parent.addView(root);
    }
    // Binding runs after attaching, so with attachToParent true the returned fields already point
    // at views inside the parent.
    return bind(root);
  }

  @NonNull
  public static IncludeHomeMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Any break leaves id holding the lookup that failed, and only that first missing view is
    // reported. For example, if tv_home_menu_help is absent, the first three lookups pass, and id
    // is still R.id.tv_home_menu_help at the break.
    missingId: {
      id = R.id.dashboard_sheet_close;
      // findViewById searches the root and all its descendants, and because the result goes into a
      // typed local, a view of the wrong class under this id throws ClassCastException instead of
      // breaking out.
      ImageView dashboardSheetClose = rootView.findViewById(id);
      if (dashboardSheetClose == null) {
        break missingId;
      }

      // The root itself is the menu layout.
      ConstraintLayout layoutHomeMenu = (ConstraintLayout) rootView;

      id = R.id.tv_home_menu_account;
      TextView tvHomeMenuAccount = rootView.findViewById(id);
      if (tvHomeMenuAccount == null) {
        break missingId;
      }

      id = R.id.tv_home_menu_contact;
      TextView tvHomeMenuContact = rootView.findViewById(id);
      if (tvHomeMenuContact == null) {
        break missingId;
      }

      id = R.id.tv_home_menu_help;
      TextView tvHomeMenuHelp = rootView.findViewById(id);
      if (tvHomeMenuHelp == null) {
        break missingId;
      }

      id = R.id.tv_home_menu_my_funbelote;
      TextView tvHomeMenuMyFunbelote = rootView.findViewById(id);
      if (tvHomeMenuMyFunbelote == null) {
        break missingId;
      }

      id = R.id.tv_home_menu_question;
      TextView tvHomeMenuQuestion = rootView.findViewById(id);
      if (tvHomeMenuQuestion == null) {
        break missingId;
      }

      id = R.id.tv_home_menu_ranking;
      TextView tvHomeMenuRanking = rootView.findViewById(id);
      if (tvHomeMenuRanking == null) {
        break missingId;
      }

      id = R.id.tv_home_menu_rules;
      TextView tvHomeMenuRules = rootView.findViewById(id);
      if (tvHomeMenuRules == null) {
        break missingId;
      }

      id = R.id.tv_home_menu_settings;
      TextView tvHomeMenuSettings = rootView.findViewById(id);
      if (tvHomeMenuSettings == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root was already cast right after the first lookup, so a root that is not a
      // ConstraintLayout fails there and never reaches this line.
      return new IncludeHomeMenuBinding((ConstraintLayout) rootView, dashboardSheetClose,
          layoutHomeMenu, tvHomeMenuAccount, tvHomeMenuContact, tvHomeMenuHelp, tvHomeMenuMyFunbelote,
          tvHomeMenuQuestion, tvHomeMenuRanking, tvHomeMenuRules, tvHomeMenuSettings, view);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows an entry such as id/tv_home_menu_help rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
