/*
 * Ties the first sign-up screen's layout to typed fields for a back button, three plain Buttons, a
 * validate button, an email input with its input layout, and two text views. Both inflate methods
 * build the view tree and then call bind, which can also be called directly on an inflated view.
 * bind resolves each child by id in a fixed order and throws on the first one missing, naming its
 * id, so each instance holds all nine views.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so a root of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView backBtSignUp;

  /**
   * The three buttons declared here are plain Buttons, while the validate button is a
   * MediumButtonView, so code handling them must use the matching type.
   */
  @NonNull
  public final Button btSignUpApple;

  @NonNull
  public final Button btSignUpFacebook;

  @NonNull
  public final Button btSignUpGoogle;

  @NonNull
  public final MediumButtonView btSignUpValidate;

  @NonNull
  public final TextInputEditText etSignUpEmail;

  @NonNull
  public final TextInputLayout tilSignUpEmail;

  @NonNull
  public final TextView tvSignUpOr;

  @NonNull
  public final TextView tvSignUpSignUp;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup found its view.
   */
  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonView backBtSignUp, @NonNull Button btSignUpApple,
      @NonNull Button btSignUpFacebook, @NonNull Button btSignUpGoogle,
      @NonNull MediumButtonView btSignUpValidate, @NonNull TextInputEditText etSignUpEmail,
      @NonNull TextInputLayout tilSignUpEmail, @NonNull TextView tvSignUpOr,
      @NonNull TextView tvSignUpSignUp) {
    this.rootView = rootView;
    this.backBtSignUp = backBtSignUp;
    this.btSignUpApple = btSignUpApple;
    this.btSignUpFacebook = btSignUpFacebook;
    this.btSignUpGoogle = btSignUpGoogle;
    this.btSignUpValidate = btSignUpValidate;
    this.etSignUpEmail = etSignUpEmail;
    this.tilSignUpEmail = tilSignUpEmail;
    this.tvSignUpOr = tvSignUpOr;
    this.tvSignUpSignUp = tvSignUpSignUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is done below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // A null lookup breaks past the return with id left at the id not found; later views are never
    // looked up, so one missing view hides any others.
    missingId: {
      id = R.id.back_bt_sign_up;
      BackButtonView backBtSignUp = rootView.findViewById(id);
      if (backBtSignUp == null) {
        break missingId;
      }

      id = R.id.bt_sign_up_apple;
      Button btSignUpApple = rootView.findViewById(id);
      if (btSignUpApple == null) {
        break missingId;
      }

      id = R.id.bt_sign_up_facebook;
      Button btSignUpFacebook = rootView.findViewById(id);
      if (btSignUpFacebook == null) {
        break missingId;
      }

      id = R.id.bt_sign_up_google;
      Button btSignUpGoogle = rootView.findViewById(id);
      if (btSignUpGoogle == null) {
        break missingId;
      }

      id = R.id.bt_sign_up_validate;
      MediumButtonView btSignUpValidate = rootView.findViewById(id);
      if (btSignUpValidate == null) {
        break missingId;
      }

      id = R.id.et_sign_up_email;
      TextInputEditText etSignUpEmail = rootView.findViewById(id);
      if (etSignUpEmail == null) {
        break missingId;
      }

      id = R.id.til_sign_up_email;
      TextInputLayout tilSignUpEmail = rootView.findViewById(id);
      if (tilSignUpEmail == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_or;
      TextView tvSignUpOr = rootView.findViewById(id);
      if (tvSignUpOr == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_sign_up;
      TextView tvSignUpSignUp = rootView.findViewById(id);
      if (tvSignUpSignUp == null) {
        break missingId;
      }

      return new FragmentSignUpBinding((ConstraintLayout) rootView, backBtSignUp, btSignUpApple,
          btSignUpFacebook, btSignUpGoogle, btSignUpValidate, etSignUpEmail, tilSignUpEmail,
          tvSignUpOr, tvSignUpSignUp);
    }
    // For example, if bt_sign_up_facebook and tv_sign_up_or are both missing, the loop stops at
    // the Facebook button and only package:id/bt_sign_up_facebook appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
