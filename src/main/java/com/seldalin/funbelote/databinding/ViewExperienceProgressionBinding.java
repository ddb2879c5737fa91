/*
 * Binds the view_experience_progression layout to four typed child references: a PlayerLevelView,
 * a TextView and two plain Views, kept under a ConstraintLayout root. inflate creates the
 * hierarchy, optionally adds it to a parent, and always finishes through bind. bind resolves each
 * child by id in declaration order and builds the object only when all four exist; otherwise it
 * reports the first id it could not find. The references are final, so a new binding is needed for
 * each hierarchy.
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

public final class ViewExperienceProgressionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as PlayerLevelView, so the view at player_level_experience_progression must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PlayerLevelView playerLevelExperienceProgression;

  @NonNull
  public final TextView tvExperienceProgressionXp;

  @NonNull
  public final View viewExperienceProgressionXp;

  @NonNull
  public final View viewExperienceProgressionXpProgress;

  private ViewExperienceProgressionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerLevelView playerLevelExperienceProgression,
      @NonNull TextView tvExperienceProgressionXp, @NonNull View viewExperienceProgressionXp,
      @NonNull View viewExperienceProgressionXpProgress) {
    this.rootView = rootView;
    this.playerLevelExperienceProgression = playerLevelExperienceProgression;
    this.tvExperienceProgressionXp = tvExperienceProgressionXp;
    this.viewExperienceProgressionXp = viewExperienceProgressionXp;
    this.viewExperienceProgressionXpProgress = viewExperienceProgressionXpProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. The returned root is detached and lacks
   * parent-derived layout params until the caller adds it.
   */
  @NonNull
  public static ViewExperienceProgressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExperienceProgressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so layout params come from the parent while
    // the attaching is left to addView below.
    View root = inflater.inflate(R.layout.view_experience_progression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all of its descendants, so a child nested at any depth in
   * the layout is still found.
   */
  @NonNull
  public static ViewExperienceProgressionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in 'id'.
    int id;
    missingId: {
      id = R.id.player_level_experience_progression;
      PlayerLevelView playerLevelExperienceProgression = rootView.findViewById(id);
      if (playerLevelExperienceProgression == null) {
        break missingId;
      }

      id = R.id.tv_experience_progression_xp;
      TextView tvExperienceProgressionXp = rootView.findViewById(id);
      if (tvExperienceProgressionXp == null) {
        break missingId;
      }

      id = R.id.view_experience_progression_xp;
      View viewExperienceProgressionXp = rootView.findViewById(id);
      if (viewExperienceProgressionXp == null) {
        break missingId;
      }

      id = R.id.view_experience_progression_xp_progress;
      View viewExperienceProgressionXpProgress = rootView.findViewById(id);
      if (viewExperienceProgressionXpProgress == null) {
        break missingId;
      }

      // The cast is safe here only because the layout's root is a ConstraintLayout; binding a view
      // of another type throws ClassCastException.
      return new ViewExperienceProgressionBinding((ConstraintLayout) rootView,
          playerLevelExperienceProgression, tvExperienceProgressionXp, viewExperienceProgressionXp,
          viewExperienceProgressionXpProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: when tv_experience_progression_xp is missing, the PlayerLevelView lookup has
    // already succeeded and this message names tv_experience_progression_xp.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
