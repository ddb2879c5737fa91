/*
 * Binds the level-required layout, a ConstraintLayout root with a MediumButtonView, an ImageView
 * and a TextView, each exposed as a non-null field. The inflate overloads build the tree and call
 * bind, which looks the three views up in that order and throws a NullPointerException naming the
 * first missing id.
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

public final class FragmentChallengeLevelRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btChallengeLevelRequired;

  @NonNull
  public final ImageView ivChallengeLevelRequired;

  @NonNull
  public final TextView tvChallengeLevelRequired;

  /**
   * Only bind calls this, after all three lookups returned non-null views.
   */
  private FragmentChallengeLevelRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btChallengeLevelRequired,
      @NonNull ImageView ivChallengeLevelRequired, @NonNull TextView tvChallengeLevelRequired) {
    this.rootView = rootView;
    this.btChallengeLevelRequired = btChallengeLevelRequired;
    this.ivChallengeLevelRequired = ivChallengeLevelRequired;
    this.tvChallengeLevelRequired = tvChallengeLevelRequired;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeLevelRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeLevelRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than parent, while
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_challenge_level_required, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeLevelRequiredBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    // If both the button and the text view are missing, bt_challenge_level_required is reported
    // because it is checked first.
    missingId: {
      id = R.id.bt_challenge_level_required;
      MediumButtonView btChallengeLevelRequired = rootView.findViewById(id);
      if (btChallengeLevelRequired == null) {
        break missingId;
      }

      id = R.id.iv_challenge_level_required;
      ImageView ivChallengeLevelRequired = rootView.findViewById(id);
      if (ivChallengeLevelRequired == null) {
        break missingId;
      }

      id = R.id.tv_challenge_level_required;
      TextView tvChallengeLevelRequired = rootView.findViewById(id);
      if (tvChallengeLevelRequired == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, after all three
      // views were found.
      return new FragmentChallengeLevelRequiredBinding((ConstraintLayout) rootView,
          btChallengeLevelRequired, ivChallengeLevelRequired, tvChallengeLevelRequired);
    }
    // Converts the failed id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
