/*
 * Binds the fragment_account_sync layout, a ScrollView whose children include two medium buttons,
 * an image, six text labels and six plain views, named in actual and prev groups. Callers use
 * inflate, or call bind on a tree they already have. bind finds the fifteen children in order and
 * throws a NullPointerException naming the first id it cannot find. After construction every field
 * is final and non-null, so views can be read from the binding for as long as its tree is in use.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentAccountSyncBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MediumButtonView btAccountSyncActual;

  @NonNull
  public final MediumButtonView btAccountSyncPrev;

  @NonNull
  public final ImageView ivAccountSync;

  @NonNull
  public final TextView tvAccountSyncActualLevel;

  @NonNull
  public final TextView tvAccountSyncActualTitle;

  @NonNull
  public final TextView tvAccountSyncPrevLevel;

  @NonNull
  public final TextView tvAccountSyncPrevTitle;

  @NonNull
  public final TextView tvAccountSyncSubTitle;

  @NonNull
  public final TextView tvAccountSyncTitle;

  /**
   * Typed only as View, so just View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View viewAccountSyncActual;

  @NonNull
  public final View viewAccountSyncActualEnd;

  @NonNull
  public final View viewAccountSyncActualTop;

  @NonNull
  public final View viewAccountSyncPrev;

  @NonNull
  public final View viewAccountSyncPrevEnd;

  @NonNull
  public final View viewAccountSyncPrevTop;

  /**
   * Takes all sixteen views in field order. It is private, so instances come only from bind, which
   * checks each one for null first.
   */
  private FragmentAccountSyncBinding(@NonNull ScrollView rootView,
      @NonNull MediumButtonView btAccountSyncActual, @NonNull MediumButtonView btAccountSyncPrev,
      @NonNull ImageView ivAccountSync, @NonNull TextView tvAccountSyncActualLevel,
      @NonNull TextView tvAccountSyncActualTitle, @NonNull TextView tvAccountSyncPrevLevel,
      @NonNull TextView tvAccountSyncPrevTitle, @NonNull TextView tvAccountSyncSubTitle,
      @NonNull TextView tvAccountSyncTitle, @NonNull View viewAccountSyncActual,
      @NonNull View viewAccountSyncActualEnd, @NonNull View viewAccountSyncActualTop,
      @NonNull View viewAccountSyncPrev, @NonNull View viewAccountSyncPrevEnd,
      @NonNull View viewAccountSyncPrevTop) {
    this.rootView = rootView;
    this.btAccountSyncActual = btAccountSyncActual;
    this.btAccountSyncPrev = btAccountSyncPrev;
    this.ivAccountSync = ivAccountSync;
    this.tvAccountSyncActualLevel = tvAccountSyncActualLevel;
    this.tvAccountSyncActualTitle = tvAccountSyncActualTitle;
    this.tvAccountSyncPrevLevel = tvAccountSyncPrevLevel;
    this.tvAccountSyncPrevTitle = tvAccountSyncPrevTitle;
    this.tvAccountSyncSubTitle = tvAccountSyncSubTitle;
    this.tvAccountSyncTitle = tvAccountSyncTitle;
    this.viewAccountSyncActual = viewAccountSyncActual;
    this.viewAccountSyncActualEnd = viewAccountSyncActualEnd;
    this.viewAccountSyncActualTop = viewAccountSyncActualTop;
    this.viewAccountSyncPrev = viewAccountSyncPrev;
    this.viewAccountSyncPrevEnd = viewAccountSyncPrevEnd;
    this.viewAccountSyncPrevTop = viewAccountSyncPrevTop;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; adding getRoot() to a container is up to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Attaching happens below, so a null
    // parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_account_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSyncBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // id tracks the lookup in progress, so a break leaves it holding the missing view's id. For
    // example, if only view_account_sync_prev_top were missing, all fourteen earlier lookups would
    // succeed before the break, and that id would be reported.
    missingId: {
      id = R.id.bt_account_sync_actual;
      // The result is cast to MediumButtonView. A view of another class under this id throws
      // ClassCastException rather than reaching the missing-view message.
      MediumButtonView btAccountSyncActual = rootView.findViewById(id);
      if (btAccountSyncActual == null) {
        break missingId;
      }

      id = R.id.bt_account_sync_prev;
      MediumButtonView btAccountSyncPrev = rootView.findViewById(id);
      if (btAccountSyncPrev == null) {
        break missingId;
      }

      id = R.id.iv_account_sync;
      ImageView ivAccountSync = rootView.findViewById(id);
      if (ivAccountSync == null) {
        break missingId;
      }

      id = R.id.tv_account_sync_actual_level;
      TextView tvAccountSyncActualLevel = rootView.findViewById(id);
      if (tvAccountSyncActualLevel == null) {
        break missingId;
      }

      id = R.id.tv_account_sync_actual_title;
      TextView tvAccountSyncActualTitle = rootView.findViewById(id);
      if (tvAccountSyncActualTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_sync_prev_level;
      TextView tvAccountSyncPrevLevel = rootView.findViewById(id);
      if (tvAccountSyncPrevLevel == null) {
        break missingId;
      }

      id = R.id.tv_account_sync_prev_title;
      TextView tvAccountSyncPrevTitle = rootView.findViewById(id);
      if (tvAccountSyncPrevTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_sync_sub_title;
      TextView tvAccountSyncSubTitle = rootView.findViewById(id);
      if (tvAccountSyncSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_sync_title;
      TextView tvAccountSyncTitle = rootView.findViewById(id);
      if (tvAccountSyncTitle == null) {
        break missingId;
      }

      id = R.id.view_account_sync_actual;
      // A plain View lookup cannot fail on type, since any view with this id matches; only absence
      // stops it.
      View viewAccountSyncActual = rootView.findViewById(id);
      if (viewAccountSyncActual == null) {
        break missingId;
      }

      id = R.id.view_account_sync_actual_end;
      View viewAccountSyncActualEnd = rootView.findViewById(id);
      if (viewAccountSyncActualEnd == null) {
        break missingId;
      }

      id = R.id.view_account_sync_actual_top;
      View viewAccountSyncActualTop = rootView.findViewById(id);
      if (viewAccountSyncActualTop == null) {
        break missingId;
      }

      id = R.id.view_account_sync_prev;
      View viewAccountSyncPrev = rootView.findViewById(id);
      if (viewAccountSyncPrev == null) {
        break missingId;
      }

      id = R.id.view_account_sync_prev_end;
      View viewAccountSyncPrevEnd = rootView.findViewById(id);
      if (viewAccountSyncPrevEnd == null) {
        break missingId;
      }

      id = R.id.view_account_sync_prev_top;
      View viewAccountSyncPrevTop = rootView.findViewById(id);
      if (viewAccountSyncPrevTop == null) {
        break missingId;
      }

      // rootView is cast only after all children are found. A root other than ScrollView fails
      // here with ClassCastException.
      return new FragmentAccountSyncBinding((ScrollView) rootView, btAccountSyncActual,
          btAccountSyncPrev, ivAccountSync, tvAccountSyncActualLevel, tvAccountSyncActualTitle,
          tvAccountSyncPrevLevel, tvAccountSyncPrevTitle, tvAccountSyncSubTitle, tvAccountSyncTitle,
          viewAccountSyncActual, viewAccountSyncActualEnd, viewAccountSyncActualTop,
          viewAccountSyncPrev, viewAccountSyncPrevEnd, viewAccountSyncPrevTop);
    }
    // The message holds the resolved name, for example "Missing required view with ID:
    // com.seldalin.funbelote:id/iv_account_sync".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
