/*
 * Binds the view_game_end_continue layout, which is the largest here: two MediumButtonViews, a
 * ConstraintLayout Group, four TextViews and four plain Views under a ConstraintLayout root.
 * inflate builds the hierarchy, optionally attaches it to a parent, and hands the root to bind.
 * bind performs eleven id lookups in declaration order and creates the object only after all of
 * them succeed. Because every field is final and non-null, callers can use any reference without
 * checking, but each hierarchy needs its own binding.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class ViewGameEndContinueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btGameEndContinue;

  @NonNull
  public final MediumButtonView btGameEndContinueComparison;

  /**
   * A ConstraintLayout Group references other views by id, and visibility set on the group applies
   * to them. It is still looked up and required like any other child.
   */
  @NonNull
  public final Group groupViewGameEndComparison;

  @NonNull
  public final TextView tvGameEndComparison;

  @NonNull
  public final TextView tvGameEndContinue;

  @NonNull
  public final TextView tvGameEndContinueQuit;

  @NonNull
  public final TextView tvGameEndContinueStart;

  @NonNull
  public final View viewGameEndComparisonContinueBackground;

  @NonNull
  public final View viewGameEndComparisonContinueBackgroundEnd;

  @NonNull
  public final View viewGameEndContinueBackground;

  @NonNull
  public final View viewGameEndContinueBackgroundEnd;

  /**
   * Takes twelve arguments in a fixed order; bind must pass them in that same order. Several share
   * a type (two MediumButtonViews, four TextViews, four Views), so swapping two of them compiles
   * but wires a field to the wrong view.
   */
  private ViewGameEndContinueBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btGameEndContinue,
      @NonNull MediumButtonView btGameEndContinueComparison,
      @NonNull Group groupViewGameEndComparison, @NonNull TextView tvGameEndComparison,
      @NonNull TextView tvGameEndContinue, @NonNull TextView tvGameEndContinueQuit,
      @NonNull TextView tvGameEndContinueStart,
      @NonNull View viewGameEndComparisonContinueBackground,
      @NonNull View viewGameEndComparisonContinueBackgroundEnd,
      @NonNull View viewGameEndContinueBackground,
      @NonNull View viewGameEndContinueBackgroundEnd) {
    this.rootView = rootView;
    this.btGameEndContinue = btGameEndContinue;
    this.btGameEndContinueComparison = btGameEndContinueComparison;
    this.groupViewGameEndComparison = groupViewGameEndComparison;
    this.tvGameEndComparison = tvGameEndComparison;
    this.tvGameEndContinue = tvGameEndContinue;
    this.tvGameEndContinueQuit = tvGameEndContinueQuit;
    this.tvGameEndContinueStart = tvGameEndContinueStart;
    this.viewGameEndComparisonContinueBackground = viewGameEndComparisonContinueBackground;
    this.viewGameEndComparisonContinueBackgroundEnd = viewGameEndComparisonContinueBackgroundEnd;
    this.viewGameEndContinueBackground = viewGameEndContinueBackground;
    this.viewGameEndContinueBackgroundEnd = viewGameEndContinueBackgroundEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameEndContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params even when attachToParent is false. With
   * attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ViewGameEndContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_game_end_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view present in the layout but of another class than its field throws ClassCastException at
   * its assignment, not the missing-view exception.
   */
  @NonNull
  public static ViewGameEndContinueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in 'id'.
    int id;
    missingId: {
      id = R.id.bt_game_end_continue;
      MediumButtonView btGameEndContinue = rootView.findViewById(id);
      if (btGameEndContinue == null) {
        break missingId;
      }

      id = R.id.bt_game_end_continue_comparison;
      MediumButtonView btGameEndContinueComparison = rootView.findViewById(id);
      if (btGameEndContinueComparison == null) {
        break missingId;
      }

      // The Group is looked up by its own id like any other view, so it must carry
      // group_view_game_end_comparison in the layout for bind to succeed.
      id = R.id.group_view_game_end_comparison;
      Group groupViewGameEndComparison = rootView.findViewById(id);
      if (groupViewGameEndComparison == null) {
        break missingId;
      }

      id = R.id.tv_game_end_comparison;
      TextView tvGameEndComparison = rootView.findViewById(id);
      if (tvGameEndComparison == null) {
        break missingId;
      }

      id = R.id.tv_game_end_continue;
      TextView tvGameEndContinue = rootView.findViewById(id);
      if (tvGameEndContinue == null) {
        break missingId;
      }

      id = R.id.tv_game_end_continue_quit;
      TextView tvGameEndContinueQuit = rootView.findViewById(id);
      if (tvGameEndContinueQuit == null) {
        break missingId;
      }

      id = R.id.tv_game_end_continue_start;
      TextView tvGameEndContinueStart = rootView.findViewById(id);
      if (tvGameEndContinueStart == null) {
        break missingId;
      }

      id = R.id.view_game_end_comparison_continue_background;
      View viewGameEndComparisonContinueBackground = rootView.findViewById(id);
      if (viewGameEndComparisonContinueBackground == null) {
        break missingId;
      }

      id = R.id.view_game_end_comparison_continue_background_end;
      View viewGameEndComparisonContinueBackgroundEnd = rootView.findViewById(id);
      if (viewGameEndComparisonContinueBackgroundEnd == null) {
        break missingId;
      }

      id = R.id.view_game_end_continue_background;
      View viewGameEndContinueBackground = rootView.findViewById(id);
      if (viewGameEndContinueBackground == null) {
        break missingId;
      }

      id = R.id.view_game_end_continue_background_end;
      View viewGameEndContinueBackgroundEnd = rootView.findViewById(id);
      if (viewGameEndContinueBackgroundEnd == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the root must also be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ViewGameEndContinueBinding((ConstraintLayout) rootView, btGameEndContinue,
          btGameEndContinueComparison, groupViewGameEndComparison, tvGameEndComparison,
          tvGameEndContinue, tvGameEndContinueQuit, tvGameEndContinueStart,
          viewGameEndComparisonContinueBackground, viewGameEndComparisonContinueBackgroundEnd,
          viewGameEndContinueBackground, viewGameEndContinueBackgroundEnd);
    }
    // Only the first missing id is reported. Example: if tv_game_end_continue_quit and
    // view_game_end_continue_background_end are both absent, the quit text view fails first and is
    // the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
