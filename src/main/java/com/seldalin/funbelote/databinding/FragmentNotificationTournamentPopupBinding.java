/*
 * Gives typed access to the views of the fragment_notification_tournament_popup layout. Both
 * inflate overloads inflate that layout and pass its root to bind. bind looks up seven child views
 * by id in a fixed order and stops at the first one that is absent. If all seven are found, it
 * passes them to the private constructor. The binding keeps only final references to these views,
 * so it stays usable for as long as that view tree is.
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
 * Instances are created only through bind, either directly or through inflate, so every public
 * field has passed a null check before the object exists.
 */
public final class FragmentNotificationTournamentPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, so callers read these fields
   * instead of calling findViewById again.
   */
  @NonNull
  public final MediumButtonView btNotificationTournamentPopup;

  @NonNull
  public final ImageView ivNotificationTournamentPopup;

  @NonNull
  public final ImageView ivNotificationTournamentPopupClose;

  @NonNull
  public final ImageView ivNotificationTournamentPopupCoin;

  @NonNull
  public final TextView tvNotificationTournamentPopupGain;

  @NonNull
  public final TextView tvNotificationTournamentPopupMessage;

  @NonNull
  public final TextView tvNotificationTournamentPopupTitle;

  /**
   * Private, so the null checks in bind cannot be bypassed. The constructor stores its arguments
   * without checking them.
   */
  private FragmentNotificationTournamentPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btNotificationTournamentPopup,
      @NonNull ImageView ivNotificationTournamentPopup,
      @NonNull ImageView ivNotificationTournamentPopupClose,
      @NonNull ImageView ivNotificationTournamentPopupCoin,
      @NonNull TextView tvNotificationTournamentPopupGain,
      @NonNull TextView tvNotificationTournamentPopupMessage,
      @NonNull TextView tvNotificationTournamentPopupTitle) {
    this.rootView = rootView;
    this.btNotificationTournamentPopup = btNotificationTournamentPopup;
    this.ivNotificationTournamentPopup = ivNotificationTournamentPopup;
    this.ivNotificationTournamentPopupClose = ivNotificationTournamentPopupClose;
    this.ivNotificationTournamentPopupCoin = ivNotificationTournamentPopupCoin;
    this.tvNotificationTournamentPopupGain = tvNotificationTournamentPopupGain;
    this.tvNotificationTournamentPopupMessage = tvNotificationTournamentPopupMessage;
    this.tvNotificationTournamentPopupTitle = tvNotificationTournamentPopupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no parent is available to turn the root's layout attributes into
   * layout params until the caller adds the view to a container.
   */
  @NonNull
  public static FragmentNotificationTournamentPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to build layout params for the root. If attachToParent is true
   * and parent is null, addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentNotificationTournamentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested, because with true the inflater would
    // return the parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_notification_tournament_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationTournamentPopupBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and reaches the throw
    // below. Only a pass that finds all seven views returns normally.
    missingId: {
      id = R.id.bt_notification_tournament_popup;
      MediumButtonView btNotificationTournamentPopup = rootView.findViewById(id);
      if (btNotificationTournamentPopup == null) {
        break missingId;
      }

      id = R.id.iv_notification_tournament_popup;
      ImageView ivNotificationTournamentPopup = rootView.findViewById(id);
      if (ivNotificationTournamentPopup == null) {
        break missingId;
      }

      id = R.id.iv_notification_tournament_popup_close;
      ImageView ivNotificationTournamentPopupClose = rootView.findViewById(id);
      if (ivNotificationTournamentPopupClose == null) {
        break missingId;
      }

      id = R.id.iv_notification_tournament_popup_coin;
      ImageView ivNotificationTournamentPopupCoin = rootView.findViewById(id);
      if (ivNotificationTournamentPopupCoin == null) {
        break missingId;
      }

      id = R.id.tv_notification_tournament_popup_gain;
      TextView tvNotificationTournamentPopupGain = rootView.findViewById(id);
      if (tvNotificationTournamentPopupGain == null) {
        break missingId;
      }

      id = R.id.tv_notification_tournament_popup_message;
      TextView tvNotificationTournamentPopupMessage = rootView.findViewById(id);
      if (tvNotificationTournamentPopupMessage == null) {
        break missingId;
      }

      id = R.id.tv_notification_tournament_popup_title;
      TextView tvNotificationTournamentPopupTitle = rootView.findViewById(id);
      if (tvNotificationTournamentPopupTitle == null) {
        break missingId;
      }

      return new FragmentNotificationTournamentPopupBinding((ConstraintLayout) rootView,
          btNotificationTournamentPopup, ivNotificationTournamentPopup,
          ivNotificationTournamentPopupClose, ivNotificationTournamentPopupCoin,
          tvNotificationTournamentPopupGain, tvNotificationTournamentPopupMessage,
          tvNotificationTournamentPopupTitle);
    }
    // Example: if iv_notification_tournament_popup_coin is absent, id still holds its id and the
    // message names that entry. No later lookup runs, even if
    // tv_notification_tournament_popup_gain is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
