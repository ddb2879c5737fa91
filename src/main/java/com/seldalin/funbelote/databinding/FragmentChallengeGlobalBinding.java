/*
 * Binds the global challenge layout, a ConstraintLayout root with the button under
 * bt_challenge_global_random and the list under rv_challenge_global, exposing both as non-null
 * fields. Both inflate overloads end in bind, which looks the two views up in order and throws a
 * NullPointerException naming the first missing id.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentChallengeGlobalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btChallengeGlobalRandom;

  @NonNull
  public final RecyclerView rvChallengeGlobal;

  /**
   * Only bind calls this, after both views were found, so neither field is ever null.
   */
  private FragmentChallengeGlobalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btChallengeGlobalRandom, @NonNull RecyclerView rvChallengeGlobal) {
    this.rootView = rootView;
    this.btChallengeGlobalRandom = btChallengeGlobalRandom;
    this.rvChallengeGlobal = rvChallengeGlobal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; parent, if given, only shapes
    // its layout params until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_challenge_global, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeGlobalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    // The button is checked before the list, so when both are missing the message names
    // bt_challenge_global_random.
    missingId: {
      id = R.id.bt_challenge_global_random;
      MediumButtonView btChallengeGlobalRandom = rootView.findViewById(id);
      if (btChallengeGlobalRandom == null) {
        break missingId;
      }

      id = R.id.rv_challenge_global;
      RecyclerView rvChallengeGlobal = rootView.findViewById(id);
      if (rvChallengeGlobal == null) {
        break missingId;
      }

      return new FragmentChallengeGlobalBinding((ConstraintLayout) rootView,
          btChallengeGlobalRandom, rvChallengeGlobal);
    }
    // getResourceName yields the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
