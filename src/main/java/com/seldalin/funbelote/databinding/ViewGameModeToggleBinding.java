/*
 * Binds the mode-toggle layout, whose root is a MotionLayout, to final fields for one Guideline,
 * four TextViews and two plain Views. inflate builds the view tree and hands it to bind. bind
 * looks up each child by ID in a fixed order, stops at the first one that is absent, and otherwise
 * builds the instance in one step. The root is exposed twice, through getRoot and through
 * mlViewGameModeToggle, and both return the same object.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class ViewGameModeToggleBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final Guideline guideline4;

  /**
   * Holds the same object as rootView. bind passes the cast root into both constructor slots, so
   * this field has no lookup of its own and can never be missing.
   */
  @NonNull
  public final MotionLayout mlViewGameModeToggle;

  @NonNull
  public final TextView tvGameModeToggleBeloteBadge;

  @NonNull
  public final TextView tvGameModeToggleCoincheBadge;

  @NonNull
  public final TextView tvViewGameModeToggleBelote;

  @NonNull
  public final TextView tvViewGameModeToggleCoinche;

  @NonNull
  public final View viewGameModeToggle;

  @NonNull
  public final View viewGameModeToggleBackground;

  private ViewGameModeToggleBinding(@NonNull MotionLayout rootView, @NonNull Guideline guideline4,
      @NonNull MotionLayout mlViewGameModeToggle, @NonNull TextView tvGameModeToggleBeloteBadge,
      @NonNull TextView tvGameModeToggleCoincheBadge, @NonNull TextView tvViewGameModeToggleBelote,
      @NonNull TextView tvViewGameModeToggleCoinche, @NonNull View viewGameModeToggle,
      @NonNull View viewGameModeToggleBackground) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.mlViewGameModeToggle = mlViewGameModeToggle;
    this.tvGameModeToggleBeloteBadge = tvGameModeToggleBeloteBadge;
    this.tvGameModeToggleCoincheBadge = tvGameModeToggleCoincheBadge;
    this.tvViewGameModeToggleBelote = tvViewGameModeToggleBelote;
    this.tvViewGameModeToggleCoinche = tvViewGameModeToggleCoinche;
    this.viewGameModeToggle = viewGameModeToggle;
    this.viewGameModeToggleBackground = viewGameModeToggleBackground;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes produce no LayoutParams, and the returned
   * view is not attached anywhere.
   */
  @NonNull
  public static ViewGameModeToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameModeToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always forwarded to the inflater, and attaching happens through addView only when
    // asked. A true attachToParent with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.view_game_mode_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameModeToggleBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      // The cast runs only after guideline4 is found, so a missing guideline is reported as a
      // missing ID before a wrong root type can raise ClassCastException.
      MotionLayout root = (MotionLayout) rootView;

      id = R.id.tv_game_mode_toggle_beloteBadge;
      TextView tvGameModeToggleBeloteBadge = rootView.findViewById(id);
      if (tvGameModeToggleBeloteBadge == null) {
        break missingId;
      }

      id = R.id.tv_game_mode_toggle_coincheBadge;
      TextView tvGameModeToggleCoincheBadge = rootView.findViewById(id);
      if (tvGameModeToggleCoincheBadge == null) {
        break missingId;
      }

      id = R.id.tv_view_game_mode_toggle_belote;
      TextView tvViewGameModeToggleBelote = rootView.findViewById(id);
      if (tvViewGameModeToggleBelote == null) {
        break missingId;
      }

      id = R.id.tv_view_game_mode_toggle_coinche;
      TextView tvViewGameModeToggleCoinche = rootView.findViewById(id);
      if (tvViewGameModeToggleCoinche == null) {
        break missingId;
      }

      id = R.id.view_game_mode_toggle;
      View viewGameModeToggle = rootView.findViewById(id);
      if (viewGameModeToggle == null) {
        break missingId;
      }

      id = R.id.view_game_mode_toggle_background;
      View viewGameModeToggleBackground = rootView.findViewById(id);
      if (viewGameModeToggleBackground == null) {
        break missingId;
      }

      return new ViewGameModeToggleBinding(root, guideline4, root,
          tvGameModeToggleBeloteBadge, tvGameModeToggleCoincheBadge, tvViewGameModeToggleBelote,
          tvViewGameModeToggleCoinche, viewGameModeToggle, viewGameModeToggleBackground);
    }
    // getResourceName gives the "package:type/entry" form. For example, if only
    // tv_view_game_mode_toggle_coinche is absent, the four earlier lookups succeed, id keeps that
    // constant, and the message ends in
    // "com.seldalin.funbelote:id/tv_view_game_mode_toggle_coinche".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
