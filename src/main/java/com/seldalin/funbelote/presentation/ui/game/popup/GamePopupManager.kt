/*
 * Shows and closes the game screen's popups through the given fragment manager, using four
 * containers. The ready popup has its own container. Deal end, replay end, game end and onboarding
 * share one, the two auction popups share another, and chat and settings go into a bottom sheet
 * menu. Replacing into a shared container drops whatever was shown there. Errors, the give-up
 * confirmation and bad connection go through PopupManager instead, and the profile through the
 * game fragment's nav controller.
 */
package com.seldalin.funbelote.presentation.ui.game.popup

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.AuctionUI
import com.seldalin.funbelote.presentation.model.CardUI
import com.seldalin.funbelote.presentation.model.EventDealEndUI
import com.seldalin.funbelote.presentation.model.EventGameEndUI
import com.seldalin.funbelote.presentation.model.PlayerKickedReasonUI
import com.seldalin.funbelote.presentation.model.PlayerPositionUI
import com.seldalin.funbelote.presentation.model.PlayerTypeUI
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.ui.badconnection.BadConnectionFragment
import com.seldalin.funbelote.presentation.ui.game.GameFragment
import com.seldalin.funbelote.presentation.ui.game.GameFragmentDirections
import com.seldalin.funbelote.presentation.ui.game.popup.chat.GameChatFragment
import com.seldalin.funbelote.presentation.ui.game.popup.end.GameEndFragment
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.PopupManager

