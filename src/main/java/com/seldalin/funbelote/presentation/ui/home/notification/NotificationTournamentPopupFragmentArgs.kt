/*
 * Moves the popup's single required notification argument into and out of a Bundle under the key
 * "notification". toBundle chooses putParcelable or putSerializable by checking which interface
 * NotificationUI implements, trying Parcelable first. fromBundle reads the value back and rejects
 * a missing key or a null value, so every instance it builds holds a non-null notification.
 */
package com.seldalin.funbelote.presentation.ui.home.notification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldalin.funbelote.presentation.model.NotificationUI
import java.io.Serializable

data class NotificationTournamentPopupFragmentArgs(
    val notification: NotificationUI
) : NavArgs {
    @Suppress("CHECKRESULT")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class NotificationUI, not the runtime instance, so every
        // call takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(NotificationUI::class.java)) {
            result.putParcelable("notification", this.notification as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationUI::class.java)) {
            result.putSerializable("notification", this.notification as Serializable)
        } else {
            throw UnsupportedOperationException(NotificationUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationTournamentPopupFragmentArgs {
            // Gives the bundle this app's class loader so it can resolve NotificationUI when it
            // unparcels the stored value.
            bundle.setClassLoader(NotificationTournamentPopupFragmentArgs::class.java.classLoader)
            val __notification : NotificationUI?
            if (bundle.containsKey("notification")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationUI::class.java) ||
                    Serializable::class.java.isAssignableFrom(NotificationUI::class.java)) {
                    // bundle.get returns the value whether it was stored as Parcelable or
                    // Serializable. The cast is to a nullable type so the null check below can
                    // raise its own message.
                    __notification = bundle.get("notification") as NotificationUI?
                } else {
                    throw UnsupportedOperationException(NotificationUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__notification == null) {
                    throw IllegalArgumentException("Argument \"notification\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value for this argument, so a missing key is always an
                // error.
                throw IllegalArgumentException("Required argument \"notification\" is missing and does not have an android:defaultValue")
            }
            return NotificationTournamentPopupFragmentArgs(__notification)
        }
    }
}
