/*
 * Inflates or wraps the challenge statistics layout and exposes its list view and six text views
 * as non-null public fields. inflate always routes through bind, which checks every child in a
 * fixed order and builds the binding only when all seven exist. Otherwise it throws an exception
 * naming the first missing ID. The binding fills in no text and sets up no list; it only hands out
 * the views.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class FragmentChallengeStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only locates this RecyclerView and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvChallengeStatistics;

  @NonNull
  public final TextView tvChallengeStatisticsLose;

  @NonNull
  public final TextView tvChallengeStatisticsLoseValue;

  @NonNull
  public final TextView tvChallengeStatisticsOpponent;

  @NonNull
  public final TextView tvChallengeStatisticsTotal;

  @NonNull
  public final TextView tvChallengeStatisticsWin;

  @NonNull
  public final TextView tvChallengeStatisticsWinValue;

  private FragmentChallengeStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChallengeStatistics, @NonNull TextView tvChallengeStatisticsLose,
      @NonNull TextView tvChallengeStatisticsLoseValue, @NonNull TextView tvChallengeStatisticsOpponent,
      @NonNull TextView tvChallengeStatisticsTotal, @NonNull TextView tvChallengeStatisticsWin,
      @NonNull TextView tvChallengeStatisticsWinValue) {
    this.rootView = rootView;
    this.rvChallengeStatistics = rvChallengeStatistics;
    this.tvChallengeStatisticsLose = tvChallengeStatisticsLose;
    this.tvChallengeStatisticsLoseValue = tvChallengeStatisticsLoseValue;
    this.tvChallengeStatisticsOpponent = tvChallengeStatisticsOpponent;
    this.tvChallengeStatisticsTotal = tvChallengeStatisticsTotal;
    this.tvChallengeStatisticsWin = tvChallengeStatisticsWin;
    this.tvChallengeStatisticsWinValue = tvChallengeStatisticsWinValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached and without
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout root instead of the
    // parent. The flag is honoured by addView below, which needs a non-null parent when the flag
    // is true.
    View root = inflater.inflate(R.layout.fragment_challenge_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run from the list view down through the text views, and id is set before each one.
      // If the list view is missing, none of the six text views is searched and the thrown message
      // names rv_challenge_statistics.
      id = R.id.rv_challenge_statistics;
      RecyclerView rvChallengeStatistics = rootView.findViewById(id);
      if (rvChallengeStatistics == null) {
        break missingId;
      }

      id = R.id.tv_challenge_statistics_lose;
      TextView tvChallengeStatisticsLose = rootView.findViewById(id);
      if (tvChallengeStatisticsLose == null) {
        break missingId;
      }

      id = R.id.tv_challenge_statistics_lose_value;
      TextView tvChallengeStatisticsLoseValue = rootView.findViewById(id);
      if (tvChallengeStatisticsLoseValue == null) {
        break missingId;
      }

      id = R.id.tv_challenge_statistics_opponent;
      TextView tvChallengeStatisticsOpponent = rootView.findViewById(id);
      if (tvChallengeStatisticsOpponent == null) {
        break missingId;
      }

      id = R.id.tv_challenge_statistics_total;
      TextView tvChallengeStatisticsTotal = rootView.findViewById(id);
      if (tvChallengeStatisticsTotal == null) {
        break missingId;
      }

      id = R.id.tv_challenge_statistics_win;
      TextView tvChallengeStatisticsWin = rootView.findViewById(id);
      if (tvChallengeStatisticsWin == null) {
        break missingId;
      }

      id = R.id.tv_challenge_statistics_win_value;
      TextView tvChallengeStatisticsWinValue = rootView.findViewById(id);
      if (tvChallengeStatisticsWinValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentChallengeStatisticsBinding((ConstraintLayout) rootView,
          rvChallengeStatistics, tvChallengeStatisticsLose, tvChallengeStatisticsLoseValue,
          tvChallengeStatisticsOpponent, tvChallengeStatisticsTotal, tvChallengeStatisticsWin,
          tvChallengeStatisticsWinValue);
    }
    // getResourceName gives the package:type/entry form of the numeric ID, so the message shows a
    // resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
