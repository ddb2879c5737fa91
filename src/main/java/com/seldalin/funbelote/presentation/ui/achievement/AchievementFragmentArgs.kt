/*
 * Holds the three required string arguments of the achievement screen and moves them in and out of
 * a Bundle. The keys are the property names, so toBundle and fromBundle round-trip: toBundle of
 * ("a1", "Win", "star") gives a bundle from which fromBundle rebuilds an equal object. fromBundle
 * rejects any bundle where a key is absent or holds null, throwing IllegalArgumentException with a
 * message naming the argument.
 */
package com.seldalin.funbelote.presentation.ui.achievement

import android.os.Bundle
import androidx.navigation.NavArgs

data class AchievementFragmentArgs(
    val achievementId: String,
    val title: String,
    val icon: String
) : NavArgs {
    /**
     * Writes all three values; a bundle built here always passes the checks in fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("achievementId", this.achievementId)
        result.putString("title", this.title)
        result.putString("icon", this.icon)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AchievementFragmentArgs {
            // Sets the loader used for any class-based values in the bundle before anything is
            // read.
            bundle.setClassLoader(AchievementFragmentArgs::class.java.classLoader)
            val __achievementId : String?
            if (bundle.containsKey("achievementId")) {
                __achievementId = bundle.getString("achievementId")
                if (__achievementId == null) {
                    throw IllegalArgumentException("Argument \"achievementId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"achievementId\" is missing and does not have an android:defaultValue")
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
            val __icon : String?
            if (bundle.containsKey("icon")) {
                __icon = bundle.getString("icon")
                if (__icon == null) {
                    throw IllegalArgumentException("Argument \"icon\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"icon\" is missing and does not have an android:defaultValue")
            }
            // Reached only after all three values proved non-null.
            return AchievementFragmentArgs(__achievementId, __title, __icon)
        }
    }
}
