/*
 * Wraps the views of the fragment_forgotten_password_validation layout in one object, so callers
 * reach them as typed fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind, and bind can also take a tree inflated elsewhere. bind finds the back
 * button, the medium button and the two text views by id, and throws if any of them is absent.
 * Every reference is final and set once, so an instance stays tied to the one tree it was built
 * from.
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
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentForgottenPasswordValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView backBtForgottenPasswordValidation;

  @NonNull
  public final MediumButtonView btForgottenPasswordValidation;

  @NonNull
  public final TextView tvForgottenPasswordValidationText;

  @NonNull
  public final TextView tvForgottenPasswordValidationTitle;

  private FragmentForgottenPasswordValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonView backBtForgottenPasswordValidation,
      @NonNull MediumButtonView btForgottenPasswordValidation,
      @NonNull TextView tvForgottenPasswordValidationText,
      @NonNull TextView tvForgottenPasswordValidationTitle) {
    this.rootView = rootView;
    this.backBtForgottenPasswordValidation = backBtForgottenPasswordValidation;
    this.btForgottenPasswordValidation = btForgottenPasswordValidation;
    this.tvForgottenPasswordValidationText = tvForgottenPasswordValidationText;
    this.tvForgottenPasswordValidationTitle = tvForgottenPasswordValidationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgottenPasswordValidationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams from a parent, and the
    // returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgottenPasswordValidationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so inflate returns the layout's
    // own root for bind; the parent still supplies LayoutParams, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_forgotten_password_validation, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgottenPasswordValidationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_bt_forgotten_password_validation;
      BackButtonView backBtForgottenPasswordValidation = rootView.findViewById(id);
      if (backBtForgottenPasswordValidation == null) {
        break missingId;
      }

      id = R.id.bt_forgotten_password_validation;
      MediumButtonView btForgottenPasswordValidation = rootView.findViewById(id);
      if (btForgottenPasswordValidation == null) {
        break missingId;
      }

      id = R.id.tv_forgotten_password_validation_text;
      TextView tvForgottenPasswordValidationText = rootView.findViewById(id);
      if (tvForgottenPasswordValidationText == null) {
        break missingId;
      }

      id = R.id.tv_forgotten_password_validation_title;
      TextView tvForgottenPasswordValidationTitle = rootView.findViewById(id);
      if (tvForgottenPasswordValidationTitle == null) {
        break missingId;
      }

      return new FragmentForgottenPasswordValidationBinding((ConstraintLayout) rootView,
          backBtForgottenPasswordValidation, btForgottenPasswordValidation,
          tvForgottenPasswordValidationText, tvForgottenPasswordValidationTitle);
    }
    // id still holds the first lookup that came back null, in the order above; bind never returns
    // null, since it either builds the binding or throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
