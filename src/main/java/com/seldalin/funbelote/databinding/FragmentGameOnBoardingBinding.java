/*
 * Collects the six views of the onboarding layout into one object: a ConstraintLayout root with
 * two MediumButtonView instances, an image and three text views. The inflate overloads only create
 * the view tree and hand it to bind. bind resolves each child by id in field order and builds the
 * binding only once all six are present; otherwise it throws, naming the first absent view.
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
 * Immutable after construction: every field is final and is assigned once, from the views bind
 * found.
 */
public final class FragmentGameOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btGameOnBoardingDiscover;

  @NonNull
  public final MediumButtonView btGameOnBoardingRules;

  @NonNull
  public final ImageView ivGameOnBoarding;

  @NonNull
  public final TextView tvGameOnBoardingBody;

  @NonNull
  public final TextView tvGameOnBoardingPass;

  @NonNull
  public final TextView tvGameOnBoardingTitle;

  private FragmentGameOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btGameOnBoardingDiscover,
      @NonNull MediumButtonView btGameOnBoardingRules, @NonNull ImageView ivGameOnBoarding,
      @NonNull TextView tvGameOnBoardingBody, @NonNull TextView tvGameOnBoardingPass,
      @NonNull TextView tvGameOnBoardingTitle) {
    this.rootView = rootView;
    this.btGameOnBoardingDiscover = btGameOnBoardingDiscover;
    this.btGameOnBoardingRules = btGameOnBoardingRules;
    this.ivGameOnBoarding = ivGameOnBoarding;
    this.tvGameOnBoardingBody = tvGameOnBoardingBody;
    this.tvGameOnBoardingPass = tvGameOnBoardingPass;
    this.tvGameOnBoardingTitle = tvGameOnBoardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentGameOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params, but attach is false here regardless. Attaching happens
    // next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_game_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameOnBoardingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // A null from any lookup jumps past the return to the throw. If tv_game_on_boarding_pass is
    // absent, id keeps that value and the title view is never looked up.
    missingId: {
      id = R.id.bt_game_on_boarding_discover;
      MediumButtonView btGameOnBoardingDiscover = rootView.findViewById(id);
      if (btGameOnBoardingDiscover == null) {
        break missingId;
      }

      id = R.id.bt_game_on_boarding_rules;
      MediumButtonView btGameOnBoardingRules = rootView.findViewById(id);
      if (btGameOnBoardingRules == null) {
        break missingId;
      }

      id = R.id.iv_game_on_boarding;
      ImageView ivGameOnBoarding = rootView.findViewById(id);
      if (ivGameOnBoarding == null) {
        break missingId;
      }

      id = R.id.tv_game_on_boarding_body;
      TextView tvGameOnBoardingBody = rootView.findViewById(id);
      if (tvGameOnBoardingBody == null) {
        break missingId;
      }

      id = R.id.tv_game_on_boarding_pass;
      TextView tvGameOnBoardingPass = rootView.findViewById(id);
      if (tvGameOnBoardingPass == null) {
        break missingId;
      }

      id = R.id.tv_game_on_boarding_title;
      TextView tvGameOnBoardingTitle = rootView.findViewById(id);
      if (tvGameOnBoardingTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is any view other than a ConstraintLayout.
      return new FragmentGameOnBoardingBinding((ConstraintLayout) rootView,
          btGameOnBoardingDiscover, btGameOnBoardingRules, ivGameOnBoarding, tvGameOnBoardingBody,
          tvGameOnBoardingPass, tvGameOnBoardingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
