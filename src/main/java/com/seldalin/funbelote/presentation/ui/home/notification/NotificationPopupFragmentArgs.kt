/*
 * Converts the popup fragment's one required argument, a NotificationUI, between a navigation
 * Bundle and a typed object. toBundle stores it under the key "notification", picking
 * putParcelable or putSerializable from a runtime check of which interface NotificationUI
 * implements. fromBundle reads the same key back. Both methods must agree on that key string.
 * fromBundle throws instead of building the object when the key is missing, holds null, or the
 * type supports neither interface.
 */
package com.seldalin.funbelote.presentation.ui.home.notification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldalin.funbelote.presentation.model.NotificationUI
import java.io.Serializable

data class NotificationPopupFragmentArgs(
  val notification: NotificationUI
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(NotificationUI::class.java)) {
      result.putParcelable("notification", this.notification as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NotificationUI::class.java)) {
      result.putSerializable("notification", this.notification as Serializable)
    } else {
      throw UnsupportedOperationException(NotificationUI::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NotificationPopupFragmentArgs {
      // Setting this class's loader before get lets the Bundle resolve NotificationUI when it
      // unpacks the stored value.
      bundle.setClassLoader(NotificationPopupFragmentArgs::class.java.classLoader)
      val __notification : NotificationUI?
      if (bundle.containsKey("notification")) {
        if (Parcelable::class.java.isAssignableFrom(NotificationUI::class.java) ||
            Serializable::class.java.isAssignableFrom(NotificationUI::class.java)) {
          __notification = bundle.get("notification") as NotificationUI?
        } else {
          throw UnsupportedOperationException(NotificationUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__notification == null) {
          throw IllegalArgumentException("Argument \"notification\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"notification\" is missing and does not have an android:defaultValue")
      }
      return NotificationPopupFragmentArgs(__notification)
    }
  }
}
