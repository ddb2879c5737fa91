/*
 * Binds the four SimpleCardView children of the view_game_last_played layout, whose IDs end in E,
 * N, S and W, to final fields under a ConstraintLayout root. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing root to bind. Both paths end in bind,
 * which looks up each child once and builds the instance, so the fields need no further searches.
 * A missing child makes bind throw rather than return a partial binding.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.game.decoration.SimpleCardView;

public final class ViewGameLastPlayedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleCardView cardViewLastPlayedE;

  @NonNull
  public final SimpleCardView cardViewLastPlayedN;

  @NonNull
  public final SimpleCardView cardViewLastPlayedS;

  @NonNull
  public final SimpleCardView cardViewLastPlayedW;

  private ViewGameLastPlayedBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleCardView cardViewLastPlayedE, @NonNull SimpleCardView cardViewLastPlayedN,
      @NonNull SimpleCardView cardViewLastPlayedS, @NonNull SimpleCardView cardViewLastPlayedW) {
    this.rootView = rootView;
    this.cardViewLastPlayedE = cardViewLastPlayedE;
    this.cardViewLastPlayedN = cardViewLastPlayedN;
    this.cardViewLastPlayedS = cardViewLastPlayedS;
    this.cardViewLastPlayedW = cardViewLastPlayedW;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes are not turned into LayoutParams, and the
   * view is left unattached.
   */
  @NonNull
  public static ViewGameLastPlayedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters, and the
   * view is added by hand afterwards. A true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static ViewGameLastPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_game_last_played, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameLastPlayedBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still names the view that was not found.
    int id;
    missingId: {
      id = R.id.cardViewLastPlayedE;
      SimpleCardView cardViewLastPlayedE = rootView.findViewById(id);
      if (cardViewLastPlayedE == null) {
        break missingId;
      }

      id = R.id.cardViewLastPlayedN;
      SimpleCardView cardViewLastPlayedN = rootView.findViewById(id);
      if (cardViewLastPlayedN == null) {
        break missingId;
      }

      id = R.id.cardViewLastPlayedS;
      SimpleCardView cardViewLastPlayedS = rootView.findViewById(id);
      if (cardViewLastPlayedS == null) {
        break missingId;
      }

      id = R.id.cardViewLastPlayedW;
      SimpleCardView cardViewLastPlayedW = rootView.findViewById(id);
      if (cardViewLastPlayedW == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type raises ClassCastException
      // here, after all four lookups have succeeded.
      return new ViewGameLastPlayedBinding((ConstraintLayout) rootView, cardViewLastPlayedE,
          cardViewLastPlayedN, cardViewLastPlayedS, cardViewLastPlayedW);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
