/*
 * Binds the seven child views of the view_home_default_simple layout to final typed fields.
 * inflate turns the layout resource into a view tree, and bind checks every required ID in order
 * before creating the binding. Callers use getRoot to place the tree and the fields to update its
 * children. If any required ID is absent, bind throws NullPointerException with that ID's resource
 * name. If the root is not a ConstraintLayout, it throws ClassCastException instead.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.CountDownLabel;
import com.seldalin.funbelote.presentation.ui.homemenu.HomeMenuBackgroundView;

public final class ViewHomeDefaultSimpleBinding implements ViewBinding {
  /**
   * Holds the root given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up like every other child, so removing this guideline from the layout makes bind throw,
   * even though it only positions other views.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final HomeMenuBackgroundView homeDefaultSimpleBackground;

  @NonNull
  public final TextView tvHomeDefaultSimpleBadge;

  @NonNull
  public final TextView tvHomeDefaultSimpleNotification;

  @NonNull
  public final TextView tvHomeDefaultSimpleTitle;

  @NonNull
  public final CountDownLabel tvViewHomeDefaultSimpleRemainingTime;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup and can never
   * cause a ClassCastException.
   */
  @NonNull
  public final View viewHomeDefaultSimpleNotification;

  /**
   * Private; bind is the only way in, and it supplies only views that were found.
   */
  private ViewHomeDefaultSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline6, @NonNull HomeMenuBackgroundView homeDefaultSimpleBackground,
      @NonNull TextView tvHomeDefaultSimpleBadge, @NonNull TextView tvHomeDefaultSimpleNotification,
      @NonNull TextView tvHomeDefaultSimpleTitle,
      @NonNull CountDownLabel tvViewHomeDefaultSimpleRemainingTime,
      @NonNull View viewHomeDefaultSimpleNotification) {
    this.rootView = rootView;
    this.guideline6 = guideline6;
    this.homeDefaultSimpleBackground = homeDefaultSimpleBackground;
    this.tvHomeDefaultSimpleBadge = tvHomeDefaultSimpleBadge;
    this.tvHomeDefaultSimpleNotification = tvHomeDefaultSimpleNotification;
    this.tvHomeDefaultSimpleTitle = tvHomeDefaultSimpleTitle;
    this.tvViewHomeDefaultSimpleRemainingTime = tvViewHomeDefaultSimpleRemainingTime;
    this.viewHomeDefaultSimpleNotification = viewHomeDefaultSimpleNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeDefaultSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching. The root gets no
    // container layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeDefaultSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to LayoutInflater; it happens below, and only if attachToParent
    // is true. In that case a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_home_default_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeDefaultSimpleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup means the error path below can report exactly which ID was
      // not found.
      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.home_default_simple_background;
      HomeMenuBackgroundView homeDefaultSimpleBackground = rootView.findViewById(id);
      if (homeDefaultSimpleBackground == null) {
        break missingId;
      }

      id = R.id.tv_home_default_simple_badge;
      TextView tvHomeDefaultSimpleBadge = rootView.findViewById(id);
      if (tvHomeDefaultSimpleBadge == null) {
        break missingId;
      }

      id = R.id.tv_home_default_simple_notification;
      TextView tvHomeDefaultSimpleNotification = rootView.findViewById(id);
      if (tvHomeDefaultSimpleNotification == null) {
        break missingId;
      }

      id = R.id.tv_home_default_simple_title;
      TextView tvHomeDefaultSimpleTitle = rootView.findViewById(id);
      if (tvHomeDefaultSimpleTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_home_default_simple_remaining_time;
      CountDownLabel tvViewHomeDefaultSimpleRemainingTime = rootView.findViewById(id);
      if (tvViewHomeDefaultSimpleRemainingTime == null) {
        break missingId;
      }

      id = R.id.view_home_default_simple_notification;
      View viewHomeDefaultSimpleNotification = rootView.findViewById(id);
      if (viewHomeDefaultSimpleNotification == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded, which is what lets every field be non-null.
      return new ViewHomeDefaultSimpleBinding((ConstraintLayout) rootView, guideline6,
          homeDefaultSimpleBackground, tvHomeDefaultSimpleBadge, tvHomeDefaultSimpleNotification,
          tvHomeDefaultSimpleTitle, tvViewHomeDefaultSimpleRemainingTime,
          viewHomeDefaultSimpleNotification);
    }
    // For example, a layout without view_home_default_simple_notification passes the first six
    // lookups. The message then names that seventh ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
