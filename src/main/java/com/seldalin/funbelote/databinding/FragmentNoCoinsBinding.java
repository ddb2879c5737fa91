/*
 * Binds the no-coins screen's root and its three required children, one button and two text views,
 * to final fields. An instance is built either by inflating fragment_no_coins or by calling bind
 * on an existing root, and bind throws a NullPointerException naming the first id it cannot find.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentNoCoinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btNoCoinsGet;

  @NonNull
  public final TextView tvNoCoinsNo;

  @NonNull
  public final TextView tvNoCoinsTitle;

  /**
   * Private, so instances only come from bind, after every view has been found.
   */
  private FragmentNoCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btNoCoinsGet, @NonNull TextView tvNoCoinsNo,
      @NonNull TextView tvNoCoinsTitle) {
    this.rootView = rootView;
    this.btNoCoinsGet = btNoCoinsGet;
    this.tvNoCoinsNo = tvNoCoinsNo;
    this.tvNoCoinsTitle = tvNoCoinsTitle;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root by hand only when attachToParent is true, which
   * then needs a non-null parent.
   */
  @NonNull
  public static FragmentNoCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_no_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoCoinsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bt_no_coins_get, tv_no_coins_no, tv_no_coins_title. A break leaves
    // id set to the lookup that failed, so the message below names that id.
    missingId: {
      id = R.id.bt_no_coins_get;
      MediumButtonView btNoCoinsGet = rootView.findViewById(id);
      if (btNoCoinsGet == null) {
        break missingId;
      }

      id = R.id.tv_no_coins_no;
      TextView tvNoCoinsNo = rootView.findViewById(id);
      if (tvNoCoinsNo == null) {
        break missingId;
      }

      id = R.id.tv_no_coins_title;
      TextView tvNoCoinsTitle = rootView.findViewById(id);
      if (tvNoCoinsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentNoCoinsBinding((ConstraintLayout) rootView, btNoCoinsGet, tvNoCoinsNo,
          tvNoCoinsTitle);
    }
    // The id is turned into its resource name so the exception message shows the name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
