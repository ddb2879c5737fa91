/*
 * Binds the mandatory update screen's button, image and two text views to typed fields. inflate
 * creates the view tree from the layout and hands it to bind. bind looks up the four children by
 * id and throws, naming the first absent one. Otherwise it wraps them and the root in a holder
 * whose fields do not change.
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
 * One instance per inflated tree. The fields are final and set once, so a new tree needs a new
 * bind.
 */
public final class FragmentMandatoryUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btMandatoryUpdate;

  @NonNull
  public final ImageView ivMandatoryUpdate;

  @NonNull
  public final TextView tvMandatoryUpdateSubtitle;

  @NonNull
  public final TextView tvMandatoryUpdateTitle;

  /**
   * Reachable only from bind, after each argument has been found to be non-null.
   */
  private FragmentMandatoryUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btMandatoryUpdate, @NonNull ImageView ivMandatoryUpdate,
      @NonNull TextView tvMandatoryUpdateSubtitle, @NonNull TextView tvMandatoryUpdateTitle) {
    this.rootView = rootView;
    this.btMandatoryUpdate = btMandatoryUpdate;
    this.ivMandatoryUpdate = ivMandatoryUpdate;
    this.tvMandatoryUpdateSubtitle = tvMandatoryUpdateSubtitle;
    this.tvMandatoryUpdateTitle = tvMandatoryUpdateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMandatoryUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent without attaching, so it is a fresh view held only by the
   * caller until addView runs.
   */
  @NonNull
  public static FragmentMandatoryUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mandatory_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root that must be a ConstraintLayout containing all four ids. Anything else ends in an
   * exception rather than a partial holder.
   */
  @NonNull
  public static FragmentMandatoryUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return, so control reaches the error path only when a
    // lookup failed.
    missingId: {
      id = R.id.bt_mandatory_update;
      MediumButtonView btMandatoryUpdate = rootView.findViewById(id);
      if (btMandatoryUpdate == null) {
        break missingId;
      }

      id = R.id.iv_mandatory_update;
      ImageView ivMandatoryUpdate = rootView.findViewById(id);
      if (ivMandatoryUpdate == null) {
        break missingId;
      }

      id = R.id.tv_mandatory_update_subtitle;
      TextView tvMandatoryUpdateSubtitle = rootView.findViewById(id);
      if (tvMandatoryUpdateSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_mandatory_update_title;
      TextView tvMandatoryUpdateTitle = rootView.findViewById(id);
      if (tvMandatoryUpdateTitle == null) {
        break missingId;
      }

      return new FragmentMandatoryUpdateBinding((ConstraintLayout) rootView, btMandatoryUpdate,
          ivMandatoryUpdate, tvMandatoryUpdateSubtitle, tvMandatoryUpdateTitle);
    }
    // id is still set to the failed lookup. For example, if the title text is missing after the
    // other three were found, the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
