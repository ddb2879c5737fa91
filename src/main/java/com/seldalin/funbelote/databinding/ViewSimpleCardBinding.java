/*
 * Binds the view_simple_card layout: a ConstraintLayout root holding an image, a text and a
 * background view. Either inflate overload builds it and bind fills the three fields, or throws
 * naming the first missing child.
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

public final class ViewSimpleCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivViewSimpleCard;

  @NonNull
  public final TextView tvViewSimpleCard;

  /**
   * Typed only as View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View viewSimpleCardBackground;

  private ViewSimpleCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivViewSimpleCard, @NonNull TextView tvViewSimpleCard,
      @NonNull View viewSimpleCardBackground) {
    this.rootView = rootView;
    this.ivViewSimpleCard = ivViewSimpleCard;
    this.tvViewSimpleCard = tvViewSimpleCard;
    this.viewSimpleCardBackground = viewSimpleCardBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent gives the root suitable layout parameters; addView attaches it
   * only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ViewSimpleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_simple_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run image, text, background, so the exception names the earliest absent child in that
   * order. A root that is not a ConstraintLayout fails only at the final cast, after all three are
   * found.
   */
  @NonNull
  public static ViewSimpleCardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.ivViewSimpleCard;
      ImageView ivViewSimpleCard = rootView.findViewById(id);
      if (ivViewSimpleCard == null) {
        break missingId;
      }

      id = R.id.tvViewSimpleCard;
      TextView tvViewSimpleCard = rootView.findViewById(id);
      if (tvViewSimpleCard == null) {
        break missingId;
      }

      id = R.id.viewSimpleCardBackground;
      View viewSimpleCardBackground = rootView.findViewById(id);
      if (viewSimpleCardBackground == null) {
        break missingId;
      }

      return new ViewSimpleCardBinding((ConstraintLayout) rootView, ivViewSimpleCard,
          tvViewSimpleCard, viewSimpleCardBackground);
    }
    // Only a break reaches this line, so id is the failed lookup, turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
