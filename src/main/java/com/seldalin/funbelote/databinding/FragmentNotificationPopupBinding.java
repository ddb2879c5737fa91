/*
 * Binds the popup notification's layout, whose root is a ScrollView, to six typed child fields
 * plus the root. An instance comes from inflate, which builds fragment_notification_popup and
 * calls bind, or from bind on an existing root. bind checks each child in a fixed order and throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.seldalin.funbelote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldalin.funbelote.R;
import com.seldalin.funbelote.presentation.ui.MediumButtonView;

public final class FragmentNotificationPopupBinding implements ViewBinding {
  /**
   * Typed as ScrollView, unlike the sibling bindings whose roots are ConstraintLayouts; getRoot
   * returns this type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MediumButtonView btNotificationPopupClose;

  /**
   * An ImageButton that is separate from btNotificationPopupClose; each is looked up by its own
   * id.
   */
  @NonNull
  public final ImageButton ibNotificationPopupClose;

  @NonNull
  public final ImageView ivNotificationPopup;

  @NonNull
  public final ImageView ivNotificationPopupIcon;

  @NonNull
  public final TextView tvNotificationPopupBody;

  @NonNull
  public final TextView tvNotificationPopupTitle;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private FragmentNotificationPopupBinding(@NonNull ScrollView rootView,
      @NonNull MediumButtonView btNotificationPopupClose,
      @NonNull ImageButton ibNotificationPopupClose,
      @NonNull ImageView ivNotificationPopup, @NonNull ImageView ivNotificationPopupIcon,
      @NonNull TextView tvNotificationPopupBody, @NonNull TextView tvNotificationPopupTitle) {
    this.rootView = rootView;
    this.btNotificationPopupClose = btNotificationPopupClose;
    this.ibNotificationPopupClose = ibNotificationPopupClose;
    this.ivNotificationPopup = ivNotificationPopup;
    this.ivNotificationPopupIcon = ivNotificationPopupIcon;
    this.tvNotificationPopupBody = tvNotificationPopupBody;
    this.tvNotificationPopupTitle = tvNotificationPopupTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout parameters; the caller adds getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, since attaching calls addView on it.
   */
  @NonNull
  public static FragmentNotificationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationPopupBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the failed lookup's id out of the block, so the message after it names the
    // first missing child.
    missingId: {
      id = R.id.bt_notification_popup_close;
      MediumButtonView btNotificationPopupClose = rootView.findViewById(id);
      if (btNotificationPopupClose == null) {
        break missingId;
      }

      id = R.id.ib_notification_popup_close;
      ImageButton ibNotificationPopupClose = rootView.findViewById(id);
      if (ibNotificationPopupClose == null) {
        break missingId;
      }

      id = R.id.iv_notification_popup;
      ImageView ivNotificationPopup = rootView.findViewById(id);
      if (ivNotificationPopup == null) {
        break missingId;
      }

      id = R.id.iv_notification_popup_icon;
      ImageView ivNotificationPopupIcon = rootView.findViewById(id);
      if (ivNotificationPopupIcon == null) {
        break missingId;
      }

      id = R.id.tv_notification_popup_body;
      TextView tvNotificationPopupBody = rootView.findViewById(id);
      if (tvNotificationPopupBody == null) {
        break missingId;
      }

      id = R.id.tv_notification_popup_title;
      TextView tvNotificationPopupTitle = rootView.findViewById(id);
      if (tvNotificationPopupTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new FragmentNotificationPopupBinding((ScrollView) rootView, btNotificationPopupClose,
          ibNotificationPopupClose, ivNotificationPopup, ivNotificationPopupIcon,
          tvNotificationPopupBody, tvNotificationPopupTitle);
    }
    // Turns the numeric id into its resource name before building the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
