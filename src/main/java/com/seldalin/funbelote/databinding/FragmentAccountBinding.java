/*
 * Holds typed references to the views of the fragment_account layout under a ConstraintLayout
 * root: an avatar, a back button, three medium buttons, coin and experience views, and two text
 * labels. Both inflate methods lead to bind. bind looks up the nine children in a fixed order,
 * stops at the first one it cannot find, and throws a NullPointerException naming its id. Once
 * built, the fields never change and point into the one view tree that getRoot exposes.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.CoinView;
import com.seldalin.funbelote.presentation.ui.ExperienceProgressionView;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarAccount;

  @NonNull
  public final BackButtonView backBtAccount;

  @NonNull
  public final MediumButtonView btAccountLogout;

  @NonNull
  public final MediumButtonView btAccountProfile;

  @NonNull
  public final MediumButtonView btAccountStat;

  @NonNull
  public final CoinView coinAccount;

  @NonNull
  public final ExperienceProgressionView epvAccount;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountTitle;

  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarAccount, @NonNull BackButtonView backBtAccount,
      @NonNull MediumButtonView btAccountLogout, @NonNull MediumButtonView btAccountProfile,
      @NonNull MediumButtonView btAccountStat, @NonNull CoinView coinAccount,
      @NonNull ExperienceProgressionView epvAccount, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountTitle) {
    this.rootView = rootView;
    this.avatarAccount = avatarAccount;
    this.backBtAccount = backBtAccount;
    this.btAccountLogout = btAccountLogout;
    this.btAccountProfile = btAccountProfile;
    this.btAccountStat = btAccountStat;
    this.coinAccount = coinAccount;
    this.epvAccount = epvAccount;
    this.tvAccountName = tvAccountName;
    this.tvAccountTitle = tvAccountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a container itself if it
    // needs one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // id always holds the id of the lookup that just ran, so after a break it names the absent
    // view. The checks run in listing order: if both avatar_account and tv_account_title were
    // missing, only avatar_account would be reported.
    missingId: {
      id = R.id.avatar_account;
      // findViewById casts to the declared type. A view with this id but of another class throws
      // ClassCastException instead of taking the missing-view path.
      AvatarView avatarAccount = rootView.findViewById(id);
      if (avatarAccount == null) {
        break missingId;
      }

      id = R.id.back_bt_account;
      BackButtonView backBtAccount = rootView.findViewById(id);
      if (backBtAccount == null) {
        break missingId;
      }

      id = R.id.bt_account_logout;
      MediumButtonView btAccountLogout = rootView.findViewById(id);
      if (btAccountLogout == null) {
        break missingId;
      }

      id = R.id.bt_account_profile;
      MediumButtonView btAccountProfile = rootView.findViewById(id);
      if (btAccountProfile == null) {
        break missingId;
      }

      id = R.id.bt_account_stat;
      MediumButtonView btAccountStat = rootView.findViewById(id);
      if (btAccountStat == null) {
        break missingId;
      }

      id = R.id.coin_account;
      CoinView coinAccount = rootView.findViewById(id);
      if (coinAccount == null) {
        break missingId;
      }

      id = R.id.epv_account;
      ExperienceProgressionView epvAccount = rootView.findViewById(id);
      if (epvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = rootView.findViewById(id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentAccountBinding((ConstraintLayout) rootView, avatarAccount, backBtAccount,
          btAccountLogout, btAccountProfile, btAccountStat, coinAccount, epvAccount, tvAccountName,
          tvAccountTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
