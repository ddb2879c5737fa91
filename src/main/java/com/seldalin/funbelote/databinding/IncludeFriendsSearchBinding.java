/*
 * Binds the friends-search layout: a ConstraintLayout root holding two required MediumButtonView
 * buttons. inflate creates the tree, optionally attaches it, and calls bind. bind finds each
 * button by id and builds the binding, or throws naming the first button that is missing.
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
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class IncludeFriendsSearchBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the view passed to bind, not a separate lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView btFriendsSearch;

  @NonNull
  public final MediumButtonView btFriendsSearchFacebook;

  /**
   * Private; both buttons are guaranteed non-null because only bind calls it, after checking them.
   */
  private IncludeFriendsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView btFriendsSearch, @NonNull MediumButtonView btFriendsSearchFacebook) {
    this.rootView = rootView;
    this.btFriendsSearch = btFriendsSearch;
    this.btFriendsSearchFacebook = btFriendsSearchFacebook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent form: the returned root is detached and its placement is up to the caller.
   */
  @NonNull
  public static IncludeFriendsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFriendsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attachment is the separate addView
    // step, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.include_friends_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFriendsSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // bt_friends_search is checked before bt_friends_search_facebook, so if both are absent only
    // the first is reported.
    missingId: {
      id = R.id.bt_friends_search;
      MediumButtonView btFriendsSearch = rootView.findViewById(R.id.bt_friends_search);
      if (btFriendsSearch == null) {
        break missingId;
      }

      id = R.id.bt_friends_search_facebook;
      MediumButtonView btFriendsSearchFacebook = rootView.findViewById(R.id.bt_friends_search_facebook);
      if (btFriendsSearchFacebook == null) {
        break missingId;
      }

      // Throws ClassCastException instead of returning if the root view is not a ConstraintLayout.
      return new IncludeFriendsSearchBinding((ConstraintLayout) rootView, btFriendsSearch,
          btFriendsSearchFacebook);
    }
    // At this point id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
