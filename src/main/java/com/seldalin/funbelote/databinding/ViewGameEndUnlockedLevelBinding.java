/*
 * Binds the view_game_end_unlocked_level layout: a PlayerRankView, a PlayerLevelView and two
 * TextViews under a ConstraintLayout root. inflate builds the hierarchy and always ends by calling
 * bind. bind looks up each child by id in declaration order, stops at the first absent one, and
 * otherwise passes all four to the private constructor. The stored references are final, so one
 * instance stays tied to the hierarchy it was created from.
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
import com.seldalin.funbelote.presentation.ui.avatar.PlayerLevelView;
import com.seldalin.funbelote.presentation.ui.avatar.PlayerRankView;

public final class ViewGameEndUnlockedLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, this field is typed PlayerRankView, so the view at
   * player_game_end_unlocked_level must be of that class or bind throws ClassCastException.
   */
  @NonNull
  public final PlayerRankView playerGameEndUnlockedLevel;

  /**
   * Typed PlayerLevelView, a different class from the field above; the two ids are not
   * interchangeable.
   */
  @NonNull
  public final PlayerLevelView playerLevelGameEndUnlockedLevel;

  @NonNull
  public final TextView tvGameEndUnlockedLevel;

  @NonNull
  public final TextView tvGameEndUnlockedLevelTitle;

  private ViewGameEndUnlockedLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerRankView playerGameEndUnlockedLevel,
      @NonNull PlayerLevelView playerLevelGameEndUnlockedLevel,
      @NonNull TextView tvGameEndUnlockedLevel, @NonNull TextView tvGameEndUnlockedLevelTitle) {
    this.rootView = rootView;
    this.playerGameEndUnlockedLevel = playerGameEndUnlockedLevel;
    this.playerLevelGameEndUnlockedLevel = playerLevelGameEndUnlockedLevel;
    this.tvGameEndUnlockedLevel = tvGameEndUnlockedLevel;
    this.tvGameEndUnlockedLevelTitle = tvGameEndUnlockedLevelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is returned detached and without parent layout params; the caller is
   * responsible for adding it.
   */
  @NonNull
  public static ViewGameEndUnlockedLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameEndUnlockedLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the only attaching step is the explicit addView that
    // follows.
    View root = inflater.inflate(R.layout.view_game_end_unlocked_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the root and its whole subtree, so a child is found at any nesting depth, but
   * never outside rootView.
   */
  @NonNull
  public static ViewGameEndUnlockedLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in 'id'.
    int id;
    missingId: {
      id = R.id.player_game_end_unlocked_level;
      PlayerRankView playerGameEndUnlockedLevel = rootView.findViewById(id);
      if (playerGameEndUnlockedLevel == null) {
        break missingId;
      }

      id = R.id.player_level_game_end_unlocked_level;
      PlayerLevelView playerLevelGameEndUnlockedLevel = rootView.findViewById(id);
      if (playerLevelGameEndUnlockedLevel == null) {
        break missingId;
      }

      id = R.id.tv_game_end_unlocked_level;
      TextView tvGameEndUnlockedLevel = rootView.findViewById(id);
      if (tvGameEndUnlockedLevel == null) {
        break missingId;
      }

      id = R.id.tv_game_end_unlocked_level_title;
      TextView tvGameEndUnlockedLevelTitle = rootView.findViewById(id);
      if (tvGameEndUnlockedLevelTitle == null) {
        break missingId;
      }

      // The argument order matches the constructor; the two TextViews can be swapped without a
      // compile error, which makes the order matter.
      return new ViewGameEndUnlockedLevelBinding((ConstraintLayout) rootView,
          playerGameEndUnlockedLevel, playerLevelGameEndUnlockedLevel, tvGameEndUnlockedLevel,
          tvGameEndUnlockedLevelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout that lacks only tv_game_end_unlocked_level_title passes three checks and
    // fails with this id in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
