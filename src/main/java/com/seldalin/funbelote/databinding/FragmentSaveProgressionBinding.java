/*
 * Binds the fragment_save_progression layout to fourteen typed views. These are a create button, a
 * close image button, a header image, four numbered check images paired with four numbered texts,
 * and continue, login and title texts. The inflate overloads produce the tree and pass its root to
 * bind. bind resolves the fourteen ids one after another in a labelled block and breaks out at the
 * first one not found, naming it in a NullPointerException. With all views present, the root is
 * cast to ConstraintLayout and each view is stored in a final field.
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

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentSaveProgressionBinding implements ViewBinding {
  /**
   * The ConstraintLayout root that bind casts and getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btSaveProgressionCreate;

  @NonNull
  public final ImageButton ibSaveProgressionClose;

  @NonNull
  public final ImageView ivSaveProgression;

  /**
   * First of four numbered check images; each has a text with the same number, and both are looked
   * up in ascending order.
   */
  @NonNull
  public final ImageView ivSaveProgressionCheck1;

  @NonNull
  public final ImageView ivSaveProgressionCheck2;

  @NonNull
  public final ImageView ivSaveProgressionCheck3;

  @NonNull
  public final ImageView ivSaveProgressionCheck4;

  @NonNull
  public final TextView tvSaveProgressionContinue;

  @NonNull
  public final TextView tvSaveProgressionLogin;

  /**
   * Numbered text whose index matches one of the check images; bind keeps each pair as two
   * independent fields and does not link them.
   */
  @NonNull
  public final TextView tvSaveProgressionText1;

  @NonNull
  public final TextView tvSaveProgressionText2;

  @NonNull
  public final TextView tvSaveProgressionText3;

  @NonNull
  public final TextView tvSaveProgressionText4;

  @NonNull
  public final TextView tvSaveProgressionTitle;

  /**
   * Private, with fourteen view arguments in the same order that bind finds them.
   */
  private FragmentSaveProgressionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btSaveProgressionCreate,
      @NonNull ImageButton ibSaveProgressionClose, @NonNull ImageView ivSaveProgression,
      @NonNull ImageView ivSaveProgressionCheck1, @NonNull ImageView ivSaveProgressionCheck2,
      @NonNull ImageView ivSaveProgressionCheck3, @NonNull ImageView ivSaveProgressionCheck4,
      @NonNull TextView tvSaveProgressionContinue, @NonNull TextView tvSaveProgressionLogin,
      @NonNull TextView tvSaveProgressionText1, @NonNull TextView tvSaveProgressionText2,
      @NonNull TextView tvSaveProgressionText3, @NonNull TextView tvSaveProgressionText4,
      @NonNull TextView tvSaveProgressionTitle) {
    this.rootView = rootView;
    this.btSaveProgressionCreate = btSaveProgressionCreate;
    this.ibSaveProgressionClose = ibSaveProgressionClose;
    this.ivSaveProgression = ivSaveProgression;
    this.ivSaveProgressionCheck1 = ivSaveProgressionCheck1;
    this.ivSaveProgressionCheck2 = ivSaveProgressionCheck2;
    this.ivSaveProgressionCheck3 = ivSaveProgressionCheck3;
    this.ivSaveProgressionCheck4 = ivSaveProgressionCheck4;
    this.tvSaveProgressionContinue = tvSaveProgressionContinue;
    this.tvSaveProgressionLogin = tvSaveProgressionLogin;
    this.tvSaveProgressionText1 = tvSaveProgressionText1;
    this.tvSaveProgressionText2 = tvSaveProgressionText2;
    this.tvSaveProgressionText3 = tvSaveProgressionText3;
    this.tvSaveProgressionText4 = tvSaveProgressionText4;
    this.tvSaveProgressionTitle = tvSaveProgressionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveProgressionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveProgressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, the object bind needs.
    View root = inflater.inflate(R.layout.fragment_save_progression, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveProgressionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // First of fourteen lookups; a failure here skips the other thirteen.
      id = R.id.bt_save_progression_create;
      MediumButtonView btSaveProgressionCreate = rootView.findViewById(id);
      if (btSaveProgressionCreate == null) {
        break missingId;
      }

      id = R.id.ib_save_progression_close;
      ImageButton ibSaveProgressionClose = rootView.findViewById(id);
      if (ibSaveProgressionClose == null) {
        break missingId;
      }

      id = R.id.iv_save_progression;
      ImageView ivSaveProgression = rootView.findViewById(id);
      if (ivSaveProgression == null) {
        break missingId;
      }

      // The four check lookups run from 1 to 4, so if check2 and check3 are both missing, only
      // check2 is named in the exception.
      id = R.id.iv_save_progression_check1;
      ImageView ivSaveProgressionCheck1 = rootView.findViewById(id);
      if (ivSaveProgressionCheck1 == null) {
        break missingId;
      }

      id = R.id.iv_save_progression_check2;
      ImageView ivSaveProgressionCheck2 = rootView.findViewById(id);
      if (ivSaveProgressionCheck2 == null) {
        break missingId;
      }

      id = R.id.iv_save_progression_check3;
      ImageView ivSaveProgressionCheck3 = rootView.findViewById(id);
      if (ivSaveProgressionCheck3 == null) {
        break missingId;
      }

      id = R.id.iv_save_progression_check4;
      ImageView ivSaveProgressionCheck4 = rootView.findViewById(id);
      if (ivSaveProgressionCheck4 == null) {
        break missingId;
      }

      id = R.id.tv_save_progression_continue;
      TextView tvSaveProgressionContinue = rootView.findViewById(id);
      if (tvSaveProgressionContinue == null) {
        break missingId;
      }

      id = R.id.tv_save_progression_login;
      TextView tvSaveProgressionLogin = rootView.findViewById(id);
      if (tvSaveProgressionLogin == null) {
        break missingId;
      }

      // The numbered texts are searched only after all four check images and the continue and
      // login texts have been found.
      id = R.id.tv_save_progression_text1;
      TextView tvSaveProgressionText1 = rootView.findViewById(id);
      if (tvSaveProgressionText1 == null) {
        break missingId;
      }

      id = R.id.tv_save_progression_text2;
      TextView tvSaveProgressionText2 = rootView.findViewById(id);
      if (tvSaveProgressionText2 == null) {
        break missingId;
      }

      id = R.id.tv_save_progression_text3;
      TextView tvSaveProgressionText3 = rootView.findViewById(id);
      if (tvSaveProgressionText3 == null) {
        break missingId;
      }

      id = R.id.tv_save_progression_text4;
      TextView tvSaveProgressionText4 = rootView.findViewById(id);
      if (tvSaveProgressionText4 == null) {
        break missingId;
      }

      // Last lookup; only when this returns non-null does control pass to the constructor below.
      id = R.id.tv_save_progression_title;
      TextView tvSaveProgressionTitle = rootView.findViewById(id);
      if (tvSaveProgressionTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentSaveProgressionBinding((ConstraintLayout) rootView,
          btSaveProgressionCreate, ibSaveProgressionClose, ivSaveProgression,
          ivSaveProgressionCheck1, ivSaveProgressionCheck2, ivSaveProgressionCheck3,
          ivSaveProgressionCheck4, tvSaveProgressionContinue, tvSaveProgressionLogin,
          tvSaveProgressionText1, tvSaveProgressionText2, tvSaveProgressionText3,
          tvSaveProgressionText4, tvSaveProgressionTitle);
    }
    // id holds the last value assigned before the break, for example tv_save_progression_text4
    // when the first twelve views exist and that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
