/*
 * Ties the settings screen's layout to typed fields for four child views and the ConstraintLayout
 * root. Both inflate methods build the view tree and then hand it to bind, and callers that
 * already hold the inflated view can call bind directly. bind looks up each child by id and throws
 * naming the first one it cannot find, so an instance exists only once every view was found.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so a root of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView backBtSettings;

  @NonNull
  public final FragmentContainerView containerSettings;

  @NonNull
  public final TextView tvSettingsTitle;

  @NonNull
  public final TextView tvSettingsVersion;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonView backBtSettings, @NonNull FragmentContainerView containerSettings,
      @NonNull TextView tvSettingsTitle, @NonNull TextView tvSettingsVersion) {
    this.rootView = rootView;
    this.backBtSettings = backBtSettings;
    this.containerSettings = containerSettings;
    this.tvSettingsTitle = tvSettingsTitle;
    this.tvSettingsVersion = tvSettingsVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching happens below, so a true
    // attachToParent needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // A missing view breaks past the return with id still set to that view's id; views are checked
    // in this order and only the first missing one is reported.
    missingId: {
      id = R.id.back_bt_settings;
      BackButtonView backBtSettings = rootView.findViewById(id);
      if (backBtSettings == null) {
        break missingId;
      }

      id = R.id.container_settings;
      FragmentContainerView containerSettings = rootView.findViewById(id);
      if (containerSettings == null) {
        break missingId;
      }

      id = R.id.tv_settings_title;
      TextView tvSettingsTitle = rootView.findViewById(id);
      if (tvSettingsTitle == null) {
        break missingId;
      }

      id = R.id.tv_settings_version;
      TextView tvSettingsVersion = rootView.findViewById(id);
      if (tvSettingsVersion == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((ConstraintLayout) rootView, backBtSettings,
          containerSettings, tvSettingsTitle, tvSettingsVersion);
    }
    // For example, if tv_settings_title is absent, id holds R.id.tv_settings_title and the message
    // ends with its full package:id/tv_settings_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
