/*
 * Binds the login screen layout: its ScrollView root and twelve views, namely the email and
 * password fields with their TextInputLayout wrappers, the back and connect views, three more
 * buttons and three texts. All twelve are required. bind searches them in declaration order and
 * throws naming the first absent id, so a returned binding never holds a null field.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BackButtonView backBtLogin;

  @NonNull
  public final Button btLoginApple;

  @NonNull
  public final MediumButtonView btLoginConnect;

  @NonNull
  public final Button btLoginFacebook;

  @NonNull
  public final Button btLoginGoogle;

  /**
   * Found by its own id, apart from tilLoginEmail, so the edit text and its layout are two
   * separate references that must each exist.
   */
  @NonNull
  public final TextInputEditText etLoginEmail;

  @NonNull
  public final TextInputEditText etLoginPassword;

  @NonNull
  public final TextInputLayout tilLoginEmail;

  @NonNull
  public final TextInputLayout tilLoginPassword;

  @NonNull
  public final TextView tvLoginOr;

  @NonNull
  public final TextView tvLoginPasswordForget;

  @NonNull
  public final TextView tvLoginTitle;

  /**
   * Private; only bind constructs it, after checking every argument for null.
   */
  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull BackButtonView backBtLogin,
      @NonNull Button btLoginApple, @NonNull MediumButtonView btLoginConnect,
      @NonNull Button btLoginFacebook, @NonNull Button btLoginGoogle,
      @NonNull TextInputEditText etLoginEmail, @NonNull TextInputEditText etLoginPassword,
      @NonNull TextInputLayout tilLoginEmail, @NonNull TextInputLayout tilLoginPassword,
      @NonNull TextView tvLoginOr, @NonNull TextView tvLoginPasswordForget,
      @NonNull TextView tvLoginTitle) {
    this.rootView = rootView;
    this.backBtLogin = backBtLogin;
    this.btLoginApple = btLoginApple;
    this.btLoginConnect = btLoginConnect;
    this.btLoginFacebook = btLoginFacebook;
    this.btLoginGoogle = btLoginGoogle;
    this.etLoginEmail = etLoginEmail;
    this.etLoginPassword = etLoginPassword;
    this.tilLoginEmail = tilLoginEmail;
    this.tilLoginPassword = tilLoginPassword;
    this.tvLoginOr = tvLoginOr;
    this.tvLoginPasswordForget = tvLoginPasswordForget;
    this.tvLoginTitle = tvLoginTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and only when asked.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // addView on a null parent throws NullPointerException, so a true flag needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // On break, id still holds the resource id just searched. For example, if bt_login_google is
    // missing, id is R.id.bt_login_google and none of the seven later ids are searched.
    missingId: {
      id = R.id.back_bt_login;
      BackButtonView backBtLogin = rootView.findViewById(id);
      if (backBtLogin == null) {
        break missingId;
      }

      id = R.id.bt_login_apple;
      Button btLoginApple = rootView.findViewById(id);
      if (btLoginApple == null) {
        break missingId;
      }

      id = R.id.bt_login_connect;
      MediumButtonView btLoginConnect = rootView.findViewById(id);
      if (btLoginConnect == null) {
        break missingId;
      }

      id = R.id.bt_login_facebook;
      Button btLoginFacebook = rootView.findViewById(id);
      if (btLoginFacebook == null) {
        break missingId;
      }

      id = R.id.bt_login_google;
      Button btLoginGoogle = rootView.findViewById(id);
      if (btLoginGoogle == null) {
        break missingId;
      }

      id = R.id.et_login_email;
      TextInputEditText etLoginEmail = rootView.findViewById(id);
      if (etLoginEmail == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      TextInputEditText etLoginPassword = rootView.findViewById(id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.til_login_email;
      TextInputLayout tilLoginEmail = rootView.findViewById(id);
      if (tilLoginEmail == null) {
        break missingId;
      }

      id = R.id.til_login_password;
      TextInputLayout tilLoginPassword = rootView.findViewById(id);
      if (tilLoginPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_or;
      TextView tvLoginOr = rootView.findViewById(id);
      if (tvLoginOr == null) {
        break missingId;
      }

      id = R.id.tv_login_password_forget;
      TextView tvLoginPasswordForget = rootView.findViewById(id);
      if (tvLoginPasswordForget == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = rootView.findViewById(id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new FragmentLoginBinding((ScrollView) rootView, backBtLogin, btLoginApple,
          btLoginConnect, btLoginFacebook, btLoginGoogle, etLoginEmail, etLoginPassword,
          tilLoginEmail, tilLoginPassword, tvLoginOr, tvLoginPasswordForget, tvLoginTitle);
    }
    // Reached only by a break. getResourceName turns id into its package:type/name form for the
    // message, and throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
