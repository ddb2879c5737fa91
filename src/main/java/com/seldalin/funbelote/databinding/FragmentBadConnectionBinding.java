/*
 * Binds the bad connection layout's thirteen required views, including a ConstraintLayout Barrier,
 * a progress bar, a button, an image and seven text views, to final public fields. Either inflate
 * overload inflates the layout and passes its root to bind. bind checks each ID in a fixed order,
 * and the first one that findViewById cannot resolve ends the search with a NullPointerException
 * carrying that ID's resource name. When every view is found, the private constructor stores the
 * references alongside the ConstraintLayout root, which getRoot returns.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentBadConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier; its position is derived from the edges of the views it references,
   * so views constrained to it move when those views change size or visibility.
   */
  @NonNull
  public final Barrier barrierBadConnectionTrick;

  @NonNull
  public final MediumButtonView btBadConnectionTryAgain;

  @NonNull
  public final ImageView ivBadConnection;

  @NonNull
  public final ProgressBar pbBadConnection;

  @NonNull
  public final TextView tvBadConnectionContent;

  @NonNull
  public final TextView tvBadConnectionGiveUp;

  @NonNull
  public final TextView tvBadConnectionPing;

  @NonNull
  public final TextView tvBadConnectionPingMax;

  @NonNull
  public final TextView tvBadConnectionTitle;

  @NonNull
  public final TextView tvBadConnectionTrick;

  @NonNull
  public final TextView tvBadConnectionTrickContent;

  @NonNull
  public final View viewBadConnection;

  @NonNull
  public final View viewBadConnectionEnd;

  /**
   * Seven parameters are TextViews and two are plain Views, so the argument order in bind must
   * match this signature exactly; a swap would compile and bind the wrong views.
   */
  private FragmentBadConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBadConnectionTrick,
      @NonNull MediumButtonView btBadConnectionTryAgain, @NonNull ImageView ivBadConnection,
      @NonNull ProgressBar pbBadConnection, @NonNull TextView tvBadConnectionContent,
      @NonNull TextView tvBadConnectionGiveUp, @NonNull TextView tvBadConnectionPing,
      @NonNull TextView tvBadConnectionPingMax, @NonNull TextView tvBadConnectionTitle,
      @NonNull TextView tvBadConnectionTrick, @NonNull TextView tvBadConnectionTrickContent,
      @NonNull View viewBadConnection, @NonNull View viewBadConnectionEnd) {
    this.rootView = rootView;
    this.barrierBadConnectionTrick = barrierBadConnectionTrick;
    this.btBadConnectionTryAgain = btBadConnectionTryAgain;
    this.ivBadConnection = ivBadConnection;
    this.pbBadConnection = pbBadConnection;
    this.tvBadConnectionContent = tvBadConnectionContent;
    this.tvBadConnectionGiveUp = tvBadConnectionGiveUp;
    this.tvBadConnectionPing = tvBadConnectionPing;
    this.tvBadConnectionPingMax = tvBadConnectionPingMax;
    this.tvBadConnectionTitle = tvBadConnectionTitle;
    this.tvBadConnectionTrick = tvBadConnectionTrick;
    this.tvBadConnectionTrickContent = tvBadConnectionTrickContent;
    this.viewBadConnection = viewBadConnection;
    this.viewBadConnectionEnd = viewBadConnectionEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBadConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBadConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params here; attaching is left to the
    // explicit addView step.
    View root = inflater.inflate(R.layout.fragment_bad_connection, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadConnectionBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the same order as the fields. If tv_bad_connection_ping and
    // view_bad_connection_end are both missing, the error names tv_bad_connection_ping, because it
    // is checked earlier, and a later missing ID stays unreported until the earlier one exists.
    missingId: {
      id = R.id.barrier_bad_connection_trick;
      Barrier barrierBadConnectionTrick = rootView.findViewById(id);
      if (barrierBadConnectionTrick == null) {
        break missingId;
      }

      id = R.id.bt_bad_connection_try_again;
      MediumButtonView btBadConnectionTryAgain = rootView.findViewById(id);
      if (btBadConnectionTryAgain == null) {
        break missingId;
      }

      id = R.id.iv_bad_connection;
      ImageView ivBadConnection = rootView.findViewById(id);
      if (ivBadConnection == null) {
        break missingId;
      }

      id = R.id.pb_bad_connection;
      ProgressBar pbBadConnection = rootView.findViewById(id);
      if (pbBadConnection == null) {
        break missingId;
      }

      id = R.id.tv_bad_connection_content;
      TextView tvBadConnectionContent = rootView.findViewById(id);
      if (tvBadConnectionContent == null) {
        break missingId;
      }

      id = R.id.tv_bad_connection_give_up;
      TextView tvBadConnectionGiveUp = rootView.findViewById(id);
      if (tvBadConnectionGiveUp == null) {
        break missingId;
      }

      id = R.id.tv_bad_connection_ping;
      TextView tvBadConnectionPing = rootView.findViewById(id);
      if (tvBadConnectionPing == null) {
        break missingId;
      }

      id = R.id.tv_bad_connection_ping_max;
      TextView tvBadConnectionPingMax = rootView.findViewById(id);
      if (tvBadConnectionPingMax == null) {
        break missingId;
      }

      id = R.id.tv_bad_connection_title;
      TextView tvBadConnectionTitle = rootView.findViewById(id);
      if (tvBadConnectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_bad_connection_trick;
      TextView tvBadConnectionTrick = rootView.findViewById(id);
      if (tvBadConnectionTrick == null) {
        break missingId;
      }

      id = R.id.tv_bad_connection_trick_content;
      TextView tvBadConnectionTrickContent = rootView.findViewById(id);
      if (tvBadConnectionTrickContent == null) {
        break missingId;
      }

      id = R.id.view_bad_connection;
      View viewBadConnection = rootView.findViewById(id);
      if (viewBadConnection == null) {
        break missingId;
      }

      id = R.id.view_bad_connection_end;
      View viewBadConnectionEnd = rootView.findViewById(id);
      if (viewBadConnectionEnd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, before any missing-view error could be raised.
      return new FragmentBadConnectionBinding((ConstraintLayout) rootView,
          barrierBadConnectionTrick, btBadConnectionTryAgain, ivBadConnection, pbBadConnection,
          tvBadConnectionContent, tvBadConnectionGiveUp, tvBadConnectionPing,
          tvBadConnectionPingMax, tvBadConnectionTitle, tvBadConnectionTrick,
          tvBadConnectionTrickContent, viewBadConnection, viewBadConnectionEnd);
    }
    // getResourceName returns the package:type/entry form. For example, a missing end view
    // produces "Missing required view with ID:
    // com.seldalin.funbelote:id/view_bad_connection_end".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that wrap bind or inflate in
    // error handling must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
