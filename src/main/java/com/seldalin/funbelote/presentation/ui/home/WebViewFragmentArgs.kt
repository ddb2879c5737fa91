/*
 * Converts the web view screen's arguments to and from a Bundle: a required HelpUrl, an onBoarding
 * flag that defaults to false and an optional url that defaults to null. toBundle writes the three
 * keys "helpUrl", "onBoarding" and "url", and fromBundle reads the same keys back, applying the
 * defaults when a key is absent.
 */
package com.seldalin.funbelote.presentation.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldalin.funbelote.presentation.model.HelpUrl
import java.io.Serializable

data class WebViewFragmentArgs(
    val helpUrl: HelpUrl,
    val onBoarding: Boolean = false,
    val url: String? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type check runs at runtime. A Kotlin enum extends java.lang.Enum, which is
        // Serializable, so an enum HelpUrl takes the second branch unless it also implements
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(HelpUrl::class.java)) {
            result.putParcelable("helpUrl", this.helpUrl as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HelpUrl::class.java)) {
            result.putSerializable("helpUrl", this.helpUrl as Serializable)
        } else {
            throw UnsupportedOperationException(HelpUrl::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("onBoarding", this.onBoarding)
        // The key is written even when url is null, so fromBundle finds it and reads back null.
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // Setting the class loader lets a Parcelable HelpUrl be unmarshalled with this app's
            // classes.
            bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
            val __helpUrl : HelpUrl?
            if (bundle.containsKey("helpUrl")) {
                // Same runtime type check as toBundle, so an unsupported HelpUrl type fails on
                // both write and read.
                if (Parcelable::class.java.isAssignableFrom(HelpUrl::class.java) ||
                        Serializable::class.java.isAssignableFrom(HelpUrl::class.java)) {
                    __helpUrl = bundle.get("helpUrl") as HelpUrl?
                } else {
                    throw UnsupportedOperationException(HelpUrl::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Because the key can exist with a null value, presence alone is not enough and
                // null is rejected separately.
                if (__helpUrl == null) {
                    throw IllegalArgumentException("Argument \"helpUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"helpUrl\" is missing and does not have an android:defaultValue")
            }
            val __onBoarding : Boolean
            // A bundle without "onBoarding" yields false, the same default as the constructor.
            if (bundle.containsKey("onBoarding")) {
                __onBoarding = bundle.getBoolean("onBoarding")
            } else {
                __onBoarding = false
            }
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
            } else {
                __url = null
            }
            return WebViewFragmentArgs(__helpUrl, __onBoarding, __url)
        }
    }
}
