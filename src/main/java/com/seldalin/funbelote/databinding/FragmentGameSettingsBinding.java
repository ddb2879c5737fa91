/*
 * Gives typed, non-null access to the nine child views of the fragment_game_settings layout, among
 * them two MediumButtonView buttons, two FragmentContainerView slots and a NestedScrollView. The
 * inflate methods inflate the layout and end in bind; bind can also take a root inflated
 * elsewhere. An instance exists only after bind has found every one of the nine IDs, so callers
 * never see a partly filled binding.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentGameSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btGameSettingsBug;

  @NonNull
  public final MediumButtonView btGameSettingsQuit;

  /**
   * Typed as FragmentContainerView rather than View, so a view of another class found under this
   * ID would fail at the assignment inside bind with a ClassCastException.
   */
  @NonNull
  public final FragmentContainerView containerGameSettingsSound;

  @NonNull
  public final FragmentContainerView containerGameSettingsTable;

  @NonNull
  public final View divider6;

  @NonNull
  public final ImageButton ibGameSettingsClose;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private; bind is the only caller and passes the views in the same order as the fields.
   */
  private FragmentGameSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btGameSettingsBug, @NonNull MediumButtonView btGameSettingsQuit,
      @NonNull FragmentContainerView containerGameSettingsSound,
      @NonNull FragmentContainerView containerGameSettingsTable, @NonNull View divider6,
      @NonNull ImageButton ibGameSettingsClose, @NonNull NestedScrollView scrollView2,
      @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.btGameSettingsBug = btGameSettingsBug;
    this.btGameSettingsQuit = btGameSettingsQuit;
    this.containerGameSettingsSound = containerGameSettingsSound;
    this.containerGameSettingsTable = containerGameSettingsTable;
    this.divider6 = divider6;
    this.ibGameSettingsClose = ibGameSettingsClose;
    this.scrollView2 = scrollView2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout root itself comes back; parent, if given,
    // only supplies layout parameters. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_game_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order below and stop at the first null; id is set before each lookup
    // so it names the missing view after a break.
    missingId: {
      id = R.id.bt_game_settings_bug;
      MediumButtonView btGameSettingsBug = rootView.findViewById(id);
      if (btGameSettingsBug == null) {
        break missingId;
      }

      id = R.id.bt_game_settings_quit;
      MediumButtonView btGameSettingsQuit = rootView.findViewById(id);
      if (btGameSettingsQuit == null) {
        break missingId;
      }

      id = R.id.container_game_settings_sound;
      FragmentContainerView containerGameSettingsSound = rootView.findViewById(id);
      if (containerGameSettingsSound == null) {
        break missingId;
      }

      id = R.id.container_game_settings_table;
      FragmentContainerView containerGameSettingsTable = rootView.findViewById(id);
      if (containerGameSettingsTable == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = rootView.findViewById(id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.ib_game_settings_close;
      ImageButton ibGameSettingsClose = rootView.findViewById(id);
      if (ibGameSettingsClose == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new FragmentGameSettingsBinding((ConstraintLayout) rootView, btGameSettingsBug,
          btGameSettingsQuit, containerGameSettingsSound, containerGameSettingsTable, divider6,
          ibGameSettingsClose, scrollView2, view3, view4);
    }
    // Example: if bt_game_settings_bug is present but bt_game_settings_quit is not, the block
    // exits at the second check, id holds R.id.bt_game_settings_quit, and the exception message
    // ends with that ID's resource name; the seven later IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
