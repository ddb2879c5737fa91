/*
 * Gives typed access to the tournament screen's views: a back button, a play button, a constraint
 * Group, four images, a Lottie animation view, a countdown label, text labels, plain body views
 * and a nested footer binding. Either inflate overload builds the layout and passes its root to
 * bind. bind resolves each id in turn and throws a NullPointerException naming the first one it
 * cannot find, so every field of a constructed instance is non-null. The included footer is found
 * as a plain View and wrapped in its own binding before it is stored. Callers therefore reach the
 * footer's children through includeTournamentUserFooter rather than through fields of this class.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.CountDownLabel;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentTournamentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView backBtTournament;

  @NonNull
  public final MediumButtonView btTournamentPlay;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references as one unit.
   * Changing this field's visibility changes those views together.
   */
  @NonNull
  public final Group groupTournamentNewData;

  /**
   * Stores a binding, not a View. Its own getRoot gives the included view, and its fields give the
   * footer's children.
   */
  @NonNull
  public final IncludeUserFooterBinding includeTournamentUserFooter;

  @NonNull
  public final ImageView ivTournamentBet;

  @NonNull
  public final ImageView ivTournamentCoin;

  @NonNull
  public final ImageView ivTournamentGain;

  @NonNull
  public final ImageView ivTournamentReward;

  @NonNull
  public final LottieAnimationView lottieTournament;

  @NonNull
  public final TextView tvTournamentBet;

  @NonNull
  public final TextView tvTournamentEnter;

  @NonNull
  public final TextView tvTournamentGain;

  @NonNull
  public final TextView tvTournamentHelp;

  @NonNull
  public final TextView tvTournamentHistory;

  /**
   * Typed as CountDownLabel rather than TextView, so the view with this id must be that class, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final CountDownLabel tvTournamentRemainingTime;

  @NonNull
  public final TextView tvTournamentTitle;

  @NonNull
  public final View viewTournamentBody;

  @NonNull
  public final View viewTournamentBodyBottom;

  @NonNull
  public final View viewTournamentBodyBottomEnd;

  @NonNull
  public final View viewTournamentGain;

  /**
   * Private and called only from bind after every lookup succeeded. The footer arrives already
   * wrapped in its binding. Parameter order must match the arguments bind passes.
   */
  private FragmentTournamentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonView backBtTournament, @NonNull MediumButtonView btTournamentPlay,
      @NonNull Group groupTournamentNewData,
      @NonNull IncludeUserFooterBinding includeTournamentUserFooter,
      @NonNull ImageView ivTournamentBet, @NonNull ImageView ivTournamentCoin,
      @NonNull ImageView ivTournamentGain, @NonNull ImageView ivTournamentReward,
      @NonNull LottieAnimationView lottieTournament, @NonNull TextView tvTournamentBet,
      @NonNull TextView tvTournamentEnter, @NonNull TextView tvTournamentGain,
      @NonNull TextView tvTournamentHelp, @NonNull TextView tvTournamentHistory,
      @NonNull CountDownLabel tvTournamentRemainingTime, @NonNull TextView tvTournamentTitle,
      @NonNull View viewTournamentBody, @NonNull View viewTournamentBodyBottom,
      @NonNull View viewTournamentBodyBottomEnd, @NonNull View viewTournamentGain) {
    this.rootView = rootView;
    this.backBtTournament = backBtTournament;
    this.btTournamentPlay = btTournamentPlay;
    this.groupTournamentNewData = groupTournamentNewData;
    this.includeTournamentUserFooter = includeTournamentUserFooter;
    this.ivTournamentBet = ivTournamentBet;
    this.ivTournamentCoin = ivTournamentCoin;
    this.ivTournamentGain = ivTournamentGain;
    this.ivTournamentReward = ivTournamentReward;
    this.lottieTournament = lottieTournament;
    this.tvTournamentBet = tvTournamentBet;
    this.tvTournamentEnter = tvTournamentEnter;
    this.tvTournamentGain = tvTournamentGain;
    this.tvTournamentHelp = tvTournamentHelp;
    this.tvTournamentHistory = tvTournamentHistory;
    this.tvTournamentRemainingTime = tvTournamentRemainingTime;
    this.tvTournamentTitle = tvTournamentTitle;
    this.viewTournamentBody = viewTournamentBody;
    this.viewTournamentBodyBottom = viewTournamentBodyBottom;
    this.viewTournamentBodyBottomEnd = viewTournamentBodyBottomEnd;
    this.viewTournamentGain = viewTournamentGain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to the parent while still
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_tournament, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentBinding bind(@NonNull View rootView) {
    // Looks up every required view; the id of the first missing one is reported.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the id of the view just
    // found missing. Example: if bt_tournament_play is missing, id holds that value when the block
    // exits, and the throw below reports it even if later views are also missing. Only a break
    // leads past the block, since its end is a return.
    missingId: {
      id = R.id.back_bt_tournament;
      BackButtonView backBtTournament = rootView.findViewById(id);
      if (backBtTournament == null) {
        break missingId;
      }

      id = R.id.bt_tournament_play;
      MediumButtonView btTournamentPlay = rootView.findViewById(id);
      if (btTournamentPlay == null) {
        break missingId;
      }

      id = R.id.group_tournament_new_data;
      Group groupTournamentNewData = rootView.findViewById(id);
      if (groupTournamentNewData == null) {
        break missingId;
      }

      id = R.id.include_tournament_user_footer;
      // Looked up as a plain View because only the included layout's top view carries this id. Its
      // children are resolved by the nested binding.
      View includeTournamentUserFooter = rootView.findViewById(id);
      if (includeTournamentUserFooter == null) {
        break missingId;
      }
      // Wraps the found view in the footer's own binding, so the footer's children are looked up
      // under that view. Any failure during that lookup comes from the footer binding's bind call,
      // not from this method's null checks.
      IncludeUserFooterBinding binding_includeTournamentUserFooter = IncludeUserFooterBinding.bind(includeTournamentUserFooter);

      id = R.id.iv_tournament_bet;
      ImageView ivTournamentBet = rootView.findViewById(id);
      if (ivTournamentBet == null) {
        break missingId;
      }

      id = R.id.iv_tournament_coin;
      ImageView ivTournamentCoin = rootView.findViewById(id);
      if (ivTournamentCoin == null) {
        break missingId;
      }

      id = R.id.iv_tournament_gain;
      ImageView ivTournamentGain = rootView.findViewById(id);
      if (ivTournamentGain == null) {
        break missingId;
      }

      id = R.id.iv_tournament_reward;
      ImageView ivTournamentReward = rootView.findViewById(id);
      if (ivTournamentReward == null) {
        break missingId;
      }

      id = R.id.lottie_tournament;
      LottieAnimationView lottieTournament = rootView.findViewById(id);
      if (lottieTournament == null) {
        break missingId;
      }

      id = R.id.tv_tournament_bet;
      TextView tvTournamentBet = rootView.findViewById(id);
      if (tvTournamentBet == null) {
        break missingId;
      }

      id = R.id.tv_tournament_enter;
      TextView tvTournamentEnter = rootView.findViewById(id);
      if (tvTournamentEnter == null) {
        break missingId;
      }

      id = R.id.tv_tournament_gain;
      TextView tvTournamentGain = rootView.findViewById(id);
      if (tvTournamentGain == null) {
        break missingId;
      }

      id = R.id.tv_tournament_help;
      TextView tvTournamentHelp = rootView.findViewById(id);
      if (tvTournamentHelp == null) {
        break missingId;
      }

      id = R.id.tv_tournament_history;
      TextView tvTournamentHistory = rootView.findViewById(id);
      if (tvTournamentHistory == null) {
        break missingId;
      }

      id = R.id.tv_tournament_remaining_time;
      CountDownLabel tvTournamentRemainingTime = rootView.findViewById(id);
      if (tvTournamentRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_tournament_title;
      TextView tvTournamentTitle = rootView.findViewById(id);
      if (tvTournamentTitle == null) {
        break missingId;
      }

      id = R.id.view_tournament_body;
      View viewTournamentBody = rootView.findViewById(id);
      if (viewTournamentBody == null) {
        break missingId;
      }

      id = R.id.view_tournament_body_bottom;
      View viewTournamentBodyBottom = rootView.findViewById(id);
      if (viewTournamentBodyBottom == null) {
        break missingId;
      }

      id = R.id.view_tournament_body_bottom_end;
      View viewTournamentBodyBottomEnd = rootView.findViewById(id);
      if (viewTournamentBodyBottomEnd == null) {
        break missingId;
      }

      id = R.id.view_tournament_gain;
      View viewTournamentGain = rootView.findViewById(id);
      if (viewTournamentGain == null) {
        break missingId;
      }

      // Runs only after all lookups and the footer binding succeeded. It casts the root, so the
      // layout's top element must be a ConstraintLayout.
      return new FragmentTournamentBinding((ConstraintLayout) rootView, backBtTournament,
          btTournamentPlay, groupTournamentNewData, binding_includeTournamentUserFooter,
          ivTournamentBet, ivTournamentCoin, ivTournamentGain, ivTournamentReward, lottieTournament,
          tvTournamentBet, tvTournamentEnter, tvTournamentGain, tvTournamentHelp,
          tvTournamentHistory, tvTournamentRemainingTime, tvTournamentTitle, viewTournamentBody,
          viewTournamentBodyBottom, viewTournamentBodyBottomEnd, viewTournamentGain);
    }
    // Converts the numeric id to its package:id/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws before any instance exists, so a missing view stops bind and no half-filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
