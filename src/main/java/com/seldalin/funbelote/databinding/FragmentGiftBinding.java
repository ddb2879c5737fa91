/*
 * Gives typed, non-null access to the three child views of the fragment_gift layout: a
 * BackButtonView, a HomeMenuView and a title TextView. Both inflate methods inflate the layout and
 * pass its root to bind. bind returns a binding only if all three IDs are found and otherwise
 * throws a NullPointerException naming the first missing one.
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
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.homemenu.HomeMenuView;

public final class FragmentGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView backBtGift;

  @NonNull
  public final HomeMenuView menuGift;

  @NonNull
  public final TextView tvGiftTitle;

  private FragmentGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonView backBtGift, @NonNull HomeMenuView menuGift,
      @NonNull TextView tvGiftTitle) {
    this.rootView = rootView;
    this.backBtGift = backBtGift;
    this.menuGift = menuGift;
    this.tvGiftTitle = tvGiftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root; attachToParent set to true
    // is handled by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_bt_gift;
      BackButtonView backBtGift = rootView.findViewById(id);
      if (backBtGift == null) {
        break missingId;
      }

      id = R.id.menu_gift;
      HomeMenuView menuGift = rootView.findViewById(id);
      if (menuGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_title;
      TextView tvGiftTitle = rootView.findViewById(id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      return new FragmentGiftBinding((ConstraintLayout) rootView, backBtGift, menuGift,
          tvGiftTitle);
    }
    // Example: if back_bt_gift and menu_gift are found but tv_gift_title is not, id holds
    // R.id.tv_gift_title and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
