/*
 * Inflates or wraps the edit-password layout and exposes its save button, two input fields with
 * their two TextInputLayouts, close image button and two text views as non-null public fields. The
 * two inflate overloads route through bind, which finds all eight children in a fixed order and
 * builds the binding, or throws with the resource name of the first ID it cannot find. The private
 * constructor assigns the fields once and they never change.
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

public final class FragmentEditPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btEditPasswordSave;

  @NonNull
  public final TextInputEditText etEditPassword;

  /**
   * The second input pair, etEditPasswordNew and tilEditPasswordNew, uses its own IDs. bind
   * requires both pairs, so a layout with a single password field fails.
   */
  @NonNull
  public final TextInputEditText etEditPasswordNew;

  @NonNull
  public final ImageButton ibEditPasswordClose;

  @NonNull
  public final TextInputLayout tilEditPassword;

  @NonNull
  public final TextInputLayout tilEditPasswordNew;

  @NonNull
  public final TextView tvEditPasswordCancel;

  @NonNull
  public final TextView tvEditPasswordTitle;

  private FragmentEditPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btEditPasswordSave, @NonNull TextInputEditText etEditPassword,
      @NonNull TextInputEditText etEditPasswordNew, @NonNull ImageButton ibEditPasswordClose,
      @NonNull TextInputLayout tilEditPassword, @NonNull TextInputLayout tilEditPasswordNew,
      @NonNull TextView tvEditPasswordCancel, @NonNull TextView tvEditPasswordTitle) {
    this.rootView = rootView;
    this.btEditPasswordSave = btEditPasswordSave;
    this.etEditPassword = etEditPassword;
    this.etEditPasswordNew = etEditPasswordNew;
    this.ibEditPasswordClose = ibEditPasswordClose;
    this.tilEditPassword = tilEditPassword;
    this.tilEditPasswordNew = tilEditPasswordNew;
    this.tvEditPasswordCancel = tvEditPasswordCancel;
    this.tvEditPasswordTitle = tvEditPasswordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and not attaching, so the root has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent.
    // attachToParent is applied by addView below, which needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.fragment_edit_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set ahead of each lookup, so the first miss leaves it on that view. With only
      // tv_edit_password_cancel missing, seven views are checked and six found, and the title is
      // never searched.
      id = R.id.bt_edit_password_save;
      MediumButtonView btEditPasswordSave = rootView.findViewById(id);
      if (btEditPasswordSave == null) {
        break missingId;
      }

      id = R.id.et_edit_password;
      TextInputEditText etEditPassword = rootView.findViewById(id);
      if (etEditPassword == null) {
        break missingId;
      }

      id = R.id.et_edit_password_new;
      TextInputEditText etEditPasswordNew = rootView.findViewById(id);
      if (etEditPasswordNew == null) {
        break missingId;
      }

      id = R.id.ib_edit_password_close;
      ImageButton ibEditPasswordClose = rootView.findViewById(id);
      if (ibEditPasswordClose == null) {
        break missingId;
      }

      id = R.id.til_edit_password;
      TextInputLayout tilEditPassword = rootView.findViewById(id);
      if (tilEditPassword == null) {
        break missingId;
      }

      id = R.id.til_edit_password_new;
      TextInputLayout tilEditPasswordNew = rootView.findViewById(id);
      if (tilEditPasswordNew == null) {
        break missingId;
      }

      id = R.id.tv_edit_password_cancel;
      TextView tvEditPasswordCancel = rootView.findViewById(id);
      if (tvEditPasswordCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit_password_title;
      TextView tvEditPasswordTitle = rootView.findViewById(id);
      if (tvEditPasswordTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the root view to be a
      // ConstraintLayout.
      return new FragmentEditPasswordBinding((ConstraintLayout) rootView, btEditPasswordSave,
          etEditPassword, etEditPasswordNew, ibEditPasswordClose, tilEditPassword, tilEditPasswordNew,
          tvEditPasswordCancel, tvEditPasswordTitle);
    }
    // getResourceName converts the stored numeric ID into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
