package com.seldalin.funbelote.presentation.ui.game

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.seldalin.funbelote.presentation.ui.ToggleView
import android.view.ViewGroup
import com.seldalin.funbelote.AppTestRunner
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.LoadingHandler
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.presentation.model.PlayerPositionUI
import com.seldalin.funbelote.presentation.ui.click
import com.seldalin.funbelote.presentation.ui.clickText
import com.seldalin.funbelote.presentation.ui.logInNewPlayer
import com.seldalin.funbelote.presentation.ui.withText
import com.seldalin.funbelote.presentation.ui.game.card.CardView
import com.seldalin.funbelote.presentation.ui.game.decoration.BubbleView
import com.seldalin.funbelote.presentation.ui.game.decoration.DecorationManager
import com.seldalin.funbelote.presentation.ui.game.popup.GameDealEndFragment
import com.seldalin.funbelote.presentation.ui.game.popup.end.GameEndFragment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import timber.log.Timber
import com.seldalin.funbelote.presentation.ui.main.MainActivity
import com.seldalin.funbelote.presentation.ui.seen
import com.seldalin.funbelote.presentation.ui.shown
import com.seldalin.funbelote.StandInServerRule
import com.seldalin.funbelote.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StandInServer
import kotlin.random.Random

/** A training game from home's training tile: the level list, the table, bidding, the cards, to the game's end. */
@RunWith(AppTestRunner::class)
class TrainingGameTest {
    @get:Rule
    val server = tableServerRule()

    @Test
    fun trainingGameIsPlayedFromTheLevelListToItsEnd() {
        StandInServer.game.scoreToReach = 1
        StandInServer.game.userTurnMs = 4000
        val (activity, _) = logInNewPlayer()
        // job 1: the level list from the game tree, the Belote/Coinche toggle
        activity.clickText("Entraînement")
        assertTrue(settle { activity.destination() == "trainingLevelFragment" })
        assertTrue(settle { activity.withText("Débutant").isNotEmpty() && activity.withText("Confirmé").isNotEmpty() })
        val toggle = activity.findViewById<ToggleView>(R.id.toggle_training_game_mode)
        activity.click(R.id.toggle_training_game_mode)
        assertTrue(settle { toggle.toggled })
        activity.click(R.id.toggle_training_game_mode)
        assertTrue(settle { !toggle.toggled })

        // job 2 and 3: the table; the user's first card left to run out is played for the user
        activity.click(R.id.bt_item_level_training)
        assertTrue(settle { activity.destination() == "gameFragment" })
        // the level's loader ends as its table opens
        assertTrue(settle { LoadingHandler.getInstance().fullLoadingLiveData.value == false })
        val autoPlayed = listOf(R.string.game_autoplay_1, R.string.game_autoplay_2).map { activity.getString(it) }
        val bubble = activity.findViewById<BubbleView>(R.id.bubble_game_player_s)
        var autoPlayBubble = false
        var fullHand = false
        playUntil(activity, playCards = false) {
            autoPlayBubble = autoPlayBubble || bubble.message() in autoPlayed
            fullHand = fullHand || activity.userCards().size == 8
            fullHand && activity.userCards().size < 8
        }
        assertTrue(settle(5_000) { bubble.message() in autoPlayed } || autoPlayBubble)
        // the rest of the deal: tricks to their winners, the deal-end popup, the game's end (its result and score
        // seen in the window), back to the list
        var dealEnd = false
        var gameEndSeen = false
        playUntil(activity) {
            dealEnd = dealEnd || activity.allFragments().any { it is GameDealEndFragment }
            gameEndSeen = gameEndSeen || (activity.seen(R.id.tv_game_end_title) && activity.seen(R.id.tv_game_end_score))
            dealEnd && activity.destination() == "trainingLevelFragment"
        }
        assertTrue("the game-end popup's result and score have no area on screen", gameEndSeen)
        assertTrue("belote_game_auction" in StandInServer.game.received)
        // the seven cards left, each played once by a tap or a drag; the taps on cards not playable sent nothing
        assertEquals(7, StandInServer.game.received.count { it == "belote_game_card" })

        // Coinche: on the second deal the user bids after a single bid, and the bid popup opens
        StandInServer.game.scoreToReach = 1000
        activity.click(R.id.toggle_training_game_mode)
        assertTrue(settle { activity.findViewById<ToggleView>(R.id.toggle_training_game_mode).toggled })
        activity.click(R.id.bt_item_level_training)
        assertTrue(settle { activity.destination() == "gameFragment" })
        val bids = StandInServer.game.received.count { it == "belote_game_auction" }
        playUntil(activity) { StandInServer.game.received.count { it == "belote_game_auction" } == bids + 2 }
    }
}

