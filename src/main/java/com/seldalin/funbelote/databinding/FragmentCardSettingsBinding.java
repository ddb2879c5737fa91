/*
 * Binds the card settings layout's back button, two RecyclerViews, title text and pager indicator
 * to typed final fields. inflate creates the view tree, optionally attaches it, and delegates to
 * bind. bind looks up the five IDs in order and throws a NullPointerException naming the first one
 * that is absent. getRoot returns the ConstraintLayout root that bind was given.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.PagerIndicatorView;

public final class FragmentCardSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView backBtCardSettings;

  @NonNull
  public final RecyclerView rvCardSettings;

  @NonNull
  public final RecyclerView rvCardSettingsBack;

  @NonNull
  public final TextView tvCardSettingsTitle;

  @NonNull
  public final PagerIndicatorView viewIndicatorCardSettings;

  /**
   * Both RecyclerView parameters share a type, so their order here and in the call inside bind
   * must agree; a swap would compile and bind each list to the other's field.
   */
  private FragmentCardSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonView backBtCardSettings, @NonNull RecyclerView rvCardSettings,
      @NonNull RecyclerView rvCardSettingsBack, @NonNull TextView tvCardSettingsTitle,
      @NonNull PagerIndicatorView viewIndicatorCardSettings) {
    this.rootView = rootView;
    this.backBtCardSettings = backBtCardSettings;
    this.rvCardSettings = rvCardSettings;
    this.rvCardSettingsBack = rvCardSettingsBack;
    this.tvCardSettingsTitle = tvCardSettingsTitle;
    this.viewIndicatorCardSettings = viewIndicatorCardSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which gives a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater create matching layout params; the root is attached
    // below, and only on request.
    View root = inflater.inflate(R.layout.fragment_card_settings, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's ID. If
    // rv_card_settings is missing, later IDs such as rv_card_settings_back are not checked.
    missingId: {
      id = R.id.back_bt_card_settings;
      BackButtonView backBtCardSettings = rootView.findViewById(id);
      if (backBtCardSettings == null) {
        break missingId;
      }

      id = R.id.rv_card_settings;
      RecyclerView rvCardSettings = rootView.findViewById(id);
      if (rvCardSettings == null) {
        break missingId;
      }

      id = R.id.rv_card_settings_back;
      RecyclerView rvCardSettingsBack = rootView.findViewById(id);
      if (rvCardSettingsBack == null) {
        break missingId;
      }

      id = R.id.tv_card_settings_title;
      TextView tvCardSettingsTitle = rootView.findViewById(id);
      if (tvCardSettingsTitle == null) {
        break missingId;
      }

      id = R.id.view_indicator_card_settings;
      PagerIndicatorView viewIndicatorCardSettings = rootView.findViewById(id);
      if (viewIndicatorCardSettings == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast needs a ConstraintLayout root, or
      // it throws ClassCastException.
      return new FragmentCardSettingsBinding((ConstraintLayout) rootView, backBtCardSettings,
          rvCardSettings, rvCardSettingsBack, tvCardSettingsTitle, viewIndicatorCardSettings);
    }
    // id holds the first unresolved ID, and its full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
