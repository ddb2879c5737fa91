/*
 * Ties the second sign-up screen's layout to typed fields for a back button, a validate button,
 * three text inputs with their three input layouts, and a title. Both inflate methods build the
 * view tree and pass it to bind. Callers holding an inflated view call bind directly. bind
 * resolves each child by id in a fixed order and throws on the first missing one, naming it, so
 * the private constructor only ever receives found views.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentSignUp2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so any other root
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView backBtSignUp2;

  @NonNull
  public final MediumButtonView btSignUp2Validate;

  /**
   * Each of the three edit fields has a TextInputLayout field of its own; the edit fields and
   * their layouts are separate lookups and separate references.
   */
  @NonNull
  public final TextInputEditText etSignUp2Password;

  @NonNull
  public final TextInputEditText etSignUp2PasswordConfirmation;

  @NonNull
  public final TextInputEditText etSignUp2Pseudo;

  @NonNull
  public final TextInputLayout tilSignUp2Password;

  @NonNull
  public final TextInputLayout tilSignUp2PasswordConfirmation;

  @NonNull
  public final TextInputLayout tilSignUp2Pseudo;

  @NonNull
  public final TextView tvSignUp2Title;

  /**
   * Only stores the references; bind is its only caller, so every argument has already passed a
   * null check.
   */
  private FragmentSignUp2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonView backBtSignUp2, @NonNull MediumButtonView btSignUp2Validate,
      @NonNull TextInputEditText etSignUp2Password,
      @NonNull TextInputEditText etSignUp2PasswordConfirmation,
      @NonNull TextInputEditText etSignUp2Pseudo, @NonNull TextInputLayout tilSignUp2Password,
      @NonNull TextInputLayout tilSignUp2PasswordConfirmation,
      @NonNull TextInputLayout tilSignUp2Pseudo, @NonNull TextView tvSignUp2Title) {
    this.rootView = rootView;
    this.backBtSignUp2 = backBtSignUp2;
    this.btSignUp2Validate = btSignUp2Validate;
    this.etSignUp2Password = etSignUp2Password;
    this.etSignUp2PasswordConfirmation = etSignUp2PasswordConfirmation;
    this.etSignUp2Pseudo = etSignUp2Pseudo;
    this.tilSignUp2Password = tilSignUp2Password;
    this.tilSignUp2PasswordConfirmation = tilSignUp2PasswordConfirmation;
    this.tilSignUp2Pseudo = tilSignUp2Pseudo;
    this.tvSignUp2Title = tvSignUp2Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUp2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here, and attaching is done below, so
    // attachToParent set to true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_sign_up_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUp2Binding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this block, skipping the return, with id holding the id that was
    // not found; lookups run in this order, so only the first gap is reported.
    missingId: {
      id = R.id.back_bt_sign_up_2;
      BackButtonView backBtSignUp2 = rootView.findViewById(id);
      if (backBtSignUp2 == null) {
        break missingId;
      }

      id = R.id.bt_sign_up_2_validate;
      MediumButtonView btSignUp2Validate = rootView.findViewById(id);
      if (btSignUp2Validate == null) {
        break missingId;
      }

      id = R.id.et_sign_up_2_password;
      TextInputEditText etSignUp2Password = rootView.findViewById(id);
      if (etSignUp2Password == null) {
        break missingId;
      }

      // The confirmation field is a separate view from the password field, and each needs its own
      // id in the layout.
      id = R.id.et_sign_up_2_password_confirmation;
      TextInputEditText etSignUp2PasswordConfirmation = rootView.findViewById(id);
      if (etSignUp2PasswordConfirmation == null) {
        break missingId;
      }

      id = R.id.et_sign_up_2_pseudo;
      TextInputEditText etSignUp2Pseudo = rootView.findViewById(id);
      if (etSignUp2Pseudo == null) {
        break missingId;
      }

      id = R.id.til_sign_up_2_password;
      TextInputLayout tilSignUp2Password = rootView.findViewById(id);
      if (tilSignUp2Password == null) {
        break missingId;
      }

      id = R.id.til_sign_up_2_password_confirmation;
      TextInputLayout tilSignUp2PasswordConfirmation = rootView.findViewById(id);
      if (tilSignUp2PasswordConfirmation == null) {
        break missingId;
      }

      id = R.id.til_sign_up_2_pseudo;
      TextInputLayout tilSignUp2Pseudo = rootView.findViewById(id);
      if (tilSignUp2Pseudo == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_2_title;
      TextView tvSignUp2Title = rootView.findViewById(id);
      if (tvSignUp2Title == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup has succeeded.
      return new FragmentSignUp2Binding((ConstraintLayout) rootView, backBtSignUp2,
          btSignUp2Validate, etSignUp2Password, etSignUp2PasswordConfirmation, etSignUp2Pseudo,
          tilSignUp2Password, tilSignUp2PasswordConfirmation, tilSignUp2Pseudo, tvSignUp2Title);
    }
    // For example, if et_sign_up_2_pseudo is the only view missing, the five lookups before it
    // pass and the message ends with its full package:id/et_sign_up_2_pseudo name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
