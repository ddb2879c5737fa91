/*
 * Inflates or wraps the disconnect layout and exposes its cancel button, image and two text views
 * as non-null public fields. Both inflate overloads call bind, which finds each of the four
 * children by ID and stops at the first one that is missing, throwing with that ID's resource
 * name. If all four are found, it builds the binding around the ConstraintLayout root.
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
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentDisconnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's MediumButtonView. bind assigns the result of findViewById straight to this
   * type, so a view of another class under this ID fails with ClassCastException rather than with
   * the missing-ID message.
   */
  @NonNull
  public final MediumButtonView btDisconnectCancel;

  @NonNull
  public final ImageView ivDisconnect;

  @NonNull
  public final TextView tvDisconnectConfirm;

  @NonNull
  public final TextView tvDisconnectTitle;

  private FragmentDisconnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btDisconnectCancel, @NonNull ImageView ivDisconnect,
      @NonNull TextView tvDisconnectConfirm, @NonNull TextView tvDisconnectTitle) {
    this.rootView = rootView;
    this.btDisconnectCancel = btDisconnectCancel;
    this.ivDisconnect = ivDisconnect;
    this.tvDisconnectConfirm = tvDisconnectConfirm;
    this.tvDisconnectTitle = tvDisconnectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the layout's own view. addView below attaches it when
    // asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_disconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisconnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The button is checked first. If only tv_disconnect_title were missing, the three earlier
      // views would be found and id would hold the title's ID when the block is left.
      id = R.id.bt_disconnect_cancel;
      MediumButtonView btDisconnectCancel = rootView.findViewById(id);
      if (btDisconnectCancel == null) {
        break missingId;
      }

      id = R.id.iv_disconnect;
      ImageView ivDisconnect = rootView.findViewById(id);
      if (ivDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_disconnect_confirm;
      TextView tvDisconnectConfirm = rootView.findViewById(id);
      if (tvDisconnectConfirm == null) {
        break missingId;
      }

      id = R.id.tv_disconnect_title;
      TextView tvDisconnectTitle = rootView.findViewById(id);
      if (tvDisconnectTitle == null) {
        break missingId;
      }

      return new FragmentDisconnectBinding((ConstraintLayout) rootView, btDisconnectCancel,
          ivDisconnect, tvDisconnectConfirm, tvDisconnectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
