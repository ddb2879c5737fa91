/*
 * Binds the item_statement layout: three image views and four text views are found by ID and
 * stored as final typed fields next to the root ConstraintLayout. Both inflate overloads end in
 * bind. bind returns a binding only when all seven children exist; otherwise it throws with the
 * absent view's resource name.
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

public final class ItemStatementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemStatement;

  @NonNull
  public final ImageView ivItemStatementClickable;

  @NonNull
  public final ImageView ivItemStatementIcon;

  @NonNull
  public final TextView tvItemStatementBody;

  @NonNull
  public final TextView tvItemStatementDate;

  @NonNull
  public final TextView tvItemStatementNew;

  @NonNull
  public final TextView tvItemStatementTitle;

  /**
   * Private: instances come only from bind, which passes views already confirmed present.
   */
  private ItemStatementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemStatement, @NonNull ImageView ivItemStatementClickable,
      @NonNull ImageView ivItemStatementIcon, @NonNull TextView tvItemStatementBody,
      @NonNull TextView tvItemStatementDate, @NonNull TextView tvItemStatementNew,
      @NonNull TextView tvItemStatementTitle) {
    this.rootView = rootView;
    this.ivItemStatement = ivItemStatement;
    this.ivItemStatementClickable = ivItemStatementClickable;
    this.ivItemStatementIcon = ivItemStatementIcon;
    this.tvItemStatementBody = tvItemStatementBody;
    this.tvItemStatementDate = tvItemStatementDate;
    this.tvItemStatementNew = tvItemStatementNew;
    this.tvItemStatementTitle = tvItemStatementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, so it can be added to a parent directly.
    return rootView;
  }

  @NonNull
  public static ItemStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. parent is used only to build
    // LayoutParams, and attaching is done with addView when requested.
    View root = inflater.inflate(R.layout.item_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatementBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // The only normal exit from this labelled block is the return inside it. Every break leaves it
    // with id set to the failing lookup.
    missingId: {
      id = R.id.iv_item_statement;
      ImageView ivItemStatement = rootView.findViewById(id);
      if (ivItemStatement == null) {
        break missingId;
      }

      id = R.id.iv_item_statement_clickable;
      ImageView ivItemStatementClickable = rootView.findViewById(id);
      if (ivItemStatementClickable == null) {
        break missingId;
      }

      id = R.id.iv_item_statement_icon;
      ImageView ivItemStatementIcon = rootView.findViewById(id);
      if (ivItemStatementIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_statement_body;
      TextView tvItemStatementBody = rootView.findViewById(id);
      if (tvItemStatementBody == null) {
        break missingId;
      }

      id = R.id.tv_item_statement_date;
      TextView tvItemStatementDate = rootView.findViewById(id);
      if (tvItemStatementDate == null) {
        break missingId;
      }

      id = R.id.tv_item_statement_new;
      TextView tvItemStatementNew = rootView.findViewById(id);
      if (tvItemStatementNew == null) {
        break missingId;
      }

      id = R.id.tv_item_statement_title;
      // Last lookup. If it is null, the six earlier views were found and the error names
      // tv_item_statement_title.
      TextView tvItemStatementTitle = rootView.findViewById(id);
      if (tvItemStatementTitle == null) {
        break missingId;
      }

      return new ItemStatementBinding((ConstraintLayout) rootView, ivItemStatement,
          ivItemStatementClickable, ivItemStatementIcon, tvItemStatementBody, tvItemStatementDate,
          tvItemStatementNew, tvItemStatementTitle);
    }
    // The root's Resources map the numeric id back to its name for the message. The method throws
    // here instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
