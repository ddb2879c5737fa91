/*
 * Gives typed access to the four required views of this layout: a back button, a RecyclerView and
 * two text views. inflate creates the tree and calls bind. bind resolves every view before
 * constructing anything, so an instance exists only when all four are present.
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
import com.seldalin.funbelote.presentation.ui.BackButtonView;

public final class FragmentFriendsFacebookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView backBtFriendsFacebook;

  @NonNull
  public final RecyclerView rvFriendsFacebook;

  @NonNull
  public final TextView tvFriendsFacebook;

  @NonNull
  public final TextView tvFriendsFacebookNoResult;

  private FragmentFriendsFacebookBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonView backBtFriendsFacebook, @NonNull RecyclerView rvFriendsFacebook,
      @NonNull TextView tvFriendsFacebook, @NonNull TextView tvFriendsFacebookNoResult) {
    this.rootView = rootView;
    this.backBtFriendsFacebook = backBtFriendsFacebook;
    this.rvFriendsFacebook = rvFriendsFacebook;
    this.tvFriendsFacebook = tvFriendsFacebook;
    this.tvFriendsFacebookNoResult = tvFriendsFacebookNoResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends LayoutParams here; attaching is handled below, so the value passed to bind
    // is the layout root.
    View root = inflater.inflate(R.layout.fragment_friends_facebook, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsFacebookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any missing view jump straight past the return to the error code,
    // with id holding that view's resource id.
    missingId: {
      id = R.id.back_bt_friends_facebook;
      BackButtonView backBtFriendsFacebook = rootView.findViewById(id);
      if (backBtFriendsFacebook == null) {
        break missingId;
      }

      id = R.id.rv_friends_facebook;
      RecyclerView rvFriendsFacebook = rootView.findViewById(id);
      if (rvFriendsFacebook == null) {
        break missingId;
      }

      id = R.id.tv_friends_facebook;
      TextView tvFriendsFacebook = rootView.findViewById(id);
      if (tvFriendsFacebook == null) {
        break missingId;
      }

      id = R.id.tv_friends_facebook_no_result;
      TextView tvFriendsFacebookNoResult = rootView.findViewById(id);
      if (tvFriendsFacebookNoResult == null) {
        break missingId;
      }

      return new FragmentFriendsFacebookBinding((ConstraintLayout) rootView, backBtFriendsFacebook,
          rvFriendsFacebook, tvFriendsFacebook, tvFriendsFacebookNoResult);
    }
    // The message names the first missing view in lookup order; with only the RecyclerView absent,
    // it carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
