/*
 * Binds the multiplayer screen's view tree to typed fields, so callers can reach each child
 * without doing their own lookups. An instance comes either from inflate, which builds the
 * fragment_multi_player layout and passes its root to bind, or from calling bind directly on a
 * root the caller already holds. bind looks up every required child by id in a fixed order and
 * builds a nested binding for the included user footer. If a child cannot be found, it throws a
 * NullPointerException that names the first missing id. All fields are final and set once in the
 * private constructor, so an instance always refers to one complete view tree.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.BackButtonView;
import com.seldalin.funbelote.presentation.ui.ToggleView;

public final class FragmentMultiPlayerBinding implements ViewBinding {
  /**
   * The root of the bound layout, and the same object as clMultiPlayer; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView backBtMultiPlayer;

  @NonNull
  public final ConstraintLayout clMultiPlayer;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references in one
   * call.
   */
  @NonNull
  public final Group groupMultiPlayerBadConnection;

  /**
   * Holds a nested binding rather than a raw view, so the footer's own children are reached
   * through that binding's fields.
   */
  @NonNull
  public final IncludeUserFooterBinding includeMultiPlayerUserFooter;

  @NonNull
  public final ImageView ivMultiPlayerBadConnection;

  @NonNull
  public final LottieAnimationView lottieMultiPlayer;

  @NonNull
  public final RecyclerView rvMultiPlayerLevels;

  @NonNull
  public final ToggleView toggleMultiPlayerMode;

  @NonNull
  public final TextView tvMultiPlayerBadConnection;

  @NonNull
  public final TextView tvMultiPlayerMode;

  @NonNull
  public final TextView tvMultiPlayerTitle;

  @NonNull
  public final View viewMultiPlayerBadConnection;

  /**
   * Private, so every instance comes from bind after each view has been checked for null; the
   * arguments are stored exactly as given.
   */
  private FragmentMultiPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonView backBtMultiPlayer, @NonNull ConstraintLayout clMultiPlayer,
      @NonNull Group groupMultiPlayerBadConnection,
      @NonNull IncludeUserFooterBinding includeMultiPlayerUserFooter,
      @NonNull ImageView ivMultiPlayerBadConnection,
      @NonNull LottieAnimationView lottieMultiPlayer, @NonNull RecyclerView rvMultiPlayerLevels,
      @NonNull ToggleView toggleMultiPlayerMode, @NonNull TextView tvMultiPlayerBadConnection,
      @NonNull TextView tvMultiPlayerMode, @NonNull TextView tvMultiPlayerTitle,
      @NonNull View viewMultiPlayerBadConnection) {
    this.rootView = rootView;
    this.backBtMultiPlayer = backBtMultiPlayer;
    this.clMultiPlayer = clMultiPlayer;
    this.groupMultiPlayerBadConnection = groupMultiPlayerBadConnection;
    this.includeMultiPlayerUserFooter = includeMultiPlayerUserFooter;
    this.ivMultiPlayerBadConnection = ivMultiPlayerBadConnection;
    this.lottieMultiPlayer = lottieMultiPlayer;
    this.rvMultiPlayerLevels = rvMultiPlayerLevels;
    this.toggleMultiPlayerMode = toggleMultiPlayerMode;
    this.tvMultiPlayerBadConnection = tvMultiPlayerBadConnection;
    this.tvMultiPlayerMode = tvMultiPlayerMode;
    this.tvMultiPlayerTitle = tvMultiPlayerTitle;
    this.viewMultiPlayerBadConnection = viewMultiPlayerBadConnection;
  }

  /**
   * Returns the root already typed as ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because attaching calls addView on
   * it.
   */
  @NonNull
  public static FragmentMultiPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent to the inflater while still keeping attach false, which lets the root get
    // layout parameters from that parent; it is added to the parent by hand only afterwards.
    View root = inflater.inflate(R.layout.fragment_multi_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, and ClassCastException if rootView is
   * not a ConstraintLayout.
   */
  @NonNull
  public static FragmentMultiPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before it checks the lookup, so a break leaves the block
    // with id holding the lookup that failed. For example, if both the back button and the title
    // are absent, the break happens at the first check and the message names back_bt_multi_player.
    missingId: {
      id = R.id.back_bt_multi_player;
      BackButtonView backBtMultiPlayer = rootView.findViewById(id);
      if (backBtMultiPlayer == null) {
        break missingId;
      }

      // The root itself serves as clMultiPlayer, so this cast needs no lookup and clMultiPlayer is
      // the same object as getRoot().
      ConstraintLayout clMultiPlayer = (ConstraintLayout) rootView;

      id = R.id.group_multi_player_bad_connection;
      Group groupMultiPlayerBadConnection = rootView.findViewById(id);
      if (groupMultiPlayerBadConnection == null) {
        break missingId;
      }

      id = R.id.include_multi_player_user_footer;
      View includeMultiPlayerUserFooter = rootView.findViewById(id);
      if (includeMultiPlayerUserFooter == null) {
        break missingId;
      }
      // Hands the footer's root view to the footer binding's bind, so the footer's children are
      // looked up inside that view and not by this class.
      IncludeUserFooterBinding binding_includeMultiPlayerUserFooter = IncludeUserFooterBinding.bind(includeMultiPlayerUserFooter);

      id = R.id.iv_multi_player_bad_connection;
      ImageView ivMultiPlayerBadConnection = rootView.findViewById(id);
      if (ivMultiPlayerBadConnection == null) {
        break missingId;
      }

      id = R.id.lottie_multi_player;
      LottieAnimationView lottieMultiPlayer = rootView.findViewById(id);
      if (lottieMultiPlayer == null) {
        break missingId;
      }

      id = R.id.rv_multi_player_levels;
      RecyclerView rvMultiPlayerLevels = rootView.findViewById(id);
      if (rvMultiPlayerLevels == null) {
        break missingId;
      }

      id = R.id.toggle_multi_player_mode;
      ToggleView toggleMultiPlayerMode = rootView.findViewById(id);
      if (toggleMultiPlayerMode == null) {
        break missingId;
      }

      id = R.id.tv_multi_player_bad_connection;
      TextView tvMultiPlayerBadConnection = rootView.findViewById(id);
      if (tvMultiPlayerBadConnection == null) {
        break missingId;
      }

      id = R.id.tv_multi_player_mode;
      TextView tvMultiPlayerMode = rootView.findViewById(id);
      if (tvMultiPlayerMode == null) {
        break missingId;
      }

      id = R.id.tv_multi_player_title;
      TextView tvMultiPlayerTitle = rootView.findViewById(id);
      if (tvMultiPlayerTitle == null) {
        break missingId;
      }

      id = R.id.view_multi_player_bad_connection;
      View viewMultiPlayerBadConnection = rootView.findViewById(id);
      if (viewMultiPlayerBadConnection == null) {
        break missingId;
      }

      return new FragmentMultiPlayerBinding((ConstraintLayout) rootView, backBtMultiPlayer,
          clMultiPlayer, groupMultiPlayerBadConnection, binding_includeMultiPlayerUserFooter,
          ivMultiPlayerBadConnection, lottieMultiPlayer, rvMultiPlayerLevels,
          toggleMultiPlayerMode, tvMultiPlayerBadConnection, tvMultiPlayerMode, tvMultiPlayerTitle,
          viewMultiPlayerBadConnection);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
