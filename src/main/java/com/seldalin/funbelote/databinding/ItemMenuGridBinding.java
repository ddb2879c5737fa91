/*
 * Binds the item_menu_grid layout, whose root is a MaterialCardView, giving typed access to a
 * divider, an image and two text views. The inflate overloads inflate the card unattached, attach
 * it by hand when asked, and pass it to bind. bind casts the root first, then looks up four
 * children by id, and either builds the binding or throws naming the first missing id.
 * cardViewMenuGrid and getRoot return the same card.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.seldalin.funbelote.R;

public final class ItemMenuGridBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardViewMenuGrid;

  /**
   * Held as a plain View, so a view of any widget class with the id divider_menu_grid satisfies
   * the lookup.
   */
  @NonNull
  public final View dividerMenuGrid;

  @NonNull
  public final ImageView ivItemMenuGrid;

  @NonNull
  public final TextView tvItemMenuGridSubItem;

  @NonNull
  public final TextView tvItemMenuGridTitle;

  private ItemMenuGridBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewMenuGrid, @NonNull View dividerMenuGrid,
      @NonNull ImageView ivItemMenuGrid, @NonNull TextView tvItemMenuGridSubItem,
      @NonNull TextView tvItemMenuGridTitle) {
    this.rootView = rootView;
    this.cardViewMenuGrid = cardViewMenuGrid;
    this.dividerMenuGrid = dividerMenuGrid;
    this.ivItemMenuGrid = ivItemMenuGrid;
    this.tvItemMenuGridSubItem = tvItemMenuGridSubItem;
    this.tvItemMenuGridTitle = tvItemMenuGridTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the card itself, not the parent, is returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.item_menu_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root that is not a MaterialCardView throws
      // ClassCastException rather than the missing-view exception.
      MaterialCardView cardViewMenuGrid = (MaterialCardView) rootView;

      id = R.id.divider_menu_grid;
      View dividerMenuGrid = rootView.findViewById(id);
      if (dividerMenuGrid == null) {
        break missingId;
      }

      id = R.id.iv_item_menu_grid;
      ImageView ivItemMenuGrid = rootView.findViewById(id);
      if (ivItemMenuGrid == null) {
        break missingId;
      }

      id = R.id.tv_item_menu_grid_subItem;
      TextView tvItemMenuGridSubItem = rootView.findViewById(id);
      if (tvItemMenuGridSubItem == null) {
        break missingId;
      }

      id = R.id.tv_item_menu_grid_title;
      TextView tvItemMenuGridTitle = rootView.findViewById(id);
      if (tvItemMenuGridTitle == null) {
        break missingId;
      }

      return new ItemMenuGridBinding((MaterialCardView) rootView, cardViewMenuGrid,
          dividerMenuGrid, ivItemMenuGrid, tvItemMenuGridSubItem, tvItemMenuGridTitle);
    }
    // Names the first id not found in lookup order, for example ":id/iv_item_menu_grid" when only
    // the divider was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
