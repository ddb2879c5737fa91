/*
 * Wraps the challenge screen layout, whose root is a MotionLayout, in an object that exposes each
 * required child view as a typed, non-null field. Both inflate overloads end in bind, and bind can
 * also be called directly on an existing tree. bind finds every view by id, throws a
 * NullPointerException naming the first id it cannot find, and only then calls the private
 * constructor, so a returned binding never holds a null field.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;
import com.seldalin.funbelote.presentation.ui.PagerIndicatorView;

public final class FragmentChallengeBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and handed out by getRoot, typed as MotionLayout.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final BackButtonView backBtChallenge;

  @NonNull
  public final MediumButtonView btChallengeAddFriends;

  @NonNull
  public final MediumButtonView btChallengeRandom;

  @NonNull
  public final ImageButton ibChallengeEditMode;

  /**
   * Typed as the footer's own binding, built in bind from the view found under
   * include_challenge_user_info, not as a plain View.
   */
  @NonNull
  public final IncludeUserFooterBinding includeChallengeUserInfo;

  @NonNull
  public final LottieAnimationView lottieChallenge;

  /**
   * Same object as the root: bind fills it by casting rootView instead of looking it up by id, so
   * motionChallenge and getRoot() return one instance.
   */
  @NonNull
  public final MotionLayout motionChallenge;

  @NonNull
  public final RecyclerView rvChallenge;

  @NonNull
  public final RecyclerView rvChallengeFriends;

  @NonNull
  public final TextView tvChallengeTitle;

  @NonNull
  public final View viewChallengeHeader;

  @NonNull
  public final View viewChallengeHeaderEnd;

  @NonNull
  public final PagerIndicatorView viewIndicatorCardSettings;

  /**
   * Private so that instances come only from bind, which passes views it has already checked for
   * null.
   */
  private FragmentChallengeBinding(@NonNull MotionLayout rootView,
      @NonNull BackButtonView backBtChallenge, @NonNull MediumButtonView btChallengeAddFriends,
      @NonNull MediumButtonView btChallengeRandom, @NonNull ImageButton ibChallengeEditMode,
      @NonNull IncludeUserFooterBinding includeChallengeUserInfo,
      @NonNull LottieAnimationView lottieChallenge, @NonNull MotionLayout motionChallenge,
      @NonNull RecyclerView rvChallenge, @NonNull RecyclerView rvChallengeFriends,
      @NonNull TextView tvChallengeTitle, @NonNull View viewChallengeHeader,
      @NonNull View viewChallengeHeaderEnd, @NonNull PagerIndicatorView viewIndicatorCardSettings) {
    this.rootView = rootView;
    this.backBtChallenge = backBtChallenge;
    this.btChallengeAddFriends = btChallengeAddFriends;
    this.btChallengeRandom = btChallengeRandom;
    this.ibChallengeEditMode = ibChallengeEditMode;
    this.includeChallengeUserInfo = includeChallengeUserInfo;
    this.lottieChallenge = lottieChallenge;
    this.motionChallenge = motionChallenge;
    this.rvChallenge = rvChallenge;
    this.rvChallengeFriends = rvChallengeFriends;
    this.tvChallengeTitle = tvChallengeTitle;
    this.viewChallengeHeader = viewChallengeHeader;
    this.viewChallengeHeaderEnd = viewChallengeHeaderEnd;
    this.viewIndicatorCardSettings = viewIndicatorCardSettings;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the XML layout params of the root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind needs, while still using parent to build matching layout params.
    View root = inflater.inflate(R.layout.fragment_challenge, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order, so when several views are missing the exception names the
   * first: with both rv_challenge and tv_challenge_title absent, it reports rv_challenge. A view
   * of the wrong class fails at its assignment with a ClassCastException instead, because
   * findViewById returns its generic type unchecked.
   */
  @NonNull
  public static FragmentChallengeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.back_bt_challenge;
      BackButtonView backBtChallenge = rootView.findViewById(id);
      if (backBtChallenge == null) {
        break missingId;
      }

      id = R.id.bt_challenge_add_friends;
      MediumButtonView btChallengeAddFriends = rootView.findViewById(id);
      if (btChallengeAddFriends == null) {
        break missingId;
      }

      id = R.id.bt_challenge_random;
      MediumButtonView btChallengeRandom = rootView.findViewById(id);
      if (btChallengeRandom == null) {
        break missingId;
      }

      id = R.id.ib_challenge_edit_mode;
      ImageButton ibChallengeEditMode = rootView.findViewById(id);
      if (ibChallengeEditMode == null) {
        break missingId;
      }

      // The include is looked up as a plain View and checked for null before
      // IncludeUserFooterBinding.bind receives it.
      id = R.id.include_challenge_user_info;
      View includeChallengeUserInfo = rootView.findViewById(id);
      if (includeChallengeUserInfo == null) {
        break missingId;
      }
      IncludeUserFooterBinding binding_includeChallengeUserInfo = IncludeUserFooterBinding.bind(includeChallengeUserInfo);

      id = R.id.lottie_challenge;
      LottieAnimationView lottieChallenge = rootView.findViewById(id);
      if (lottieChallenge == null) {
        break missingId;
      }

      // No id lookup here: the root must itself be a MotionLayout, and otherwise this cast throws
      // ClassCastException before the remaining ids are checked.
      MotionLayout motionChallenge = (MotionLayout) rootView;

      id = R.id.rv_challenge;
      RecyclerView rvChallenge = rootView.findViewById(id);
      if (rvChallenge == null) {
        break missingId;
      }

      id = R.id.rv_challenge_friends;
      RecyclerView rvChallengeFriends = rootView.findViewById(id);
      if (rvChallengeFriends == null) {
        break missingId;
      }

      id = R.id.tv_challenge_title;
      TextView tvChallengeTitle = rootView.findViewById(id);
      if (tvChallengeTitle == null) {
        break missingId;
      }

      id = R.id.view_challenge_header;
      View viewChallengeHeader = rootView.findViewById(id);
      if (viewChallengeHeader == null) {
        break missingId;
      }

      id = R.id.view_challenge_header_end;
      View viewChallengeHeaderEnd = rootView.findViewById(id);
      if (viewChallengeHeaderEnd == null) {
        break missingId;
      }

      id = R.id.view_indicator_card_settings;
      PagerIndicatorView viewIndicatorCardSettings = rootView.findViewById(id);
      if (viewIndicatorCardSettings == null) {
        break missingId;
      }

      return new FragmentChallengeBinding((MotionLayout) rootView, backBtChallenge,
          btChallengeAddFriends, btChallengeRandom, ibChallengeEditMode,
          binding_includeChallengeUserInfo, lottieChallenge, motionChallenge, rvChallenge,
          rvChallengeFriends, tvChallengeTitle, viewChallengeHeader, viewChallengeHeaderEnd,
          viewIndicatorCardSettings);
    }
    // id still holds the last id tried, the one whose lookup returned null; getResourceName turns
    // it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
