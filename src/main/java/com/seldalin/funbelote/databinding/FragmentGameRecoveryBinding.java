/*
 * Binds the recovery layout, a ConstraintLayout with two MediumButtonView instances, an image and
 * two text views, to typed fields. Callers either inflate through this class or pass an existing
 * root to bind. bind checks the five children in field order and returns a binding only if each is
 * present; otherwise it throws with the first absent id.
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

/**
 * Holds no state beyond the root and five view references, all fixed at construction.
 */
public final class FragmentGameRecoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btGameRecoveryGet;

  @NonNull
  public final MediumButtonView btGameRecoveryNo;

  @NonNull
  public final ImageView ivGameRecovery;

  @NonNull
  public final TextView tvGameRecoverySubtitle;

  @NonNull
  public final TextView tvGameRecoveryTitle;

  private FragmentGameRecoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btGameRecoveryGet, @NonNull MediumButtonView btGameRecoveryNo,
      @NonNull ImageView ivGameRecovery, @NonNull TextView tvGameRecoverySubtitle,
      @NonNull TextView tvGameRecoveryTitle) {
    this.rootView = rootView;
    this.btGameRecoveryGet = btGameRecoveryGet;
    this.btGameRecoveryNo = btGameRecoveryNo;
    this.ivGameRecovery = ivGameRecovery;
    this.tvGameRecoverySubtitle = tvGameRecoverySubtitle;
    this.tvGameRecoveryTitle = tvGameRecoveryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored by bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentGameRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params. Attaching is the
    // separate step below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameRecoveryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out here. For example, if the subtitle is missing, id is
    // R.id.tv_game_recovery_subtitle and tv_game_recovery_title is skipped.
    missingId: {
      id = R.id.bt_game_recovery_get;
      MediumButtonView btGameRecoveryGet = rootView.findViewById(id);
      if (btGameRecoveryGet == null) {
        break missingId;
      }

      id = R.id.bt_game_recovery_no;
      MediumButtonView btGameRecoveryNo = rootView.findViewById(id);
      if (btGameRecoveryNo == null) {
        break missingId;
      }

      id = R.id.iv_game_recovery;
      ImageView ivGameRecovery = rootView.findViewById(id);
      if (ivGameRecovery == null) {
        break missingId;
      }

      id = R.id.tv_game_recovery_subtitle;
      TextView tvGameRecoverySubtitle = rootView.findViewById(id);
      if (tvGameRecoverySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_game_recovery_title;
      TextView tvGameRecoveryTitle = rootView.findViewById(id);
      if (tvGameRecoveryTitle == null) {
        break missingId;
      }

      return new FragmentGameRecoveryBinding((ConstraintLayout) rootView, btGameRecoveryGet,
          btGameRecoveryNo, ivGameRecovery, tvGameRecoverySubtitle, tvGameRecoveryTitle);
    }
    // The resource name of the failing id, in package:type/entry form, is what appears in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
