/*
 * Binds the deal-end layout, a ConstraintLayout with one image and two text views, to typed
 * fields. inflate builds the view tree and forwards it to bind. bind checks the three children in
 * field order and either builds an instance or throws, so every field of a live binding refers to
 * a view that was found.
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

public final class FragmentGameDealEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGameDealEnd;

  @NonNull
  public final TextView tvGameDealEnd;

  @NonNull
  public final TextView tvGameDealEndPoints;

  private FragmentGameDealEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGameDealEnd, @NonNull TextView tvGameDealEnd,
      @NonNull TextView tvGameDealEndPoints) {
    this.rootView = rootView;
    this.ivGameDealEnd = ivGameDealEnd;
    this.tvGameDealEnd = tvGameDealEnd;
    this.tvGameDealEndPoints = tvGameDealEndPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDealEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which also means nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDealEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_deal_end, parent, false);
    // Calling with attachToParent true and a null parent fails here with NullPointerException.
    // Inflation above never attaches, so this addView is the only attaching step.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDealEndBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_game_deal_end;
      // findViewById searches rootView and its descendants, so a child may sit at any depth under
      // the root.
      ImageView ivGameDealEnd = rootView.findViewById(id);
      if (ivGameDealEnd == null) {
        break missingId;
      }

      id = R.id.tv_game_deal_end;
      TextView tvGameDealEnd = rootView.findViewById(id);
      if (tvGameDealEnd == null) {
        break missingId;
      }

      id = R.id.tv_game_deal_end_points;
      TextView tvGameDealEndPoints = rootView.findViewById(id);
      if (tvGameDealEndPoints == null) {
        break missingId;
      }

      return new FragmentGameDealEndBinding((ConstraintLayout) rootView, ivGameDealEnd,
          tvGameDealEnd, tvGameDealEndPoints);
    }
    // Reached only through a break; id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
