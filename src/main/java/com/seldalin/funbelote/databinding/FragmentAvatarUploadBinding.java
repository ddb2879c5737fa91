/*
 * Binds the avatar upload layout's progress bar and title text to typed fields. inflate builds the
 * view tree, optionally attaches it to a parent, and passes the root to bind. bind resolves both
 * IDs in turn and throws a NullPointerException naming the first one that is missing.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class FragmentAvatarUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbAvatarUploadProgress;

  @NonNull
  public final TextView tvAvatarUploadProgressTitle;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private FragmentAvatarUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbAvatarUploadProgress, @NonNull TextView tvAvatarUploadProgressTitle) {
    this.rootView = rootView;
    this.pbAvatarUploadProgress = pbAvatarUploadProgress;
    this.tvAvatarUploadProgressTitle = tvAvatarUploadProgressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to create layout params; the root is attached below and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_avatar_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarUploadBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id left at the failing ID, which the code after the
    // block turns into a resource name for the error.
    missingId: {
      id = R.id.pb_avatar_upload_progress;
      ProgressBar pbAvatarUploadProgress = rootView.findViewById(id);
      if (pbAvatarUploadProgress == null) {
        break missingId;
      }

      id = R.id.tv_avatar_upload_progress_title;
      TextView tvAvatarUploadProgressTitle = rootView.findViewById(id);
      if (tvAvatarUploadProgressTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAvatarUploadBinding((ConstraintLayout) rootView, pbAvatarUploadProgress,
          tvAvatarUploadProgressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
