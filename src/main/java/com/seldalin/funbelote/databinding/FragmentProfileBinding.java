/*
 * Gives typed access to the fourteen child views of the fragment_profile layout: an avatar, two
 * buttons, a progression view, a close button, a tab strip, seven text views and a pager. inflate
 * creates the view tree and always returns the result of bind on its root. bind checks every id in
 * a fixed order before calling the private constructor. Callers keep the binding and read its
 * final fields, and they use getRoot to get the view to display.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.ExperienceProgressionView;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView;

/**
 * Only bind calls the constructor, so a binding never holds a null view reference.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Has the static type ConstraintLayout because bind casts the given view to it. A layout whose
   * root is another type fails with a ClassCastException at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These public fields are final. Replacing a view in the hierarchy later leaves the field
   * pointing at the old instance.
   */
  @NonNull
  public final AvatarView avatarProfile;

  @NonNull
  public final MediumButtonView btProfileChallenge;

  @NonNull
  public final MediumButtonView btProfileInvite;

  @NonNull
  public final ExperienceProgressionView epvProfile;

  @NonNull
  public final ImageButton ibProfileClose;

  @NonNull
  public final TabLayout tabProfile;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvProfilePlaySince;

  @NonNull
  public final TextView tvProfileVictoryConsecutive;

  @NonNull
  public final TextView tvProfileVictoryConsecutiveTitle;

  @NonNull
  public final TextView tvProfileVictoryNumber;

  @NonNull
  public final TextView tvProfileVictoryNumberTitle;

  @NonNull
  public final TextView tvProfileVictoryRate;

  @NonNull
  public final ViewPager vpProfile;

  /**
   * The parameter order must match the argument order in the return statement of bind. Because
   * several parameters share the TextView type, swapping two of them still compiles but binds the
   * wrong views.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarProfile, @NonNull MediumButtonView btProfileChallenge,
      @NonNull MediumButtonView btProfileInvite, @NonNull ExperienceProgressionView epvProfile,
      @NonNull ImageButton ibProfileClose, @NonNull TabLayout tabProfile,
      @NonNull TextView tvProfileName, @NonNull TextView tvProfilePlaySince,
      @NonNull TextView tvProfileVictoryConsecutive,
      @NonNull TextView tvProfileVictoryConsecutiveTitle,
      @NonNull TextView tvProfileVictoryNumber,
      @NonNull TextView tvProfileVictoryNumberTitle,
      @NonNull TextView tvProfileVictoryRate,
      @NonNull ViewPager vpProfile) {
    this.rootView = rootView;
    this.avatarProfile = avatarProfile;
    this.btProfileChallenge = btProfileChallenge;
    this.btProfileInvite = btProfileInvite;
    this.epvProfile = epvProfile;
    this.ibProfileClose = ibProfileClose;
    this.tabProfile = tabProfile;
    this.tvProfileName = tvProfileName;
    this.tvProfilePlaySince = tvProfilePlaySince;
    this.tvProfileVictoryConsecutive = tvProfileVictoryConsecutive;
    this.tvProfileVictoryConsecutiveTitle = tvProfileVictoryConsecutiveTitle;
    this.tvProfileVictoryNumber = tvProfileVictoryNumber;
    this.tvProfileVictoryNumberTitle = tvProfileVictoryNumberTitle;
    this.tvProfileVictoryRate = tvProfileVictoryRate;
    this.vpProfile = vpProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false. The returned root is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the ConstraintLayout root itself
    // and not the parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // If this is true, parent must be non-null, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, so the error names the first missing id. Example: if both
    // tv_profile_name and vp_profile are absent, only tv_profile_name is reported.
    missingId: {
      id = R.id.avatar_profile;
      // findViewById is generic, so the assignment casts the found view to AvatarView. A view with
      // this id but a different class throws a ClassCastException here and never reaches the
      // missing-view message.
      AvatarView avatarProfile = rootView.findViewById(id);
      if (avatarProfile == null) {
        break missingId;
      }

      id = R.id.bt_profile_challenge;
      MediumButtonView btProfileChallenge = rootView.findViewById(id);
      if (btProfileChallenge == null) {
        break missingId;
      }

      id = R.id.bt_profile_invite;
      MediumButtonView btProfileInvite = rootView.findViewById(id);
      if (btProfileInvite == null) {
        break missingId;
      }

      id = R.id.epv_profile;
      ExperienceProgressionView epvProfile = rootView.findViewById(id);
      if (epvProfile == null) {
        break missingId;
      }

      id = R.id.ib_profile_close;
      ImageButton ibProfileClose = rootView.findViewById(id);
      if (ibProfileClose == null) {
        break missingId;
      }

      id = R.id.tab_profile;
      TabLayout tabProfile = rootView.findViewById(id);
      if (tabProfile == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = rootView.findViewById(id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tv_profile_play_since;
      TextView tvProfilePlaySince = rootView.findViewById(id);
      if (tvProfilePlaySince == null) {
        break missingId;
      }

      id = R.id.tv_profile_victory_consecutive;
      TextView tvProfileVictoryConsecutive = rootView.findViewById(id);
      if (tvProfileVictoryConsecutive == null) {
        break missingId;
      }

      id = R.id.tv_profile_victory_consecutive_title;
      TextView tvProfileVictoryConsecutiveTitle = rootView.findViewById(id);
      if (tvProfileVictoryConsecutiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_profile_victory_number;
      TextView tvProfileVictoryNumber = rootView.findViewById(id);
      if (tvProfileVictoryNumber == null) {
        break missingId;
      }

      id = R.id.tv_profile_victory_number_title;
      TextView tvProfileVictoryNumberTitle = rootView.findViewById(id);
      if (tvProfileVictoryNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_profile_victory_rate;
      TextView tvProfileVictoryRate = rootView.findViewById(id);
      if (tvProfileVictoryRate == null) {
        break missingId;
      }

      id = R.id.vp_profile;
      ViewPager vpProfile = rootView.findViewById(id);
      if (vpProfile == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null values. The cast requires
      // rootView to be the layout root.
      return new FragmentProfileBinding((ConstraintLayout) rootView, avatarProfile,
          btProfileChallenge, btProfileInvite, epvProfile, ibProfileClose, tabProfile,
          tvProfileName, tvProfilePlaySince, tvProfileVictoryConsecutive,
          tvProfileVictoryConsecutiveTitle, tvProfileVictoryNumber, tvProfileVictoryNumberTitle,
          tvProfileVictoryRate, vpProfile);
    }
    // Reached only through a break, so id still holds the lookup that failed. The name comes back
    // in package:type/entry form, e.g. "com.seldalin.funbelote:id/vp_profile".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException that carries the resource name. It is thrown for the
    // first absent view only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
