/*
 * Wraps the views of the item_quest_group layout so callers reach them as typed, non-null fields
 * instead of repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or call bind on a view tree they already hold. bind resolves the
 * four child views by ID, and getRoot hands back the root ConstraintLayout. The constructor is
 * private, so construction goes only through these static methods.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.CountDownLabel;

public final class ItemQuestGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider12;

  @NonNull
  public final GridLayout llItemQuestGroup;

  @NonNull
  public final CountDownLabel tvItemQuestGroupTimeRemaining;

  @NonNull
  public final TextView tvItemQuestGroupTitle;

  private ItemQuestGroupBinding(@NonNull ConstraintLayout rootView, @NonNull View divider12,
      @NonNull GridLayout llItemQuestGroup, @NonNull CountDownLabel tvItemQuestGroupTimeRemaining,
      @NonNull TextView tvItemQuestGroupTitle) {
    this.rootView = rootView;
    this.divider12 = divider12;
    this.llItemQuestGroup = llItemQuestGroup;
    this.tvItemQuestGroupTimeRemaining = tvItemQuestGroupTimeRemaining;
    this.tvItemQuestGroupTitle = tvItemQuestGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards by hand. When parent is non-null it still
    // supplies the layout params for the root. With attachToParent true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_quest_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestGroupBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried. The break skips the return and falls through to the error path.
    missingId: {
      id = R.id.divider12;
      View divider12 = rootView.findViewById(id);
      if (divider12 == null) {
        break missingId;
      }

      id = R.id.ll_item_quest_group;
      GridLayout llItemQuestGroup = rootView.findViewById(id);
      if (llItemQuestGroup == null) {
        break missingId;
      }

      id = R.id.tv_item_quest_group_time_remaining;
      CountDownLabel tvItemQuestGroupTimeRemaining = rootView.findViewById(id);
      if (tvItemQuestGroupTimeRemaining == null) {
        break missingId;
      }

      id = R.id.tv_item_quest_group_title;
      TextView tvItemQuestGroupTitle = rootView.findViewById(id);
      if (tvItemQuestGroupTitle == null) {
        break missingId;
      }

      // The cast assumes the root of the bound tree is a ConstraintLayout; any other root type
      // fails with a ClassCastException.
      return new ItemQuestGroupBinding((ConstraintLayout) rootView, divider12, llItemQuestGroup,
          tvItemQuestGroupTimeRemaining, tvItemQuestGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
