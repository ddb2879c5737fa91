/*
 * Binds the login layout's views to typed fields so callers can reach each widget without looking
 * it up again. A caller either inflates the layout, optionally adds it to a parent and binds it,
 * or passes an already inflated root straight to bind. bind looks up each required child by id in
 * a fixed order and stops at the first one it cannot find, throwing an error that names that id.
 * Only when every lookup succeeds does it build the holder, whose fields are set once in the
 * constructor and never change afterwards.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

/**
 * Holds one reference per required child of the login layout, plus the root. It can only be
 * created through bind, so every field is non-null once an instance exists.
 */
public final class FragmentLoginFunBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView backBtLoginFun;

  @NonNull
  public final MediumButtonView btLoginFunConnect;

  @NonNull
  public final TextInputEditText etLoginFunEmail;

  @NonNull
  public final TextInputEditText etLoginFunPassword;

  @NonNull
  public final ImageView ivLoginFunPopup;

  @NonNull
  public final ImageButton ivLoginFunPopupClose;

  @NonNull
  public final TextInputLayout tilLoginFunEmail;

  @NonNull
  public final TextInputLayout tilLoginFunPassword;

  @NonNull
  public final TextView tvLoginFunPasswordForget;

  @NonNull
  public final TextView tvLoginFunPopupBody;

  @NonNull
  public final TextView tvLoginFunPopupTitle;

  @NonNull
  public final TextView tvLoginFunTitle;

  @NonNull
  public final View viewLoginFunBackground;

  /**
   * Private, so every instance has passed through bind's null checks. It stores each reference as
   * given and does no checks of its own.
   */
  private FragmentLoginFunBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonView backBtLoginFun, @NonNull MediumButtonView btLoginFunConnect,
      @NonNull TextInputEditText etLoginFunEmail, @NonNull TextInputEditText etLoginFunPassword,
      @NonNull ImageView ivLoginFunPopup, @NonNull ImageButton ivLoginFunPopupClose,
      @NonNull TextInputLayout tilLoginFunEmail, @NonNull TextInputLayout tilLoginFunPassword,
      @NonNull TextView tvLoginFunPasswordForget, @NonNull TextView tvLoginFunPopupBody,
      @NonNull TextView tvLoginFunPopupTitle, @NonNull TextView tvLoginFunTitle,
      @NonNull View viewLoginFunBackground) {
    this.rootView = rootView;
    this.backBtLoginFun = backBtLoginFun;
    this.btLoginFunConnect = btLoginFunConnect;
    this.etLoginFunEmail = etLoginFunEmail;
    this.etLoginFunPassword = etLoginFunPassword;
    this.ivLoginFunPopup = ivLoginFunPopup;
    this.ivLoginFunPopupClose = ivLoginFunPopupClose;
    this.tilLoginFunEmail = tilLoginFunEmail;
    this.tilLoginFunPassword = tilLoginFunPassword;
    this.tvLoginFunPasswordForget = tvLoginFunPasswordForget;
    this.tvLoginFunPopupBody = tvLoginFunPopupBody;
    this.tvLoginFunPopupTitle = tvLoginFunPopupTitle;
    this.tvLoginFunTitle = tvLoginFunTitle;
    this.viewLoginFunBackground = viewLoginFunBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentLoginFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Inflating with attach set to true would return
    // the parent instead of the new layout's top view, so the view is added by hand below and root
    // stays the view that bind expects.
    View root = inflater.inflate(R.layout.fragment_login_fun, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that was inflated from the login layout elsewhere. The root itself must be a
   * ConstraintLayout, or the cast when the holder is built throws ClassCastException.
   */
  @NonNull
  public static FragmentLoginFunBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the next id into id before the lookup. When a lookup returns null and the
    // break leaves this block, id still holds the id of the missing view.
    missingId: {
      // findViewById searches the root and all its descendants, so a view with this id anywhere
      // under the root is accepted.
      id = R.id.back_bt_login_fun;
      BackButtonView backBtLoginFun = rootView.findViewById(id);
      if (backBtLoginFun == null) {
        break missingId;
      }

      id = R.id.bt_login_fun_connect;
      MediumButtonView btLoginFunConnect = rootView.findViewById(id);
      if (btLoginFunConnect == null) {
        break missingId;
      }

      id = R.id.et_login_fun_email;
      TextInputEditText etLoginFunEmail = rootView.findViewById(id);
      if (etLoginFunEmail == null) {
        break missingId;
      }

      id = R.id.et_login_fun_password;
      TextInputEditText etLoginFunPassword = rootView.findViewById(id);
      if (etLoginFunPassword == null) {
        break missingId;
      }

      id = R.id.iv_login_fun_popup;
      ImageView ivLoginFunPopup = rootView.findViewById(id);
      if (ivLoginFunPopup == null) {
        break missingId;
      }

      id = R.id.iv_login_fun_popup_close;
      ImageButton ivLoginFunPopupClose = rootView.findViewById(id);
      if (ivLoginFunPopupClose == null) {
        break missingId;
      }

      id = R.id.til_login_fun_email;
      TextInputLayout tilLoginFunEmail = rootView.findViewById(id);
      if (tilLoginFunEmail == null) {
        break missingId;
      }

      id = R.id.til_login_fun_password;
      TextInputLayout tilLoginFunPassword = rootView.findViewById(id);
      if (tilLoginFunPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_fun_password_forget;
      TextView tvLoginFunPasswordForget = rootView.findViewById(id);
      if (tvLoginFunPasswordForget == null) {
        break missingId;
      }

      id = R.id.tv_login_fun_popup_body;
      TextView tvLoginFunPopupBody = rootView.findViewById(id);
      if (tvLoginFunPopupBody == null) {
        break missingId;
      }

      id = R.id.tv_login_fun_popup_title;
      TextView tvLoginFunPopupTitle = rootView.findViewById(id);
      if (tvLoginFunPopupTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_fun_title;
      TextView tvLoginFunTitle = rootView.findViewById(id);
      if (tvLoginFunTitle == null) {
        break missingId;
      }

      id = R.id.view_login_fun_background;
      View viewLoginFunBackground = rootView.findViewById(id);
      if (viewLoginFunBackground == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new FragmentLoginFunBinding((ConstraintLayout) rootView, backBtLoginFun,
          btLoginFunConnect, etLoginFunEmail, etLoginFunPassword, ivLoginFunPopup,
          ivLoginFunPopupClose, tilLoginFunEmail, tilLoginFunPassword, tvLoginFunPasswordForget,
          tvLoginFunPopupBody, tvLoginFunPopupTitle, tvLoginFunTitle, viewLoginFunBackground);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the error shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying that name. It reports the first missing view in
    // lookup order, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
