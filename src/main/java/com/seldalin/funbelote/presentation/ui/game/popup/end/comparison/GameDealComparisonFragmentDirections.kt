/*
 * Builds the navigation actions that lead away from the deal comparison screen. A private data
 * class holds the seven replay arguments and only turns them into a Bundle when Navigation calls
 * getArguments. The companion object exposes a factory for that class plus global actions that
 * forward to NavGraphDirections. Callers only ever get a NavDirections to hand to a NavController,
 * and the private constructor keeps the outer class from being instantiated.
 */
package com.seldalin.funbelote.presentation.ui.game.popup.end.comparison

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.ChallengeDetailUI
import com.seldalin.funbelote.presentation.model.DealHistoryCell
import com.seldalin.funbelote.presentation.model.GameTypeUI
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI
import java.io.Serializable

class GameDealComparisonFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same seven values compare equal and share a hash
     * code.
     */
    private data class ActionGameDealComparisonFragmentToGameReplayFragment(
        val player: PlayerUI,
        val opponent: PlayerUI,
        val dealHistoryCell: DealHistoryCell?,
        val challengeDetail: ChallengeDetailUI?,
        val gameType: GameTypeUI,
        val gameIdPlayer: Long,
        val gameIdOpponent: Long
    ) : NavDirections {
        /**
         * This id has to match the action declared in the navigation graph from the comparison
         * fragment to the replay fragment; otherwise navigating with these directions fails.
         */
        override fun getActionId(): Int = R.id.action_gameDealComparisonFragment_to_gameReplayFragment

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The storage route is chosen at runtime from the declared class. Parcelable wins if
            // the class implements both interfaces, and if it implements neither, the exception is
            // thrown when getArguments runs, not when the directions are created.
            if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
                result.putParcelable("player", this.player as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
                result.putSerializable("player", this.player as Serializable)
            } else {
                throw UnsupportedOperationException(PlayerUI::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The opponent is checked against the same PlayerUI class as the player, so both are
            // always stored the same way.
            if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
                result.putParcelable("opponent", this.opponent as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
                result.putSerializable("opponent", this.opponent as Serializable)
            } else {
                throw UnsupportedOperationException(PlayerUI::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast is to a nullable type, so a null dealHistoryCell is written as a null value
            // under its key rather than being left out of the Bundle.
            if (Parcelable::class.java.isAssignableFrom(DealHistoryCell::class.java)) {
                result.putParcelable("dealHistoryCell", this.dealHistoryCell as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DealHistoryCell::class.java)) {
                result.putSerializable("dealHistoryCell", this.dealHistoryCell as Serializable?)
            } else {
                throw UnsupportedOperationException(DealHistoryCell::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // challengeDetail follows the same nullable handling, so the receiving side must
            // accept a null value here.
            if (Parcelable::class.java.isAssignableFrom(ChallengeDetailUI::class.java)) {
                result.putParcelable("challengeDetail", this.challengeDetail as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ChallengeDetailUI::class.java)) {
                result.putSerializable("challengeDetail", this.challengeDetail as Serializable?)
            } else {
                throw UnsupportedOperationException(ChallengeDetailUI::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // gameType is non-null. If GameTypeUI is an enum, it reaches the Serializable branch,
            // because every Java enum implements Serializable.
            if (Parcelable::class.java.isAssignableFrom(GameTypeUI::class.java)) {
                result.putParcelable("gameType", this.gameType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GameTypeUI::class.java)) {
                result.putSerializable("gameType", this.gameType as Serializable)
            } else {
                throw UnsupportedOperationException(GameTypeUI::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The two game ids are primitives, so they are stored directly and never hit the type
            // checks above; the key strings are what the destination looks up.
            result.putLong("gameIdPlayer", this.gameIdPlayer)
            result.putLong("gameIdOpponent", this.gameIdOpponent)
            return result
        }
    }

    companion object {
        /**
         * The return type is NavDirections, so the private data class never leaks to callers.
         */
        fun actionGameDealComparisonFragmentToGameReplayFragment(
            player: PlayerUI,
            opponent: PlayerUI,
            dealHistoryCell: DealHistoryCell?,
            challengeDetail: ChallengeDetailUI?,
            gameType: GameTypeUI,
            gameIdPlayer: Long,
            gameIdOpponent: Long
        ): NavDirections = ActionGameDealComparisonFragmentToGameReplayFragment(player, opponent,
                dealHistoryCell, challengeDetail, gameType, gameIdPlayer, gameIdOpponent)

        /**
         * Global actions are repeated here so callers holding only this fragment's directions can
         * still reach them; each one just forwards to NavGraphDirections.
         */
        fun actionGlobalSignUpFragment(): NavDirections = NavGraphDirections.actionGlobalSignUpFragment()

        fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
                NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

        /**
         * canChallenge defaults to true, so omitting it opens a profile that allows challenging.
         */
        fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true): NavDirections =
                NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

        fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()

        /**
         * With the defaults, onBoarding is false and no explicit url is passed.
         */
        fun actionGlobalHelpFragment(
            helpUrl: HelpUrl,
            onBoarding: Boolean = false,
            url: String? = null
        ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

        /**
         * forceAdmin has no default and must always be given.
         */
        fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
                NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
    }
}
