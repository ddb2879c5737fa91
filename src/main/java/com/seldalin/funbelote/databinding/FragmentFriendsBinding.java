/*
 * Holds typed references to the views of the fragment_friends layout, including a nested binding
 * for an included sub-layout. The three-argument inflate passes the new tree to bind, which finds
 * each required view by id in a fixed order and fails on the first missing id. The included view
 * is found like the others and then handed to IncludeFriendsSearchBinding.bind. The field
 * therefore holds that binding rather than the raw view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.LoadingAnimationView;

public final class FragmentFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView backBtFriends;

  @NonNull
  public final IncludeFriendsSearchBinding includeFriendsDearch;

  @NonNull
  public final ImageView ivFriendsGift;

  @NonNull
  public final LoadingAnimationView loadingFriends;

  @NonNull
  public final RecyclerView rvFriends;

  @NonNull
  public final TextView tvFriendsConnected;

  @NonNull
  public final TextView tvFriendsNumber;

  @NonNull
  public final TextView tvFriendsTitle;

  private FragmentFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonView backBtFriends, @NonNull IncludeFriendsSearchBinding includeFriendsDearch,
      @NonNull ImageView ivFriendsGift, @NonNull LoadingAnimationView loadingFriends,
      @NonNull RecyclerView rvFriends, @NonNull TextView tvFriendsConnected,
      @NonNull TextView tvFriendsNumber, @NonNull TextView tvFriendsTitle) {
    this.rootView = rootView;
    this.backBtFriends = backBtFriends;
    this.includeFriendsDearch = includeFriendsDearch;
    this.ivFriendsGift = ivFriendsGift;
    this.loadingFriends = loadingFriends;
    this.rvFriends = rvFriends;
    this.tvFriendsConnected = tvFriendsConnected;
    this.tvFriendsNumber = tvFriendsNumber;
    this.tvFriendsTitle = tvFriendsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's own root, which bind needs;
    // attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_friends, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_bt_friends;
      BackButtonView backBtFriends = rootView.findViewById(id);
      if (backBtFriends == null) {
        break missingId;
      }

      id = R.id.include_friends_dearch;
      // Looked up as a plain View; only after the null check is it passed to
      // IncludeFriendsSearchBinding.bind, so that call never receives null.
      View includeFriendsDearch = rootView.findViewById(id);
      if (includeFriendsDearch == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged, since nothing
      // here catches it.
      IncludeFriendsSearchBinding binding_includeFriendsDearch = IncludeFriendsSearchBinding.bind(includeFriendsDearch);

      id = R.id.iv_friends_gift;
      ImageView ivFriendsGift = rootView.findViewById(id);
      if (ivFriendsGift == null) {
        break missingId;
      }

      id = R.id.loading_friends;
      LoadingAnimationView loadingFriends = rootView.findViewById(id);
      if (loadingFriends == null) {
        break missingId;
      }

      id = R.id.rv_friends;
      RecyclerView rvFriends = rootView.findViewById(id);
      if (rvFriends == null) {
        break missingId;
      }

      id = R.id.tv_friends_connected;
      TextView tvFriendsConnected = rootView.findViewById(id);
      if (tvFriendsConnected == null) {
        break missingId;
      }

      id = R.id.tv_friends_number;
      TextView tvFriendsNumber = rootView.findViewById(id);
      if (tvFriendsNumber == null) {
        break missingId;
      }

      id = R.id.tv_friends_title;
      TextView tvFriendsTitle = rootView.findViewById(id);
      if (tvFriendsTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is another type; it
      // runs only after all eight lookups succeed.
      return new FragmentFriendsBinding((ConstraintLayout) rootView, backBtFriends,
          binding_includeFriendsDearch, ivFriendsGift, loadingFriends, rvFriends,
          tvFriendsConnected, tvFriendsNumber, tvFriendsTitle);
    }
    // id keeps the last value set before the break, which is the first view that came back null;
    // if rv_friends and tv_friends_title were both missing, rv_friends is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
