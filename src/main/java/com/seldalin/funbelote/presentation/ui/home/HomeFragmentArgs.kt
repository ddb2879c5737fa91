/*
 * Carries the home screen's single optional argument, a moderation notification, to and from a
 * Bundle under the key "moderationNotification". toBundle writes it with putParcelable or
 * putSerializable, depending on which interface NotificationUI implements. fromBundle reads it
 * back. A missing key yields null.
 */
package com.seldalin.funbelote.presentation.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldalin.funbelote.presentation.model.NotificationUI
import java.io.Serializable

data class HomeFragmentArgs(
    val moderationNotification: NotificationUI? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If NotificationUI implements neither interface, nothing is written, and fromBundle then
        // returns null because the key is absent.
        if (Parcelable::class.java.isAssignableFrom(NotificationUI::class.java)) {
            result.putParcelable("moderationNotification", this.moderationNotification as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NotificationUI::class.java)) {
            result.putSerializable("moderationNotification",
                    this.moderationNotification as Serializable?
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // Gives the Bundle the app's class loader so it can rebuild the stored NotificationUI.
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            @Suppress("CAST_NEVER_SUCCEEDS")
            val __moderationNotification : NotificationUI?
            if (bundle.containsKey("moderationNotification")) {
                // The exception is reached only when the key is present but the type implements
                // neither interface.
                if (Parcelable::class.java.isAssignableFrom(NotificationUI::class.java) ||
                        Serializable::class.java.isAssignableFrom(NotificationUI::class.java)) {
                    __moderationNotification = bundle.get("moderationNotification") as NotificationUI?

                } else {
                    throw UnsupportedOperationException(NotificationUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

            } else {
                __moderationNotification = null
            }
            return HomeFragmentArgs(__moderationNotification)
        }
    }
}
