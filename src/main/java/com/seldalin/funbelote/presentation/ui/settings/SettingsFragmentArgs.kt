/*
 * Carries the optional defaultSettings string into SettingsFragment. toBundle and fromBundle write
 * and read it under the "defaultSettings" key.
 */
package com.seldalin.funbelote.presentation.ui.settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class SettingsFragmentArgs(
        val defaultSettings: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("defaultSettings", this.defaultSettings)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
            // The class loader is set on the bundle before any value is read.
            bundle.classLoader = SettingsFragmentArgs::class.java.classLoader
            val __defaultSettings : String?
            if (bundle.containsKey("defaultSettings")) {
                __defaultSettings = bundle.getString("defaultSettings")
            } else {
                __defaultSettings = null
            }
            return SettingsFragmentArgs(
                    defaultSettings = __defaultSettings
            )
        }
    }
}