/** The table tests' stand-in: quick bots, deals dealt from one seed, the app's logs on the output. */
fun tableServerRule() = StandInServerRule(tearDown = { Timber.uprootAll() }) {
    ShadowLog.stream = System.out
    Timber.plant(Timber.DebugTree())
    StandInServer.game.botDelayMs = 50
    StandInServer.game.random = Random(7)
}

fun MainActivity.gameEnd() = allFragments().filterIsInstance<GameEndFragment>().firstOrNull()

/** The game-end popup's continue step has faded in (its view is there, transparent, from the popup's start). */
fun MainActivity.continueShown() = (shown(R.id.continue_view_game_end)?.alpha ?: 0f) > 0f

/** The fragments shown, at every depth. */
fun MainActivity.allFragments(): List<Fragment> {
    fun walk(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + walk(it.childFragmentManager) }
    return walk(supportFragmentManager)
}

/** The user's cards on the table, face up in the hand. */
fun MainActivity.userCards(): List<CardView> {
    fun walk(view: View): List<CardView> = when (view) {
        is CardView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
        else -> emptyList()
    }
    return walk(window.decorView).filter { it.card?.playerPosition == PlayerPositionUI.SOUTH && it.isShown && !it.isPlayed }
}

fun Any.field(name: String): Any? = generateSequence<Class<*>>(javaClass) { it.superclass }
    .firstNotNullOfOrNull { c -> runCatching { c.getDeclaredField(name) }.getOrNull() }?.let { it.isAccessible = true; it.get(this) }

/** The text the bubble draws. */
fun BubbleView.message() = field("textToPrint")?.toString()

fun CardView.tap() {
    val now = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
}

/** A drag of the card to [to]'s centre, held past a click's 150 ms. */
fun CardView.drag(to: Rect) {
    val now = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    Thread.sleep(200)
    dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, to.exactCenterX(), to.exactCenterY(), 0))
    dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, to.exactCenterX(), to.exactCenterY(), 0))
}

/**
 * Plays as a user: takes when asked to bid on the first round, plays a playable card when asked,
 * by taps (the first picks the suit) and by drags to the table's centre in turn, after a tap on a
 * card it can't play.
 */
fun playUntil(activity: MainActivity, timeoutMs: Long = 240_000, playCards: Boolean = true, done: () -> Boolean) {
    // Frames only when settle moves the clock: else one idle runs a turn's timer bar to its end at once
    ShadowChoreographer.setPaused(true)
    var byDrag = false
    assertTrue(settle(timeoutMs) {
        val card = activity.userCards().firstOrNull { it.isCardPlayable() }
        when {
            done() -> return@settle true
            activity.shown(R.id.bt_dialog_auction_take) != null -> activity.shown(R.id.bt_dialog_auction_take)!!.performClick()
            activity.shown(R.id.bt_dialog_auction_pass) != null -> activity.shown(R.id.bt_dialog_auction_pass)!!.performClick()
            activity.shown(R.id.bt_coinche_auction_take) != null -> {
                activity.shown(R.id.bt_coinche_action_heart)?.performClick()
                activity.shown(R.id.bt_coinche_auction_take)!!.performClick()
            }
            !playCards || card == null -> Unit
            byDrag -> {
                val table = activity.allFragments().first { it is GameFragment }.field("decorationManager") as DecorationManager
                card.drag(table.dragDropPlayRect)
                byDrag = false
            }
            else -> {
                activity.userCards().firstOrNull { !it.isCardPlayable() }?.let { it.tap(); Thread.sleep(120) }
                card.tap(); Thread.sleep(120); card.tap()
                byDrag = true
            }
        }
        false
    })
}