class GamePopupManager(
    private val fragment: GameFragment,
    private val fragmentManager: FragmentManager,
    menuSheet: FragmentContainerView
) {
    /**
     * Holds the ready, deal end, replay end and auction popups; game end and onboarding are never
     * added, so closeAllPopups leaves them open.
     */
    private var openPopup: MutableList<GamePopupFragment> = mutableListOf()
    /**
     * Read once from the menu container; ignoring the gesture inset keeps the sheet's peek height
     * from growing by the system gesture area.
     */
    private val menuSheetBehavior = BottomSheetBehavior.from(menuSheet).apply {
        isGestureInsetBottomIgnored = true
    }

    fun showReadyDialog(onCompleted: () -> Unit) {
        val fragment = GameReadyFragment.start()
        fragment.setOnCompletedListener(onCompleted)
        fragmentManager. beginTransaction().replace(
            R.id.fcv_game_popup_integrated_start,
            fragment
        ).commit()

        // Added right after commit(), which runs later, so the list can hold a popup whose view
        // does not exist yet.
        openPopup.add(fragment)
    }

    fun closeAllPopups(){
        // A popup that a later replace already removed, or whose commit has not run yet, is not
        // visible, so it is only dropped from the list without a close call.
        openPopup.forEach {
            if(it.isVisible){
                it.close()
            }
        }
        openPopup.clear()
    }

    /**
     * Not added to openPopup, so closeAllPopups does not close it.
     */
    fun showGameEndDialog(eventGameEnd: EventGameEndUI) {
        fragmentManager.beginTransaction().replace(
            R.id.fcv_game_popup, GameEndFragment.start(eventGameEnd)
        ).commit()
    }

    fun showDealEnd(eventDealEnd: EventDealEndUI, onCompleted: () -> Unit) {
        val fragment = GameDealEndFragment.start(eventDealEnd)
        fragment.setOnCompleted(onCompleted)
        fragmentManager.beginTransaction().replace(
            R.id.fcv_game_popup, fragment
        ).commit()

        openPopup.add(fragment)
    }

    fun showReplayDealEnd() {
        val fragment = ReplayDealFinishedFragment()
        fragmentManager.beginTransaction().replace(
            R.id.fcv_game_popup, fragment
        ).commit()

        openPopup.add(fragment)
    }

    fun showAuctionDialog(playerPosition: PlayerPositionUI, flippedCard: CardUI, isColorFree: Boolean): Fragment {
        val fragment = GameAuctionFragment.start(playerPosition, isColorFree, flippedCard)
        fragmentManager.beginTransaction().replace(
            R.id.fcv_game_popup_integrated, fragment
        ).commit()

        openPopup.add(fragment)

        // Returned so the caller can reach the popup directly; it is also tracked for
        // closeAllPopups.
        return fragment
    }

    fun showCoincheAuctionDialog(
        playerPosition: PlayerPositionUI,
        higherAuction: AuctionUI?,
        auctions: List<AuctionUI>
    ) {
        val fragment = GameCoincheAuctionFragment.start(playerPosition, higherAuction, auctions)
        fragmentManager.beginTransaction().replace(
            R.id.fcv_game_popup_integrated, fragment
        ).commit()

        openPopup.add(fragment)
    }

    fun showChat() {
        showBottomMenu(GameChatFragment.start())
    }

    fun showGameSettings() {
        showBottomMenu(GameSettingsFragment())
    }

    /**
     * Works as a toggle between menus. With chat expanded and settings requested, the classes
     * differ, so the sheet collapses and settings replace chat 300 ms later before expanding.
     * Requesting chat again while chat is expanded falls to the second branch and only collapses.
     * From a collapsed sheet the content is swapped at once and the sheet expands. An empty
     * container while expanded counts as a different class.
     */
    private fun showBottomMenu(fragment: Fragment) {
        val currentFragment = fragmentManager.findFragmentById(R.id.fcv_game_menu)
        if (currentFragment?.javaClass != fragment::class.java && menuSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            // Collapse first, then swap the content and expand again once the sheet is down
            menuSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

            Handler(Looper.getMainLooper()).postDelayed({
                // The delay can outlive the screen, and commitNow throws once state is saved or
                // the manager is destroyed, so the swap is abandoned then.
                if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return@postDelayed
                fragmentManager.beginTransaction().replace(R.id.fcv_game_menu, fragment).commitNow()
                menuSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }, 300)
        } else if (menuSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            menuSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            fragmentManager.beginTransaction().replace(R.id.fcv_game_menu, fragment).commitNow()
            if (menuSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                menuSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                menuSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    fun closeBottomMenu(){
        menuSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun showPlayerStats(player: PlayerUI?) {
        // Only human players open a profile, and only when no profile destination is already on
        // the back stack, so repeated taps don't stack profiles; a null player opens nothing.
        if (player?.type == PlayerTypeUI.HUMAN
            && fragment.findNavController().backStack.count { it.destination.id == R.id.profileFragment } == 0
        ) {
            fragment.findNavController()
                .navigateSafe(GameFragmentDirections.actionGlobalProfileFragment(player, canChallenge = false))
        }
    }

    fun showGameNotExist(onCompleted: () -> Unit) {
        PopupManager.launchPopup(
            ErrorFragment.getInstance(
                null,
                false,
                fragment.getString(R.string.game_not_exist_anymore),
                false,
                true
            ),
            fragmentManager,
            onCompleted
        )
    }

    fun showPlayerKicked(reason: PlayerKickedReasonUI, onCompleted: () -> Unit) {
        PopupManager.launchPopup(
            ErrorFragment.getInstance(
                null,
                false,
                fragment.getString(reason.textRes),
                false,
                true
            ),
            fragmentManager,
            onCompleted,
            onCompleted
        )
    }

    /**
     * Uses the same container as game end and deal end, so it replaces either of them, and it is
     * not tracked in openPopup.
     */
    fun showOnBoarding(){
        fragmentManager.beginTransaction().replace(
            R.id.fcv_game_popup, GameOnBoardingFragment()
        ).commit()
    }

    fun showGaveUpConfirmation(){
        PopupManager.launchPopup(GameGiveUpFragment(), fragmentManager)
    }

    fun showBadConnection(defaultPing: Int) {
        BadConnectionFragment.start(fromTable = true, defaultPing).let { fragment ->
            PopupManager.launchPopup(fragment, fragmentManager)
        }
    }
}
