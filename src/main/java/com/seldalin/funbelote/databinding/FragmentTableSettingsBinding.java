/*
 * Holds typed references to every view of the table-settings layout: two card settings views, two
 * seek bars, two switches, a set of text labels and a set of plain divider views. Either inflate
 * overload builds the layout and hands its root to bind. bind looks up each id under that root and
 * stops with a NullPointerException at the first one it cannot find. Only a fully resolved set of
 * views reaches the private constructor, so every public field of an existing instance is
 * non-null. The fields are final and set once, so an instance keeps pointing at the same view tree
 * for its whole life.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.settings.CardSettingsView;

/**
 * Implements ViewBinding so that code working with any binding can reach the layout's top view
 * through getRoot without knowing the concrete class.
 */
public final class FragmentTableSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout only after every lookup has succeeded, so a layout whose top element is
   * another class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardSettingsView cardTableSettings;

  @NonNull
  public final CardSettingsView cardTableSettingsFront;

  @NonNull
  public final View dividerTableSettings1;

  @NonNull
  public final View dividerTableSettings2;

  @NonNull
  public final View dividerTableSettings3;

  @NonNull
  public final View dividerTableSettings4;

  @NonNull
  public final View dividerTableSettings5;

  @NonNull
  public final View dividerTableSettingsSpeedMedium;

  @NonNull
  public final View dividerTableSettingsSpeedQuick;

  @NonNull
  public final View dividerTableSettingsSpeedSlow;

  @NonNull
  public final View dividerTableSettingsTrickMedium;

  @NonNull
  public final View dividerTableSettingsTrickQuick;

  @NonNull
  public final View dividerTableSettingsTrickSlow;

  @NonNull
  public final AppCompatSeekBar sbTableSettingsSpeed;

  @NonNull
  public final AppCompatSeekBar sbTableSettingsTrick;

  @NonNull
  public final SwitchCompat switchTableSettingsCardValue;

  @NonNull
  public final SwitchCompat switchTableSettingsSingleton;

  @NonNull
  public final TextView tvTableSettingsCardBack;

  @NonNull
  public final TextView tvTableSettingsCardFront;

  @NonNull
  public final TextView tvTableSettingsSpeed;

  @NonNull
  public final TextView tvTableSettingsSpeedMedium;

  @NonNull
  public final TextView tvTableSettingsSpeedQuick;

  @NonNull
  public final TextView tvTableSettingsSpeedSlow;

  @NonNull
  public final TextView tvTableSettingsTitle;

  @NonNull
  public final TextView tvTableSettingsTrick;

  @NonNull
  public final TextView tvTableSettingsTrickMedium;

  @NonNull
  public final TextView tvTableSettingsTrickQuick;

  @NonNull
  public final TextView tvTableSettingsTrickSlow;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only when every lookup
   * returned a view. The parameter order must match the argument order in bind. Adding or removing
   * a view means changing the field list, this parameter list, the assignments and the lookup and
   * call in bind together.
   */
  private FragmentTableSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardSettingsView cardTableSettings, @NonNull CardSettingsView cardTableSettingsFront,
      @NonNull View dividerTableSettings1, @NonNull View dividerTableSettings2,
      @NonNull View dividerTableSettings3, @NonNull View dividerTableSettings4,
      @NonNull View dividerTableSettings5, @NonNull View dividerTableSettingsSpeedMedium,
      @NonNull View dividerTableSettingsSpeedQuick,
      @NonNull View dividerTableSettingsSpeedSlow,
      @NonNull View dividerTableSettingsTrickMedium,
      @NonNull View dividerTableSettingsTrickQuick,
      @NonNull View dividerTableSettingsTrickSlow,
      @NonNull AppCompatSeekBar sbTableSettingsSpeed,
      @NonNull AppCompatSeekBar sbTableSettingsTrick,
      @NonNull SwitchCompat switchTableSettingsCardValue,
      @NonNull SwitchCompat switchTableSettingsSingleton,
      @NonNull TextView tvTableSettingsCardBack, @NonNull TextView tvTableSettingsCardFront,
      @NonNull TextView tvTableSettingsSpeed, @NonNull TextView tvTableSettingsSpeedMedium,
      @NonNull TextView tvTableSettingsSpeedQuick, @NonNull TextView tvTableSettingsSpeedSlow,
      @NonNull TextView tvTableSettingsTitle, @NonNull TextView tvTableSettingsTrick,
      @NonNull TextView tvTableSettingsTrickMedium, @NonNull TextView tvTableSettingsTrickQuick,
      @NonNull TextView tvTableSettingsTrickSlow) {
    this.rootView = rootView;
    this.cardTableSettings = cardTableSettings;
    this.cardTableSettingsFront = cardTableSettingsFront;
    this.dividerTableSettings1 = dividerTableSettings1;
    this.dividerTableSettings2 = dividerTableSettings2;
    this.dividerTableSettings3 = dividerTableSettings3;
    this.dividerTableSettings4 = dividerTableSettings4;
    this.dividerTableSettings5 = dividerTableSettings5;
    this.dividerTableSettingsSpeedMedium = dividerTableSettingsSpeedMedium;
    this.dividerTableSettingsSpeedQuick = dividerTableSettingsSpeedQuick;
    this.dividerTableSettingsSpeedSlow = dividerTableSettingsSpeedSlow;
    this.dividerTableSettingsTrickMedium = dividerTableSettingsTrickMedium;
    this.dividerTableSettingsTrickQuick = dividerTableSettingsTrickQuick;
    this.dividerTableSettingsTrickSlow = dividerTableSettingsTrickSlow;
    this.sbTableSettingsSpeed = sbTableSettingsSpeed;
    this.sbTableSettingsTrick = sbTableSettingsTrick;
    this.switchTableSettingsCardValue = switchTableSettingsCardValue;
    this.switchTableSettingsSingleton = switchTableSettingsSingleton;
    this.tvTableSettingsCardBack = tvTableSettingsCardBack;
    this.tvTableSettingsCardFront = tvTableSettingsCardFront;
    this.tvTableSettingsSpeed = tvTableSettingsSpeed;
    this.tvTableSettingsSpeedMedium = tvTableSettingsSpeedMedium;
    this.tvTableSettingsSpeedQuick = tvTableSettingsSpeedQuick;
    this.tvTableSettingsSpeedSlow = tvTableSettingsSpeedSlow;
    this.tvTableSettingsTitle = tvTableSettingsTitle;
    this.tvTableSettingsTrick = tvTableSettingsTrick;
    this.tvTableSettingsTrickMedium = tvTableSettingsTrickMedium;
    this.tvTableSettingsTrickQuick = tvTableSettingsTrickQuick;
    this.tvTableSettingsTrickSlow = tvTableSettingsTrickSlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while saying false lets the inflater build layout params suited to the
    // parent's type. It still returns the inflated root rather than the parent, which is the view
    // bind must receive. With true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_table_settings, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // root is added after inflation, so it ends up as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableSettingsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the id of the first missing one is reported.
    int id;
    // Each step stores its id in id before calling findViewById, so when a check breaks out of
    // this labeled block, id still names the view that was not found. The block's only normal exit
    // is the return at its end, so the throw below is reached only through a break. Example: if
    // card_table_settings and divider_table_settings_3 are both absent, the first check breaks
    // while id still holds card_table_settings, and only that name is reported.
    missingId: {
      id = R.id.card_table_settings;
      // findViewById searches rootView and all its descendants and returns null when no view has
      // the id. A view with the id but of a class other than CardSettingsView fails the implicit
      // cast with a ClassCastException, not the null check.
      CardSettingsView cardTableSettings = rootView.findViewById(id);
      if (cardTableSettings == null) {
        break missingId;
      }

      id = R.id.card_table_settings_front;
      CardSettingsView cardTableSettingsFront = rootView.findViewById(id);
      if (cardTableSettingsFront == null) {
        break missingId;
      }

      id = R.id.divider_table_settings_1;
      View dividerTableSettings1 = rootView.findViewById(id);
      if (dividerTableSettings1 == null) {
        break missingId;
      }

      id = R.id.divider_table_settings_2;
      View dividerTableSettings2 = rootView.findViewById(id);
      if (dividerTableSettings2 == null) {
        break missingId;
      }

      id = R.id.divider_table_settings_3;
      View dividerTableSettings3 = rootView.findViewById(id);
      if (dividerTableSettings3 == null) {
        break missingId;
      }

      id = R.id.divider_table_settings_4;
      View dividerTableSettings4 = rootView.findViewById(id);
      if (dividerTableSettings4 == null) {
        break missingId;
      }

      id = R.id.divider_table_settings_5;
      View dividerTableSettings5 = rootView.findViewById(id);
      if (dividerTableSettings5 == null) {
        break missingId;
      }

      id = R.id.divider_table_settings_speed_medium;
      View dividerTableSettingsSpeedMedium = rootView.findViewById(id);
      if (dividerTableSettingsSpeedMedium == null) {
        break missingId;
      }

      id = R.id.divider_table_settings_speed_quick;
      View dividerTableSettingsSpeedQuick = rootView.findViewById(id);
      if (dividerTableSettingsSpeedQuick == null) {
        break missingId;
      }

      id = R.id.divider_table_settings_speed_slow;
      View dividerTableSettingsSpeedSlow = rootView.findViewById(id);
      if (dividerTableSettingsSpeedSlow == null) {
        break missingId;
      }

      id = R.id.divider_table_settings_trick_medium;
      View dividerTableSettingsTrickMedium = rootView.findViewById(id);
      if (dividerTableSettingsTrickMedium == null) {
        break missingId;
      }

      id = R.id.divider_table_settings_trick_quick;
      View dividerTableSettingsTrickQuick = rootView.findViewById(id);
      if (dividerTableSettingsTrickQuick == null) {
        break missingId;
      }

      id = R.id.divider_table_settings_trick_slow;
      View dividerTableSettingsTrickSlow = rootView.findViewById(id);
      if (dividerTableSettingsTrickSlow == null) {
        break missingId;
      }

      // The seek bars are typed as AppCompatSeekBar, so the views with these ids must be that
      // class or a subclass of it.
      id = R.id.sb_table_settings_speed;
      AppCompatSeekBar sbTableSettingsSpeed = rootView.findViewById(id);
      if (sbTableSettingsSpeed == null) {
        break missingId;
      }

      id = R.id.sb_table_settings_trick;
      AppCompatSeekBar sbTableSettingsTrick = rootView.findViewById(id);
      if (sbTableSettingsTrick == null) {
        break missingId;
      }

      id = R.id.switch_table_settings_card_value;
      SwitchCompat switchTableSettingsCardValue = rootView.findViewById(id);
      if (switchTableSettingsCardValue == null) {
        break missingId;
      }

      id = R.id.switch_table_settings_singleton;
      SwitchCompat switchTableSettingsSingleton = rootView.findViewById(id);
      if (switchTableSettingsSingleton == null) {
        break missingId;
      }

      id = R.id.tv_table_settings_card_back;
      TextView tvTableSettingsCardBack = rootView.findViewById(id);
      if (tvTableSettingsCardBack == null) {
        break missingId;
      }

      id = R.id.tv_table_settings_card_front;
      TextView tvTableSettingsCardFront = rootView.findViewById(id);
      if (tvTableSettingsCardFront == null) {
        break missingId;
      }

      id = R.id.tv_table_settings_speed;
      TextView tvTableSettingsSpeed = rootView.findViewById(id);
      if (tvTableSettingsSpeed == null) {
        break missingId;
      }

      id = R.id.tv_table_settings_speed_medium;
      TextView tvTableSettingsSpeedMedium = rootView.findViewById(id);
      if (tvTableSettingsSpeedMedium == null) {
        break missingId;
      }

      id = R.id.tv_table_settings_speed_quick;
      TextView tvTableSettingsSpeedQuick = rootView.findViewById(id);
      if (tvTableSettingsSpeedQuick == null) {
        break missingId;
      }

      id = R.id.tv_table_settings_speed_slow;
      TextView tvTableSettingsSpeedSlow = rootView.findViewById(id);
      if (tvTableSettingsSpeedSlow == null) {
        break missingId;
      }

      id = R.id.tv_table_settings_title;
      TextView tvTableSettingsTitle = rootView.findViewById(id);
      if (tvTableSettingsTitle == null) {
        break missingId;
      }

      id = R.id.tv_table_settings_trick;
      TextView tvTableSettingsTrick = rootView.findViewById(id);
      if (tvTableSettingsTrick == null) {
        break missingId;
      }

      id = R.id.tv_table_settings_trick_medium;
      TextView tvTableSettingsTrickMedium = rootView.findViewById(id);
      if (tvTableSettingsTrickMedium == null) {
        break missingId;
      }

      id = R.id.tv_table_settings_trick_quick;
      TextView tvTableSettingsTrickQuick = rootView.findViewById(id);
      if (tvTableSettingsTrickQuick == null) {
        break missingId;
      }

      id = R.id.tv_table_settings_trick_slow;
      TextView tvTableSettingsTrickSlow = rootView.findViewById(id);
      if (tvTableSettingsTrickSlow == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The arguments follow the constructor's parameter
      // order exactly.
      return new FragmentTableSettingsBinding((ConstraintLayout) rootView, cardTableSettings,
          cardTableSettingsFront, dividerTableSettings1, dividerTableSettings2,
          dividerTableSettings3, dividerTableSettings4, dividerTableSettings5,
          dividerTableSettingsSpeedMedium, dividerTableSettingsSpeedQuick,
          dividerTableSettingsSpeedSlow, dividerTableSettingsTrickMedium,
          dividerTableSettingsTrickQuick, dividerTableSettingsTrickSlow, sbTableSettingsSpeed,
          sbTableSettingsTrick, switchTableSettingsCardValue, switchTableSettingsSingleton,
          tvTableSettingsCardBack, tvTableSettingsCardFront, tvTableSettingsSpeed,
          tvTableSettingsSpeedMedium, tvTableSettingsSpeedQuick, tvTableSettingsSpeedSlow,
          tvTableSettingsTitle, tvTableSettingsTrick, tvTableSettingsTrickMedium,
          tvTableSettingsTrickQuick, tvTableSettingsTrickSlow);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message names the layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, before any caller touches a field, instead of as a null
    // dereference later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
