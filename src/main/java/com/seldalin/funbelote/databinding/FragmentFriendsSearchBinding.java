/*
 * Binds the views of fragment_friends_search: a text field with its TextInputLayout, a
 * ConstraintLayout Group, a RecyclerView, two buttons and three text views. inflate builds the
 * tree and delegates to bind. bind checks all nine ids and throws on the first one absent, so
 * every field of a returned binding is non-null. Both the edit text and its TextInputLayout are
 * kept: in the Material library the layout handles hint and error display, while the text lives in
 * the edit text.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentFriendsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView backBtFriendsSearch;

  @NonNull
  public final MediumButtonView btFriendsSearchFacebook;

  @NonNull
  public final TextInputEditText etFriendsSearch;

  @NonNull
  public final Group groupFriendsSearchResult;

  @NonNull
  public final RecyclerView rvFriendsSearch;

  @NonNull
  public final TextInputLayout tilFriendsSearch;

  @NonNull
  public final TextView tvFriendsSearchFoundNumber;

  @NonNull
  public final TextView tvFriendsSearchResultTitle;

  @NonNull
  public final TextView tvFriendsSearchTitle;

  private FragmentFriendsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonView backBtFriendsSearch,
      @NonNull MediumButtonView btFriendsSearchFacebook, @NonNull TextInputEditText etFriendsSearch,
      @NonNull Group groupFriendsSearchResult, @NonNull RecyclerView rvFriendsSearch,
      @NonNull TextInputLayout tilFriendsSearch, @NonNull TextView tvFriendsSearchFoundNumber,
      @NonNull TextView tvFriendsSearchResultTitle, @NonNull TextView tvFriendsSearchTitle) {
    this.rootView = rootView;
    this.backBtFriendsSearch = backBtFriendsSearch;
    this.btFriendsSearchFacebook = btFriendsSearchFacebook;
    this.etFriendsSearch = etFriendsSearch;
    this.groupFriendsSearchResult = groupFriendsSearchResult;
    this.rvFriendsSearch = rvFriendsSearch;
    this.tilFriendsSearch = tilFriendsSearch;
    this.tvFriendsSearchFoundNumber = tvFriendsSearchFoundNumber;
    this.tvFriendsSearchResultTitle = tvFriendsSearchResultTitle;
    this.tvFriendsSearchTitle = tvFriendsSearchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and its layout_ attributes get
    // no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from parent while still
    // returning the root itself.
    View root = inflater.inflate(R.layout.fragment_friends_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in the constructor's parameter order; the first null ends the block with id
    // still set to that view's id.
    missingId: {
      id = R.id.back_bt_friends_search;
      BackButtonView backBtFriendsSearch = rootView.findViewById(id);
      if (backBtFriendsSearch == null) {
        break missingId;
      }

      id = R.id.bt_friends_search_facebook;
      MediumButtonView btFriendsSearchFacebook = rootView.findViewById(id);
      if (btFriendsSearchFacebook == null) {
        break missingId;
      }

      id = R.id.et_friends_search;
      TextInputEditText etFriendsSearch = rootView.findViewById(id);
      if (etFriendsSearch == null) {
        break missingId;
      }

      id = R.id.group_friends_search_result;
      // findViewById can return a Group because Group is itself a View with an id in the
      // hierarchy.
      Group groupFriendsSearchResult = rootView.findViewById(id);
      if (groupFriendsSearchResult == null) {
        break missingId;
      }

      id = R.id.rv_friends_search;
      RecyclerView rvFriendsSearch = rootView.findViewById(id);
      if (rvFriendsSearch == null) {
        break missingId;
      }

      id = R.id.til_friends_search;
      TextInputLayout tilFriendsSearch = rootView.findViewById(id);
      if (tilFriendsSearch == null) {
        break missingId;
      }

      id = R.id.tv_friends_search_found_number;
      TextView tvFriendsSearchFoundNumber = rootView.findViewById(id);
      if (tvFriendsSearchFoundNumber == null) {
        break missingId;
      }

      id = R.id.tv_friends_search_result_title;
      TextView tvFriendsSearchResultTitle = rootView.findViewById(id);
      if (tvFriendsSearchResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_friends_search_title;
      TextView tvFriendsSearchTitle = rootView.findViewById(id);
      if (tvFriendsSearchTitle == null) {
        break missingId;
      }

      // A layout whose top view is not a ConstraintLayout fails here with ClassCastException, only
      // after all nine lookups have passed.
      return new FragmentFriendsSearchBinding((ConstraintLayout) rootView, backBtFriendsSearch,
          btFriendsSearchFacebook, etFriendsSearch, groupFriendsSearchResult, rvFriendsSearch,
          tilFriendsSearch, tvFriendsSearchFoundNumber, tvFriendsSearchResultTitle,
          tvFriendsSearchTitle);
    }
    // Reached only through a break; the message carries the resource name of the missing view,
    // pointing at the exact id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
