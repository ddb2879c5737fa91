/*
 * Carries the two navigation arguments of the sub menu screen and converts them to and from a
 * Bundle. toBundle writes each value under a string key, and fromBundle reads them back under the
 * same keys, so renaming a key on one side breaks the other. fromBundle never falls back to a
 * default: a missing or null value for either key throws IllegalArgumentException.
 */
package com.seldalin.funbelote.presentation.ui.submenu

import android.os.Bundle

import androidx.navigation.NavArgs

/** class to store arguments when navigate to subMenu layout */
data class SubMenuFragmentArgs (
        val subMenuId: String, // id of the sub menu
        val title: String // title of sub menu
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("subMenuId", this.subMenuId)
        result.putString("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubMenuFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = SubMenuFragmentArgs::class.java.classLoader
            val __subMenuId : String?
            if (bundle.containsKey("subMenuId")) {
                __subMenuId = bundle.getString("subMenuId")
                // A key that is present but holds null gets its own message, separate from the
                // missing-key case below.
                if (__subMenuId == null) {
                    throw IllegalArgumentException("Argument \"subMenuId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subMenuId\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return SubMenuFragmentArgs(__subMenuId, __title)
        }
    }
}
