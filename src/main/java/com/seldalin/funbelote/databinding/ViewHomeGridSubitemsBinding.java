/*
 * Binds the view_home_grid_subitems layout's button, list and title to typed fields. inflate
 * builds the tree, and bind finds the three children in order before creating the binding. A
 * missing child makes bind throw NullPointerException naming its ID, and a root that is not a
 * ConstraintLayout makes it throw ClassCastException.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class ViewHomeGridSubitemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btHomeGridSubitems;

  /**
   * Only a reference to the list is kept; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvHomeGridSubitems;

  @NonNull
  public final TextView tvHomeGridSubitemsTitle;

  private ViewHomeGridSubitemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btHomeGridSubitems, @NonNull RecyclerView rvHomeGridSubitems,
      @NonNull TextView tvHomeGridSubitemsTitle) {
    this.rootView = rootView;
    this.btHomeGridSubitems = btHomeGridSubitems;
    this.rvHomeGridSubitems = rvHomeGridSubitems;
    this.tvHomeGridSubitemsTitle = tvHomeGridSubitemsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeGridSubitemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller attaches getRoot and supplies its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeGridSubitemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters. It must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_home_grid_subitems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeGridSubitemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id always holds the ID being looked up, so the error path can name the missing view.
      id = R.id.bt_home_grid_subitems;
      MediumButtonView btHomeGridSubitems = rootView.findViewById(id);
      if (btHomeGridSubitems == null) {
        break missingId;
      }

      id = R.id.rv_home_grid_subitems;
      RecyclerView rvHomeGridSubitems = rootView.findViewById(id);
      if (rvHomeGridSubitems == null) {
        break missingId;
      }

      id = R.id.tv_home_grid_subitems_title;
      TextView tvHomeGridSubitemsTitle = rootView.findViewById(id);
      if (tvHomeGridSubitemsTitle == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout.
      return new ViewHomeGridSubitemsBinding((ConstraintLayout) rootView, btHomeGridSubitems,
          rvHomeGridSubitems, tvHomeGridSubitemsTitle);
    }
    // If rv_home_grid_subitems is absent, the button lookup succeeds and the second lookup breaks
    // out. The message names rv_home_grid_subitems.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
