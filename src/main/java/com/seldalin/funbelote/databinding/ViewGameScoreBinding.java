/*
 * Binds view_game_score to final fields under a ConstraintLayout root: one divider View, two flag
 * ImageViews and seven TextViews for the us, them, actual, total and title texts. inflate builds
 * the tree and passes it to bind. bind looks up the ten children in a fixed order, throws on the
 * first one that is missing, and otherwise builds the instance. clGameScore is not a child but the
 * root itself, so it and getRoot return the same object.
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

public final class ViewGameScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind fills it from the cast root rather than from a lookup, so it can
   * never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout clGameScore;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivGameScoreFlag;

  @NonNull
  public final ImageView ivGameScoreFlag2;

  @NonNull
  public final TextView tvGameScoreActualThem;

  @NonNull
  public final TextView tvGameScoreActualUs;

  @NonNull
  public final TextView tvGameScoreThem;

  @NonNull
  public final TextView tvGameScoreTitle;

  @NonNull
  public final TextView tvGameScoreTotalThem;

  @NonNull
  public final TextView tvGameScoreTotalUs;

  @NonNull
  public final TextView tvGameScoreUs;

  /**
   * Private and reached only from bind, so each instance has passed every null check.
   */
  private ViewGameScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGameScore, @NonNull View divider2,
      @NonNull ImageView ivGameScoreFlag, @NonNull ImageView ivGameScoreFlag2,
      @NonNull TextView tvGameScoreActualThem, @NonNull TextView tvGameScoreActualUs,
      @NonNull TextView tvGameScoreThem, @NonNull TextView tvGameScoreTitle,
      @NonNull TextView tvGameScoreTotalThem, @NonNull TextView tvGameScoreTotalUs,
      @NonNull TextView tvGameScoreUs) {
    this.rootView = rootView;
    this.clGameScore = clGameScore;
    this.divider2 = divider2;
    this.ivGameScoreFlag = ivGameScoreFlag;
    this.ivGameScoreFlag2 = ivGameScoreFlag2;
    this.tvGameScoreActualThem = tvGameScoreActualThem;
    this.tvGameScoreActualUs = tvGameScoreActualUs;
    this.tvGameScoreThem = tvGameScoreThem;
    this.tvGameScoreTitle = tvGameScoreTitle;
    this.tvGameScoreTotalThem = tvGameScoreTotalThem;
    this.tvGameScoreTotalUs = tvGameScoreTotalUs;
    this.tvGameScoreUs = tvGameScoreUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the root's layout_ attributes yield no LayoutParams.
   */
  @NonNull
  public static ViewGameScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. parent only shapes LayoutParams, and addView is called only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ViewGameScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_game_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameScoreBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that a break leaves the missing child's ID here.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // when every child exists, and no missing-ID error is reached. The later cast in the
      // constructor call repeats it on the same reference.
      ConstraintLayout clGameScore = (ConstraintLayout) rootView;

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iv_game_score_flag;
      ImageView ivGameScoreFlag = rootView.findViewById(id);
      if (ivGameScoreFlag == null) {
        break missingId;
      }

      id = R.id.iv_game_score_flag2;
      ImageView ivGameScoreFlag2 = rootView.findViewById(id);
      if (ivGameScoreFlag2 == null) {
        break missingId;
      }

      id = R.id.tv_game_score_actualThem;
      TextView tvGameScoreActualThem = rootView.findViewById(id);
      if (tvGameScoreActualThem == null) {
        break missingId;
      }

      id = R.id.tv_game_score_actualUs;
      TextView tvGameScoreActualUs = rootView.findViewById(id);
      if (tvGameScoreActualUs == null) {
        break missingId;
      }

      id = R.id.tv_game_score_them;
      TextView tvGameScoreThem = rootView.findViewById(id);
      if (tvGameScoreThem == null) {
        break missingId;
      }

      id = R.id.tv_game_score_title;
      TextView tvGameScoreTitle = rootView.findViewById(id);
      if (tvGameScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_game_score_totalThem;
      TextView tvGameScoreTotalThem = rootView.findViewById(id);
      if (tvGameScoreTotalThem == null) {
        break missingId;
      }

      id = R.id.tv_game_score_totalUs;
      TextView tvGameScoreTotalUs = rootView.findViewById(id);
      if (tvGameScoreTotalUs == null) {
        break missingId;
      }

      id = R.id.tv_game_score_us;
      TextView tvGameScoreUs = rootView.findViewById(id);
      if (tvGameScoreUs == null) {
        break missingId;
      }

      return new ViewGameScoreBinding((ConstraintLayout) rootView, clGameScore, divider2,
          ivGameScoreFlag, ivGameScoreFlag2, tvGameScoreActualThem, tvGameScoreActualUs,
          tvGameScoreThem, tvGameScoreTitle, tvGameScoreTotalThem, tvGameScoreTotalUs, tvGameScoreUs);
    }
    // For example, if only tv_game_score_us is absent, the nine earlier lookups succeed, id keeps
    // R.id.tv_game_score_us, and the message ends in "com.seldalin.funbelote:id/tv_game_score_us".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
