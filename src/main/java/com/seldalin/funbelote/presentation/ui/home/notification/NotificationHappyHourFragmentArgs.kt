/*
 * Converts the happy-hour dialog's single required argument, a NotificationUI, to and from a
 * Bundle under the key "notification". The storage kind is chosen at runtime by whether
 * NotificationUI implements Parcelable or Serializable. fromBundle rejects a missing key or a null
 * value with IllegalArgumentException, so the fragment's navArgs always yields a non-null
 * notification.
 */
package com.seldalin.funbelote.presentation.ui.home.notification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldalin.funbelote.presentation.model.NotificationUI
import java.io.Serializable

data class NotificationHappyHourFragmentArgs(
  val notification: NotificationUI
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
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
    fun fromBundle(bundle: Bundle): NotificationHappyHourFragmentArgs {
      // Setting the class loader lets the bundle unmarshal the app's own NotificationUI class.
      bundle.classLoader = NotificationHappyHourFragmentArgs::class.java.classLoader
      val __notification : NotificationUI?
      if (bundle.containsKey("notification")) {
        if (Parcelable::class.java.isAssignableFrom(NotificationUI::class.java) ||
            Serializable::class.java.isAssignableFrom(NotificationUI::class.java)) {
          // bundle.get reads both storage kinds, so one cast covers them.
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
      return NotificationHappyHourFragmentArgs(__notification)
    }
  }
}
