/*
 * Holds typed references to the avatar and three text views of the item_challenge_statistics
 * layout and its ConstraintLayout root. Both inflate overloads end in bind, which resolves the
 * four ids in order and either builds the binding or throws naming the first missing one.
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
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView;

/**
 * Only bind can create an instance, since the constructor is private.
 */
public final class ItemChallengeStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarItemChallengeStatistics;

  @NonNull
  public final TextView tvItemChallengeStatisticName;

  @NonNull
  public final TextView tvItemChallengeStatisticsLose;

  @NonNull
  public final TextView tvItemChallengeStatisticsWin;

  private ItemChallengeStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarItemChallengeStatistics,
      @NonNull TextView tvItemChallengeStatisticName,
      @NonNull TextView tvItemChallengeStatisticsLose,
      @NonNull TextView tvItemChallengeStatisticsWin) {
    this.rootView = rootView;
    this.avatarItemChallengeStatistics = avatarItemChallengeStatistics;
    this.tvItemChallengeStatisticName = tvItemChallengeStatisticName;
    this.tvItemChallengeStatisticsLose = tvItemChallengeStatisticsLose;
    this.tvItemChallengeStatisticsWin = tvItemChallengeStatisticsWin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.item_challenge_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all four ids among itself and its descendants.
   */
  @NonNull
  public static ItemChallengeStatisticsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id to be reported.
    int id;
    // A missing avatar is reported ahead of any missing text view, because lookups run in this
    // order and the first break wins.
    missingId: {
      id = R.id.avatar_item_challenge_statistics;
      AvatarView avatarItemChallengeStatistics = rootView.findViewById(id);
      if (avatarItemChallengeStatistics == null) {
        break missingId;
      }

      id = R.id.tv_item_challenge_statistic_name;
      TextView tvItemChallengeStatisticName = rootView.findViewById(id);
      if (tvItemChallengeStatisticName == null) {
        break missingId;
      }

      id = R.id.tv_item_challenge_statistics_lose;
      TextView tvItemChallengeStatisticsLose = rootView.findViewById(id);
      if (tvItemChallengeStatisticsLose == null) {
        break missingId;
      }

      id = R.id.tv_item_challenge_statistics_win;
      TextView tvItemChallengeStatisticsWin = rootView.findViewById(id);
      if (tvItemChallengeStatisticsWin == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast fails with ClassCastException
      // for a root of another type.
      return new ItemChallengeStatisticsBinding((ConstraintLayout) rootView,
          avatarItemChallengeStatistics, tvItemChallengeStatisticName, tvItemChallengeStatisticsLose,
          tvItemChallengeStatisticsWin);
    }
    // The message carries the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
