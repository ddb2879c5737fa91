/*
 * Holds typed references to the children of the deal-comparison layout, whose root is a
 * MotionLayout. Both inflate methods and a direct call to bind end in bind. bind finds six
 * required children by id and only then calls the private constructor, so a binding exists only
 * when every view was found. Callers keep the object and read its final fields instead of
 * repeating the lookups.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;

public final class FragmentGameDealComparisonBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final BackButtonView backBtGameDealComparison;

  @NonNull
  public final NestedScrollView scrollGameDealComparison;

  @NonNull
  public final TextView tvGameDealComparison;

  @NonNull
  public final View viewGameDealComparisonBackground;

  @NonNull
  public final View viewGameDealComparisonHeader;

  @NonNull
  public final View viewGameDealComparisonHeaderEnd;

  private FragmentGameDealComparisonBinding(@NonNull MotionLayout rootView,
      @NonNull BackButtonView backBtGameDealComparison,
      @NonNull NestedScrollView scrollGameDealComparison, @NonNull TextView tvGameDealComparison,
      @NonNull View viewGameDealComparisonBackground, @NonNull View viewGameDealComparisonHeader,
      @NonNull View viewGameDealComparisonHeaderEnd) {
    this.rootView = rootView;
    this.backBtGameDealComparison = backBtGameDealComparison;
    this.scrollGameDealComparison = scrollGameDealComparison;
    this.tvGameDealComparison = tvGameDealComparison;
    this.viewGameDealComparisonBackground = viewGameDealComparisonBackground;
    this.viewGameDealComparisonHeader = viewGameDealComparisonHeader;
    this.viewGameDealComparisonHeaderEnd = viewGameDealComparisonHeaderEnd;
  }

  /**
   * Narrows the ViewBinding return type to MotionLayout. It is the same view that was passed to
   * bind, so motion calls need no cast.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDealComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDealComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, and passes parent only so layout
    // params come from it; attaching happens below. A caller that asks to attach must pass a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_game_deal_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDealComparisonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this block and skips the return. If, say, the scroll view is
    // absent, id still holds R.id.scroll_game_deal_comparison at the throw, so only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.back_bt_game_deal_comparison;
      BackButtonView backBtGameDealComparison = rootView.findViewById(id);
      if (backBtGameDealComparison == null) {
        break missingId;
      }

      id = R.id.scroll_game_deal_comparison;
      NestedScrollView scrollGameDealComparison = rootView.findViewById(id);
      if (scrollGameDealComparison == null) {
        break missingId;
      }

      id = R.id.tv_game_deal_comparison;
      TextView tvGameDealComparison = rootView.findViewById(id);
      if (tvGameDealComparison == null) {
        break missingId;
      }

      id = R.id.view_game_deal_comparison_background;
      View viewGameDealComparisonBackground = rootView.findViewById(id);
      if (viewGameDealComparisonBackground == null) {
        break missingId;
      }

      id = R.id.view_game_deal_comparison_header;
      View viewGameDealComparisonHeader = rootView.findViewById(id);
      if (viewGameDealComparisonHeader == null) {
        break missingId;
      }

      id = R.id.view_game_deal_comparison_header_end;
      View viewGameDealComparisonHeaderEnd = rootView.findViewById(id);
      if (viewGameDealComparisonHeaderEnd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a MotionLayout, even when all
      // six children were found.
      return new FragmentGameDealComparisonBinding((MotionLayout) rootView, backBtGameDealComparison,
          scrollGameDealComparison, tvGameDealComparison, viewGameDealComparisonBackground,
          viewGameDealComparisonHeader, viewGameDealComparisonHeaderEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
