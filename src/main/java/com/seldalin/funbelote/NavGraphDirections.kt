/*
 * Builds the NavDirections objects used for global navigation actions, each pairing an action id
 * with a Bundle of arguments. Callers go through the companion factory functions. Actions without
 * arguments are wrapped in ActionOnlyNavDirections, and actions with arguments use private data
 * classes whose getArguments writes each value under a fixed key that the destination reads back.
 * PlayerUI and HelpUrl values are stored as Parcelable if the class implements it, otherwise as
 * Serializable, and otherwise building the bundle throws.
 */
package com.seldalin.funbelote

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI
import java.io.Serializable

class NavGraphDirections private constructor() {
    /**
     * Navigation direction to the profile screen, carrying the player and whether a challenge is
     * offered (true by default).
     */
    private data class ActionGlobalProfileFragment(val player: PlayerUI, val canChallenge: Boolean = true) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_profileFragment

        override fun getArguments(): Bundle {
            return Bundle().apply {
                // The type check runs each time the bundle is built, and Parcelable wins when a
                // class implements both interfaces.
                if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
                    putParcelable("player", player as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
                    putSerializable("player", player as Serializable)
                } else {
                    // This is thrown from getArguments when navigation reads the bundle, not when
                    // the direction is created.
                    throw UnsupportedOperationException("${PlayerUI::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                putBoolean("canChallenge", canChallenge)
            }
        }
    }

    /**
     * @param helpUrl HelpUrl
     * @param onBoarding Boolean default false
     */
    private data class ActionGlobalHelpFragment(val helpUrl: HelpUrl, val onBoarding: Boolean = false, val url: String? = null) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_helpFragment

        /**
         * Builds a fresh Bundle on each call, using the same Parcelable-then-Serializable rule as
         * the profile action.
         */
        override fun getArguments(): Bundle {
            return Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(HelpUrl::class.java)) {
                    putParcelable("helpUrl", helpUrl as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(HelpUrl::class.java)) {
                    putSerializable("helpUrl", helpUrl as Serializable)
                } else {
                    throw UnsupportedOperationException("${HelpUrl::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                putBoolean("onBoarding", onBoarding)
                // A null url is still written, so the "url" key is present with a null value.
                putString("url", url)
            }
        }
    }

    /**
     * Being a data class, two admin directions with the same forceAdmin value compare equal.
     */
    private data class ActionGlobalAdminFragment(val forceAdmin: Boolean) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_adminFragment
        override fun getArguments(): Bundle {
            return Bundle().apply {
                putBoolean("forceAdmin", forceAdmin)
            }
        }
    }

    companion object {
        /**
         * ActionOnlyNavDirections supplies an empty argument Bundle.
         */
        fun actionGlobalSignUpFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_signUpFragment)

        fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_saveProgressionDialogFragment)

        /**
         * These defaults repeat the data class defaults, so omitting canChallenge gives true
         * either way.
         */
        fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true): NavDirections =
            ActionGlobalProfileFragment(player, canChallenge)

        fun actionGlobalShopFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_shopFragment)

        fun actionGlobalHelpFragment(helpUrl: HelpUrl, onBoarding: Boolean = false, url: String? = null): NavDirections =
            ActionGlobalHelpFragment(helpUrl, onBoarding, url)

        fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections = ActionGlobalAdminFragment(forceAdmin)
    }
}
