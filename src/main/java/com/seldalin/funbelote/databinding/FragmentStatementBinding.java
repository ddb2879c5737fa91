/*
 * Binds the statement screen layout: a MotionLayout root holding a back button, a loading
 * animation, a RecyclerView, a header view, a title and a no-result text. inflate creates the view
 * tree and hands it to bind. bind finds each child by ID and returns a binding only if all six
 * exist; otherwise it throws with the missing view's resource name.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.LoadingAnimationView;

public final class FragmentStatementBinding implements ViewBinding {
  /**
   * Typed as MotionLayout, so getRoot returns that subclass and callers can work with its
   * transitions without casting.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final BackButtonView backBtStatement;

  @NonNull
  public final LoadingAnimationView loadingStatement;

  @NonNull
  public final RecyclerView rvStatement;

  @NonNull
  public final TextView tvStatementNoResult;

  @NonNull
  public final TextView tvStatementTitle;

  @NonNull
  public final View viewStatementHeader;

  private FragmentStatementBinding(@NonNull MotionLayout rootView,
      @NonNull BackButtonView backBtStatement, @NonNull LoadingAnimationView loadingStatement,
      @NonNull RecyclerView rvStatement, @NonNull TextView tvStatementNoResult,
      @NonNull TextView tvStatementTitle, @NonNull View viewStatementHeader) {
    this.rootView = rootView;
    this.backBtStatement = backBtStatement;
    this.loadingStatement = loadingStatement;
    this.rvStatement = rvStatement;
    this.tvStatementNoResult = tvStatementNoResult;
    this.tvStatementTitle = tvStatementTitle;
    this.viewStatementHeader = viewStatementHeader;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout parameters to
    // the root without adding it. addView below adds it only on request, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatementBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // The six lookups run in declaration order. If back_bt_statement is present but
    // loading_statement is absent, the break leaves id equal to R.id.loading_statement and the
    // remaining views are never searched.
    missingId: {
      id = R.id.back_bt_statement;
      BackButtonView backBtStatement = rootView.findViewById(id);
      if (backBtStatement == null) {
        break missingId;
      }

      id = R.id.loading_statement;
      LoadingAnimationView loadingStatement = rootView.findViewById(id);
      if (loadingStatement == null) {
        break missingId;
      }

      id = R.id.rv_statement;
      RecyclerView rvStatement = rootView.findViewById(id);
      if (rvStatement == null) {
        break missingId;
      }

      id = R.id.tv_statement_no_result;
      TextView tvStatementNoResult = rootView.findViewById(id);
      if (tvStatementNoResult == null) {
        break missingId;
      }

      id = R.id.tv_statement_title;
      TextView tvStatementTitle = rootView.findViewById(id);
      if (tvStatementTitle == null) {
        break missingId;
      }

      id = R.id.view_statement_header;
      View viewStatementHeader = rootView.findViewById(id);
      if (viewStatementHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a view that is not a MotionLayout,
      // even when all children were found.
      return new FragmentStatementBinding((MotionLayout) rootView, backBtStatement,
          loadingStatement, rvStatement, tvStatementNoResult, tvStatementTitle,
          viewStatementHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
