/*
 * Binds the view_reveal_contract layout: a ConstraintLayout root, also exposed as
 * clViewRevealContract, with an image and a points text inside it. The inflate overloads build the
 * layout, and bind finds the two children by id, throwing if either is absent.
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

public final class ViewRevealContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root from getRoot; bind fills both from casts of the given view.
   */
  @NonNull
  public final ConstraintLayout clViewRevealContract;

  @NonNull
  public final ImageView ivRevealContract;

  @NonNull
  public final TextView tvRevealContractPoints;

  private ViewRevealContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clViewRevealContract, @NonNull ImageView ivRevealContract,
      @NonNull TextView tvRevealContractPoints) {
    this.rootView = rootView;
    this.clViewRevealContract = clViewRevealContract;
    this.ivRevealContract = ivRevealContract;
    this.tvRevealContractPoints = tvRevealContractPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRevealContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. Attaching happens through
   * addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ViewRevealContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_reveal_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRevealContractBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported in the exception.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, even when both children are missing. Every break below follows an
      // assignment to id, which keeps id definitely assigned at the throw.
      ConstraintLayout clViewRevealContract = (ConstraintLayout) rootView;

      id = R.id.ivRevealContract;
      ImageView ivRevealContract = rootView.findViewById(id);
      if (ivRevealContract == null) {
        break missingId;
      }

      id = R.id.tvRevealContractPoints;
      TextView tvRevealContractPoints = rootView.findViewById(id);
      if (tvRevealContractPoints == null) {
        break missingId;
      }

      return new ViewRevealContractBinding((ConstraintLayout) rootView, clViewRevealContract,
          ivRevealContract, tvRevealContractPoints);
    }
    // Only a break reaches here, so id is whichever of the two lookups returned null, reported by
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
