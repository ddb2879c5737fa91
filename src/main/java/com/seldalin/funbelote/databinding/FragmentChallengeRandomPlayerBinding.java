/*
 * Inflates or wraps the challenge-random-player layout and exposes its image view and two text
 * views as typed, non-null public fields. Both inflate overloads end in bind, which looks up each
 * required child by ID and either builds the binding or throws an exception naming the first ID it
 * could not find. Callers use getRoot as the content view and the public fields to fill in the
 * image and texts.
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

public final class FragmentChallengeRandomPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChallengeRandomPlayer;

  @NonNull
  public final TextView tvChallengeRandomPlayerName;

  @NonNull
  public final TextView tvChallengeRandomPlayerTitle;

  private FragmentChallengeRandomPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChallengeRandomPlayer, @NonNull TextView tvChallengeRandomPlayerName,
      @NonNull TextView tvChallengeRandomPlayerTitle) {
    this.rootView = rootView;
    this.ivChallengeRandomPlayer = ivChallengeRandomPlayer;
    this.tvChallengeRandomPlayerName = tvChallengeRandomPlayerName;
    this.tvChallengeRandomPlayerTitle = tvChallengeRandomPlayerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeRandomPlayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeRandomPlayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params and is told not to attach, so root
    // is the layout's own root view and not the parent. The addView call below does the attaching,
    // so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_challenge_random_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeRandomPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's ID. For
    // example, if the name view is absent, the title view is never searched and the message names
    // tv_challenge_random_player_name.
    missingId: {
      id = R.id.iv_challenge_random_player;
      ImageView ivChallengeRandomPlayer = rootView.findViewById(id);
      if (ivChallengeRandomPlayer == null) {
        break missingId;
      }

      id = R.id.tv_challenge_random_player_name;
      TextView tvChallengeRandomPlayerName = rootView.findViewById(id);
      if (tvChallengeRandomPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_challenge_random_player_title;
      TextView tvChallengeRandomPlayerTitle = rootView.findViewById(id);
      if (tvChallengeRandomPlayerTitle == null) {
        break missingId;
      }

      return new FragmentChallengeRandomPlayerBinding((ConstraintLayout) rootView,
          ivChallengeRandomPlayer, tvChallengeRandomPlayerName, tvChallengeRandomPlayerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
