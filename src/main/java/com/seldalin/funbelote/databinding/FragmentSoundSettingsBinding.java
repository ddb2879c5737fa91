/*
 * Holds typed references to the views of the sound settings layout: a divider, two icons, two
 * switches and a title under a ConstraintLayout root. Callers either inflate the layout through
 * one of the inflate overloads or pass an already inflated view to bind. Both routes end in bind,
 * which looks up each child by ID and only then calls the private constructor. All fields are
 * final and set once, so a binding always refers to the view tree it was built from.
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

public final class FragmentSoundSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reached through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerTableSettingsSound;

  @NonNull
  public final ImageView ivSoundSettingsMusic;

  @NonNull
  public final ImageView ivSoundSettingsSound;

  @NonNull
  public final SwitchCompat switchSoundSettingsMusic;

  @NonNull
  public final SwitchCompat switchSoundSettingsSound;

  @NonNull
  public final TextView tvSoundSettingsTitle;

  private FragmentSoundSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerTableSettingsSound, @NonNull ImageView ivSoundSettingsMusic,
      @NonNull ImageView ivSoundSettingsSound, @NonNull SwitchCompat switchSoundSettingsMusic,
      @NonNull SwitchCompat switchSoundSettingsSound, @NonNull TextView tvSoundSettingsTitle) {
    this.rootView = rootView;
    this.dividerTableSettingsSound = dividerTableSettingsSound;
    this.ivSoundSettingsMusic = ivSoundSettingsMusic;
    this.ivSoundSettingsSound = ivSoundSettingsSound;
    this.switchSoundSettingsMusic = switchSoundSettingsMusic;
    this.switchSoundSettingsSound = switchSoundSettingsSound;
    this.tvSoundSettingsTitle = tvSoundSettingsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentSoundSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here never attaches and addView below does that step instead, while passing parent
    // still lets the inflater build layout parameters for the root. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_sound_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the layout's root view, because the cast to ConstraintLayout in the return throws
   * ClassCastException if another view type is passed.
   */
  @NonNull
  public static FragmentSoundSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // Breaking out of this labelled block leaves id holding the ID of the lookup that failed. For
    // example, if every view except the title is found, id is R.id.tv_sound_settings_title when
    // control reaches the throw.
    missingId: {
      id = R.id.divider_table_settings_sound;
      View dividerTableSettingsSound = rootView.findViewById(id);
      if (dividerTableSettingsSound == null) {
        break missingId;
      }

      id = R.id.iv_sound_settings_music;
      ImageView ivSoundSettingsMusic = rootView.findViewById(id);
      if (ivSoundSettingsMusic == null) {
        break missingId;
      }

      id = R.id.iv_sound_settings_sound;
      ImageView ivSoundSettingsSound = rootView.findViewById(id);
      if (ivSoundSettingsSound == null) {
        break missingId;
      }

      id = R.id.switch_sound_settings_music;
      SwitchCompat switchSoundSettingsMusic = rootView.findViewById(id);
      if (switchSoundSettingsMusic == null) {
        break missingId;
      }

      id = R.id.switch_sound_settings_sound;
      SwitchCompat switchSoundSettingsSound = rootView.findViewById(id);
      if (switchSoundSettingsSound == null) {
        break missingId;
      }

      id = R.id.tv_sound_settings_title;
      TextView tvSoundSettingsTitle = rootView.findViewById(id);
      if (tvSoundSettingsTitle == null) {
        break missingId;
      }

      return new FragmentSoundSettingsBinding((ConstraintLayout) rootView, dividerTableSettingsSound,
          ivSoundSettingsMusic, ivSoundSettingsSound, switchSoundSettingsMusic,
          switchSoundSettingsSound, tvSoundSettingsTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
