/*
 * Gives typed, non-null access to the fourteen child views of the fragment_general_settings
 * layout. Callers inflate through either inflate method, which both hand the new root to bind, or
 * call bind on a root they already have. bind checks the fourteen IDs one after another and
 * creates the binding only when all are found. Every public field is therefore set once, in the
 * constructor, and never changes.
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

public final class FragmentGeneralSettingsBinding implements ViewBinding {
  /**
   * Not public; getRoot exposes it as a ConstraintLayout, which bind guarantees by casting the
   * root before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btSettingsLegal;

  @NonNull
  public final MediumButtonView btSettingsSupport;

  @NonNull
  public final View dividerSettings;

  @NonNull
  public final View dividerSettings2;

  @NonNull
  public final View dividerSettings3;

  @NonNull
  public final ImageView ivSettingsEmail;

  @NonNull
  public final ImageView ivSettingsSound;

  @NonNull
  public final ImageView ivSettingsTable;

  @NonNull
  public final TextView tvSettingsEmail;

  @NonNull
  public final TextView tvSettingsOtherCommunication;

  @NonNull
  public final TextView tvSettingsOtherSubtitle;

  @NonNull
  public final TextView tvSettingsSound;

  @NonNull
  public final TextView tvSettingsSubtitle;

  @NonNull
  public final TextView tvSettingsTable;

  /**
   * Private, so instances come only from bind; all fifteen arguments are views that bind has
   * already checked against null.
   */
  private FragmentGeneralSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btSettingsLegal, @NonNull MediumButtonView btSettingsSupport,
      @NonNull View dividerSettings, @NonNull View dividerSettings2,
      @NonNull View dividerSettings3, @NonNull ImageView ivSettingsEmail,
      @NonNull ImageView ivSettingsSound, @NonNull ImageView ivSettingsTable,
      @NonNull TextView tvSettingsEmail, @NonNull TextView tvSettingsOtherCommunication,
      @NonNull TextView tvSettingsOtherSubtitle, @NonNull TextView tvSettingsSound,
      @NonNull TextView tvSettingsSubtitle, @NonNull TextView tvSettingsTable) {
    this.rootView = rootView;
    this.btSettingsLegal = btSettingsLegal;
    this.btSettingsSupport = btSettingsSupport;
    this.dividerSettings = dividerSettings;
    this.dividerSettings2 = dividerSettings2;
    this.dividerSettings3 = dividerSettings3;
    this.ivSettingsEmail = ivSettingsEmail;
    this.ivSettingsSound = ivSettingsSound;
    this.ivSettingsTable = ivSettingsTable;
    this.tvSettingsEmail = tvSettingsEmail;
    this.tvSettingsOtherCommunication = tvSettingsOtherCommunication;
    this.tvSettingsOtherSubtitle = tvSettingsOtherSubtitle;
    this.tvSettingsSound = tvSettingsSound;
    this.tvSettingsSubtitle = tvSettingsSubtitle;
    this.tvSettingsTable = tvSettingsTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached root with no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout root; the
    // optional addView below does the attaching instead, which is why attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_general_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as the failure exit: any break jumps past the return to the code
    // that throws. Since id is written before each lookup, it always names the lookup that failed.
    missingId: {
      // findViewById searches rootView and its descendants, so any view in the inflated hierarchy
      // carrying this ID will match.
      id = R.id.bt_settings_legal;
      MediumButtonView btSettingsLegal = rootView.findViewById(id);
      if (btSettingsLegal == null) {
        break missingId;
      }

      id = R.id.bt_settings_support;
      MediumButtonView btSettingsSupport = rootView.findViewById(id);
      if (btSettingsSupport == null) {
        break missingId;
      }

      id = R.id.divider_settings;
      View dividerSettings = rootView.findViewById(id);
      if (dividerSettings == null) {
        break missingId;
      }

      id = R.id.divider_settings2;
      View dividerSettings2 = rootView.findViewById(id);
      if (dividerSettings2 == null) {
        break missingId;
      }

      id = R.id.divider_settings3;
      View dividerSettings3 = rootView.findViewById(id);
      if (dividerSettings3 == null) {
        break missingId;
      }

      id = R.id.iv_settings_email;
      ImageView ivSettingsEmail = rootView.findViewById(id);
      if (ivSettingsEmail == null) {
        break missingId;
      }

      id = R.id.iv_settings_sound;
      ImageView ivSettingsSound = rootView.findViewById(id);
      if (ivSettingsSound == null) {
        break missingId;
      }

      id = R.id.iv_settings_table;
      ImageView ivSettingsTable = rootView.findViewById(id);
      if (ivSettingsTable == null) {
        break missingId;
      }

      id = R.id.tv_settings_email;
      TextView tvSettingsEmail = rootView.findViewById(id);
      if (tvSettingsEmail == null) {
        break missingId;
      }

      id = R.id.tv_settings_other_communication;
      TextView tvSettingsOtherCommunication = rootView.findViewById(id);
      if (tvSettingsOtherCommunication == null) {
        break missingId;
      }

      id = R.id.tv_settings_other_subtitle;
      TextView tvSettingsOtherSubtitle = rootView.findViewById(id);
      if (tvSettingsOtherSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_settings_sound;
      TextView tvSettingsSound = rootView.findViewById(id);
      if (tvSettingsSound == null) {
        break missingId;
      }

      id = R.id.tv_settings_subtitle;
      TextView tvSettingsSubtitle = rootView.findViewById(id);
      if (tvSettingsSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_settings_table;
      TextView tvSettingsTable = rootView.findViewById(id);
      if (tvSettingsTable == null) {
        break missingId;
      }

      // Every lookup above returned non-null; the cast to ConstraintLayout throws
      // ClassCastException if bind was given a root of another type.
      return new FragmentGeneralSettingsBinding((ConstraintLayout) rootView, btSettingsLegal,
          btSettingsSupport, dividerSettings, dividerSettings2, dividerSettings3, ivSettingsEmail,
          ivSettingsSound, ivSettingsTable, tvSettingsEmail, tvSettingsOtherCommunication,
          tvSettingsOtherSubtitle, tvSettingsSound, tvSettingsSubtitle, tvSettingsTable);
    }
    // Example: bt_settings_legal, bt_settings_support and divider_settings are found but
    // divider_settings2 is not, so the block exits at the fourth check, id holds
    // R.id.divider_settings2, and the message ends with its resource name; the ten IDs after it
    // are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
