/*
 * Gives direct references to the views of the fragment_quest_refresh layout, so callers can use
 * them without looking each one up again. Both inflate overloads build the view tree and pass its
 * root to bind. bind searches for five child views by id and throws on the first one it cannot
 * find. When all five are found, it wraps them and the root in an instance whose fields are final.
 * The root must be a ConstraintLayout, because bind casts it only after every lookup has
 * succeeded.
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
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentQuestRefreshBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out through getRoot to satisfy the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btQuestRefreshCancel;

  @NonNull
  public final MediumButtonView btQuestRefreshWatch;

  @NonNull
  public final ImageView ivQuestRefreshClose;

  @NonNull
  public final TextView tvQuestRefreshContent;

  @NonNull
  public final TextView tvQuestRefreshTitle;

  /**
   * Private, so instances come only from bind, which has already checked that each view argument
   * is non-null.
   */
  private FragmentQuestRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btQuestRefreshCancel,
      @NonNull MediumButtonView btQuestRefreshWatch, @NonNull ImageView ivQuestRefreshClose,
      @NonNull TextView tvQuestRefreshContent, @NonNull TextView tvQuestRefreshTitle) {
    this.rootView = rootView;
    this.btQuestRefreshCancel = btQuestRefreshCancel;
    this.btQuestRefreshWatch = btQuestRefreshWatch;
    this.ivQuestRefreshClose = ivQuestRefreshClose;
    this.tvQuestRefreshContent = tvQuestRefreshContent;
    this.tvQuestRefreshTitle = tvQuestRefreshTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than the parent,
    // and bind searches that root.
    View root = inflater.inflate(R.layout.fragment_quest_refresh, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestRefreshBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_quest_refresh_cancel;
      MediumButtonView btQuestRefreshCancel = rootView.findViewById(id);
      // If this lookup fails, the break leaves id at bt_quest_refresh_cancel, and the four later
      // views are not searched.
      if (btQuestRefreshCancel == null) {
        break missingId;
      }

      id = R.id.bt_quest_refresh_watch;
      MediumButtonView btQuestRefreshWatch = rootView.findViewById(id);
      if (btQuestRefreshWatch == null) {
        break missingId;
      }

      id = R.id.iv_quest_refresh_close;
      ImageView ivQuestRefreshClose = rootView.findViewById(id);
      if (ivQuestRefreshClose == null) {
        break missingId;
      }

      id = R.id.tv_quest_refresh_content;
      TextView tvQuestRefreshContent = rootView.findViewById(id);
      if (tvQuestRefreshContent == null) {
        break missingId;
      }

      id = R.id.tv_quest_refresh_title;
      TextView tvQuestRefreshTitle = rootView.findViewById(id);
      if (tvQuestRefreshTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentQuestRefreshBinding((ConstraintLayout) rootView, btQuestRefreshCancel,
          btQuestRefreshWatch, ivQuestRefreshClose, tvQuestRefreshContent, tvQuestRefreshTitle);
    }
    // Reached only through a break, so id names the first view not found, and getResourceName
    // expands it to a full name such as package:id/bt_quest_refresh_watch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
