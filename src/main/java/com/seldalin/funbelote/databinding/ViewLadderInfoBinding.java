/*
 * Binds the view_ladder_info layout. The inflate overloads build it, and bind collects its four
 * children into final fields under a ConstraintLayout root, throwing if any child is absent.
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

public final class ViewLadderInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivViewLadderInfo;

  @NonNull
  public final TextView tvViewLadderInfo;

  /**
   * Typed only as View, so any view class carrying the id view7 satisfies bind.
   */
  @NonNull
  public final View view7;

  @NonNull
  public final View viewLadderInfoStart;

  private ViewLadderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivViewLadderInfo, @NonNull TextView tvViewLadderInfo,
      @NonNull View view7, @NonNull View viewLadderInfoStart) {
    this.rootView = rootView;
    this.ivViewLadderInfo = ivViewLadderInfo;
    this.tvViewLadderInfo = tvViewLadderInfo;
    this.view7 = view7;
    this.viewLadderInfoStart = viewLadderInfoStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLadderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent gives the root matching layout parameters, while addView attaches
   * it only on request; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ViewLadderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ladder_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in field order, image first, so the exception names the earliest absent
   * one. A root that is not a ConstraintLayout gets past every lookup and fails at the final cast.
   */
  @NonNull
  public static ViewLadderInfoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.ivViewLadderInfo;
      ImageView ivViewLadderInfo = rootView.findViewById(id);
      if (ivViewLadderInfo == null) {
        break missingId;
      }

      id = R.id.tvViewLadderInfo;
      TextView tvViewLadderInfo = rootView.findViewById(id);
      if (tvViewLadderInfo == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.viewLadderInfoStart;
      View viewLadderInfoStart = rootView.findViewById(id);
      if (viewLadderInfoStart == null) {
        break missingId;
      }

      return new ViewLadderInfoBinding((ConstraintLayout) rootView, ivViewLadderInfo,
          tvViewLadderInfo, view7, viewLadderInfoStart);
    }
    // Only a break reaches this line, so id is the lookup that returned null, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
