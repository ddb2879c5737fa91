/*
 * Binds the challenge friends layout, a ConstraintLayout root holding one RecyclerView, and fails
 * in bind with a NullPointerException naming rv_challenge_friends when that list is absent.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;

public final class FragmentChallengeFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChallengeFriends;

  private FragmentChallengeFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChallengeFriends) {
    this.rootView = rootView;
    this.rvChallengeFriends = rvChallengeFriends;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself, using parent only for
    // layout params; the optional add follows.
    View root = inflater.inflate(R.layout.fragment_challenge_friends, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeFriendsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.rv_challenge_friends;
      RecyclerView rvChallengeFriends = rootView.findViewById(id);
      if (rvChallengeFriends == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout; it
      // runs only after the list was found.
      return new FragmentChallengeFriendsBinding((ConstraintLayout) rootView, rvChallengeFriends);
    }
    // Reached only through the break, so id here is rv_challenge_friends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
