/*
 * Lists the navigation actions that start from the achievement screen. The class cannot be
 * instantiated; callers use the companion functions, which all return NavDirections. Only the
 * notification popup action is defined here: it carries a NotificationUI and packs it into the
 * argument bundle at navigation time. The other functions are global actions that forward their
 * parameters, defaults included, to NavGraphDirections.
 */
package com.seldalin.funbelote.presentation.ui.achievement

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.NotificationUI
import com.seldalin.funbelote.presentation.model.PlayerUI
import java.io.Serializable

class AchievementFragmentDirections private constructor() {
    /**
     * As a data class, two actions with equal notifications compare equal.
     */
    private data class ActionAchievementFragmentToNotificationPopupFragment(val notification:
    NotificationUI) : NavDirections {
        override fun getActionId(): Int =
                    R.id.action_achievementFragment_to_notificationPopupFragment

        /**
         * The storage form is picked by checking NotificationUI's class at runtime, so a type that
         * is neither Parcelable nor Serializable fails here, when arguments are requested, rather
         * than when the action is created.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tested first, so a type implementing both interfaces is stored as
            // Parcelable under "notification".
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
    }

    companion object {
        /**
         * Exposes the private action only through the NavDirections interface.
         */
        fun actionAchievementFragmentToNotificationPopupFragment(notification: NotificationUI):
                    NavDirections =
                ActionAchievementFragmentToNotificationPopupFragment(notification)

        fun actionGlobalSignUpFragment(): NavDirections =
                NavGraphDirections.actionGlobalSignUpFragment()

        fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
                NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

        /**
         * canChallenge defaults to true, so callers that omit it get the profile with challenging
         * enabled.
         */
        fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true): NavDirections =
                NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

        fun actionGlobalShopFragment(): NavDirections =
                NavGraphDirections.actionGlobalShopFragment()

        /**
         * Without extra arguments this passes onBoarding false and a null url along with the given
         * helpUrl.
         */
        fun actionGlobalHelpFragment(
            helpUrl: HelpUrl,
            onBoarding: Boolean = false,
            url: String? = null
        ): NavDirections =
                NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

        /**
         * forceAdmin has no default and must always be given.
         */
        fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
                NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
    }
}
