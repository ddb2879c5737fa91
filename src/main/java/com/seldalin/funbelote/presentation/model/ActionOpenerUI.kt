/*
 * Bundles an optional notification action, an optional target screen and optional parameters so
 * they can travel in a Parcel. Each of the three nullable fields is written as a 1/0 presence flag
 * followed by its content. The enums are written by name, and the map as its size followed by
 * key/value pairs. The private constructor reads them back in the same order.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.seldalin.funbelote.domain.model.Notification.NotificationAction
import com.seldalin.funbelote.presentation.model.NotificationUI.NotificationScreenUI

class ActionOpenerUI(
    val action: NotificationAction?,
    val actionScreen: NotificationScreenUI?,
    val actionsParams: MutableMap<String, Any?>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ActionOpenerUI> {
        override fun createFromParcel(parcel: Parcel): ActionOpenerUI {
            return ActionOpenerUI(parcel)
        }

        override fun newArray(size: Int): Array<ActionOpenerUI?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The enums are rebuilt with valueOf, so a stored name that no longer matches a constant
     * throws IllegalArgumentException.
     */
    private constructor(parcel: Parcel) : this(
        action = if (parcel.readInt() == 0) null else NotificationAction.valueOf(parcel.readString()!!),
        actionScreen = if (parcel.readInt() == 0) null else NotificationScreenUI.valueOf(parcel.readString()!!),
        actionsParams = if (parcel.readInt() == 0) null else mutableMapOf<String, Any?>().apply {
            for (i in 0 until parcel.readInt()) {
                // Values are read with this class's class loader, so they must be types
                // Parcel.writeValue can write. For example, a map with "id" to 5 becomes flag 1,
                // size 1, then the key and the tagged value.
                put(parcel.readString()!!, parcel.readValue(ActionOpenerUI::class.java.classLoader))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            action?.let {
                writeInt(1)
                writeString(it.name)
            } ?: kotlin.run {
                writeInt(0)
            }

            actionScreen?.let {
                writeInt(1)
                writeString(it.name)
            } ?: kotlin.run {
                writeInt(0)
            }
            actionsParams?.let {
                writeInt(1)
                writeInt(actionsParams.size)
                actionsParams.forEach {
                    writeString(it.key)
                    writeValue(it.value)
                }
            } ?: kotlin.run {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
