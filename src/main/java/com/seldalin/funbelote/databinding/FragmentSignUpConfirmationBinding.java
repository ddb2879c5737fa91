/*
 * Ties the sign-up confirmation screen's layout to typed fields for a button, an image, two
 * switches, a text view and three plain views. Both inflate methods create the view tree and pass
 * it to bind, and callers holding an inflated view may call bind themselves. bind looks up each
 * child by id in a fixed order. It throws naming the first one missing, so the private constructor
 * receives only found views and the fields never change after construction.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentSignUpConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so a root of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btSignUpConfirmation;

  @NonNull
  public final ImageView ivSignUpConfirmation;

  /**
   * Both switches are SwitchCompat and are looked up under separate ids, so each keeps its own
   * checked state.
   */
  @NonNull
  public final SwitchCompat switchSignUpConfirmationNewsletter;

  @NonNull
  public final SwitchCompat switchSignUpConfirmationOffer;

  @NonNull
  public final TextView tvSignUpConfirmation;

  /**
   * The three View fields carry no widget type; bind only checks that a view with each id exists.
   */
  @NonNull
  public final View viewSignUpConfirmation;

  @NonNull
  public final View viewSignUpConfirmationBottom;

  @NonNull
  public final View viewSignUpConfirmationTop;

  /**
   * Only stores the references; bind is its sole caller and runs it after all eight lookups
   * succeed.
   */
  private FragmentSignUpConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btSignUpConfirmation, @NonNull ImageView ivSignUpConfirmation,
      @NonNull SwitchCompat switchSignUpConfirmationNewsletter,
      @NonNull SwitchCompat switchSignUpConfirmationOffer, @NonNull TextView tvSignUpConfirmation,
      @NonNull View viewSignUpConfirmation, @NonNull View viewSignUpConfirmationBottom,
      @NonNull View viewSignUpConfirmationTop) {
    this.rootView = rootView;
    this.btSignUpConfirmation = btSignUpConfirmation;
    this.ivSignUpConfirmation = ivSignUpConfirmation;
    this.switchSignUpConfirmationNewsletter = switchSignUpConfirmationNewsletter;
    this.switchSignUpConfirmationOffer = switchSignUpConfirmationOffer;
    this.tvSignUpConfirmation = tvSignUpConfirmation;
    this.viewSignUpConfirmation = viewSignUpConfirmation;
    this.viewSignUpConfirmationBottom = viewSignUpConfirmationBottom;
    this.viewSignUpConfirmationTop = viewSignUpConfirmationTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the view is attached below, so
    // attachToParent set to true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_sign_up_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpConfirmationBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this block past the return, leaving id at the view that was not
    // found; lookups stop there, so only that view is reported.
    missingId: {
      id = R.id.bt_sign_up_confirmation;
      MediumButtonView btSignUpConfirmation = rootView.findViewById(id);
      if (btSignUpConfirmation == null) {
        break missingId;
      }

      id = R.id.iv_sign_up_confirmation;
      ImageView ivSignUpConfirmation = rootView.findViewById(id);
      if (ivSignUpConfirmation == null) {
        break missingId;
      }

      id = R.id.switch_sign_up_confirmation_newsletter;
      SwitchCompat switchSignUpConfirmationNewsletter = rootView.findViewById(id);
      if (switchSignUpConfirmationNewsletter == null) {
        break missingId;
      }

      id = R.id.switch_sign_up_confirmation_offer;
      SwitchCompat switchSignUpConfirmationOffer = rootView.findViewById(id);
      if (switchSignUpConfirmationOffer == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_confirmation;
      TextView tvSignUpConfirmation = rootView.findViewById(id);
      if (tvSignUpConfirmation == null) {
        break missingId;
      }

      id = R.id.view_sign_up_confirmation;
      View viewSignUpConfirmation = rootView.findViewById(id);
      if (viewSignUpConfirmation == null) {
        break missingId;
      }

      id = R.id.view_sign_up_confirmation_bottom;
      View viewSignUpConfirmationBottom = rootView.findViewById(id);
      if (viewSignUpConfirmationBottom == null) {
        break missingId;
      }

      id = R.id.view_sign_up_confirmation_top;
      View viewSignUpConfirmationTop = rootView.findViewById(id);
      if (viewSignUpConfirmationTop == null) {
        break missingId;
      }

      // The root is cast only once all children are found, so a missing child is reported before a
      // wrong root type is.
      return new FragmentSignUpConfirmationBinding((ConstraintLayout) rootView,
          btSignUpConfirmation, ivSignUpConfirmation, switchSignUpConfirmationNewsletter,
          switchSignUpConfirmationOffer, tvSignUpConfirmation, viewSignUpConfirmation,
          viewSignUpConfirmationBottom, viewSignUpConfirmationTop);
    }
    // For example, if view_sign_up_confirmation_top is missing but the other seven exist, id holds
    // R.id.view_sign_up_confirmation_top and its full package:id name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
