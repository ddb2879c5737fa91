/*
 * Inflates or wraps the edit-email layout and exposes its save button, email input field with its
 * TextInputLayout, close image button and two text views as non-null public fields. inflate always
 * ends in bind, which resolves the six children in a fixed order and either returns the binding or
 * throws an exception naming the first missing ID. The binding reads no input and sets no
 * listeners; callers work with the fields directly.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentEditEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btEditEmailSave;

  /**
   * etEditEmail and tilEditEmail are looked up under different IDs, so the layout must define
   * both, and a layout lacking either one fails bind.
   */
  @NonNull
  public final TextInputEditText etEditEmail;

  @NonNull
  public final ImageButton ibEditEmailClose;

  @NonNull
  public final TextInputLayout tilEditEmail;

  @NonNull
  public final TextView tvEditEmailCancel;

  @NonNull
  public final TextView tvEditEmailTitle;

  private FragmentEditEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btEditEmailSave, @NonNull TextInputEditText etEditEmail,
      @NonNull ImageButton ibEditEmailClose, @NonNull TextInputLayout tilEditEmail,
      @NonNull TextView tvEditEmailCancel, @NonNull TextView tvEditEmailTitle) {
    this.rootView = rootView;
    this.btEditEmailSave = btEditEmailSave;
    this.etEditEmail = etEditEmail;
    this.ibEditEmailClose = ibEditEmailClose;
    this.tilEditEmail = tilEditEmail;
    this.tvEditEmailCancel = tvEditEmailCancel;
    this.tvEditEmailTitle = tvEditEmailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. addView below does the
    // attaching when requested, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_edit_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup, so the exception names the first absent view. For
      // example, with et_edit_email missing, the close button, the input layout and both text
      // views are never searched.
      id = R.id.bt_edit_email_save;
      MediumButtonView btEditEmailSave = rootView.findViewById(id);
      if (btEditEmailSave == null) {
        break missingId;
      }

      id = R.id.et_edit_email;
      TextInputEditText etEditEmail = rootView.findViewById(id);
      if (etEditEmail == null) {
        break missingId;
      }

      id = R.id.ib_edit_email_close;
      ImageButton ibEditEmailClose = rootView.findViewById(id);
      if (ibEditEmailClose == null) {
        break missingId;
      }

      id = R.id.til_edit_email;
      TextInputLayout tilEditEmail = rootView.findViewById(id);
      if (tilEditEmail == null) {
        break missingId;
      }

      id = R.id.tv_edit_email_cancel;
      TextView tvEditEmailCancel = rootView.findViewById(id);
      if (tvEditEmailCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit_email_title;
      TextView tvEditEmailTitle = rootView.findViewById(id);
      if (tvEditEmailTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new FragmentEditEmailBinding((ConstraintLayout) rootView, btEditEmailSave, etEditEmail,
          ibEditEmailClose, tilEditEmail, tvEditEmailCancel, tvEditEmailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
