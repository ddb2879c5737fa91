package com.seldalin.funbelote.presentation.ui.game

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldalin.funbelote.presentation.ui.game.popup.ReplayDealFinishedFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.seldalin.funbelote.AppTestRunner
import com.seldalin.funbelote.R
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.dialogs
import com.seldalin.funbelote.launchMainActivity
import com.seldalin.funbelote.presentation.model.CardSkinUI
import com.seldalin.funbelote.presentation.ui.click
import com.seldalin.funbelote.presentation.ui.clickText
import com.seldalin.funbelote.presentation.ui.logInNewPlayer
import com.seldalin.funbelote.presentation.ui.game.card.CardView
import com.seldalin.funbelote.presentation.ui.game.popup.GameDealEndFragment
import com.seldalin.funbelote.presentation.ui.game.popup.GameGiveUpFragment
import com.seldalin.funbelote.presentation.ui.main.MainActivity
import com.seldalin.funbelote.presentation.ui.settings.CardSettingsView
import com.seldalin.funbelote.presentation.ui.shown
import com.seldalin.funbelote.presentation.SoundManager
import com.seldalin.funbelote.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.Account
import stubs.server.StandInServer
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

/** The table's other jobs, each from the app's start: give up and leave, settings, tutorial, bug report, polling. */
@RunWith(AppTestRunner::class)
class GameTableJobsTest {
    /**
     * tableServerRule, from TrainingGameTest.kt, sets 50 ms bots and a Random seeded with 7, so
     * every run deals and plays the same way.
     */
    @get:Rule
    val server = tableServerRule()

    /** Home → training → the first level's table, the user ready. */
    private fun openTrainingTable(): Pair<MainActivity, Account> {
        val (activity, account) = logInNewPlayer()
        activity.clickText("Entraînement")
        assertTrue(settle { activity.destination() == "trainingLevelFragment" })
        activity.click(R.id.bt_item_level_training)
        assertTrue(settle { activity.destination() == "gameFragment" })
        // Returning only after belote_game_ready reached the server means no caller acts on a
        // table still loading.
        assertTrue(settle { "belote_game_ready" in StandInServer.game.received })
        return activity to account
    }

    @Test
    fun leavingInTheBackgroundSendsLeaveAndGivingUpQuitsTheTable() {
        val (activity, _) = openTrainingTable()
        // Five cards in the hand means the first dealing is drawn, so the pause below hits a game
        // in progress.
        assertTrue(settle { activity.userCards().size == 5 })
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // callActivityOnPause runs the activity's pause as if the app went to the background, and
        // the table must answer with belote_game_leave.
        instrumentation.callActivityOnPause(activity)
        assertTrue(settle { "belote_game_leave" in StandInServer.game.received })
        // The activity is resumed so that the back press and the give-up popup act on a foreground
        // table.
        instrumentation.callActivityOnResume(activity)

        // Back opens a confirmation popup rather than leaving. Only its yes button sends
        // belote_game_quit and returns to the level list.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(settle { activity.dialogs().any { it is GameGiveUpFragment } })
        activity.click(R.id.bt_game_give_up_yes)
        assertTrue(settle { "belote_game_quit" in StandInServer.game.received })
        assertTrue(settle { activity.destination() == "trainingLevelFragment" })
    }

    @Test
    fun tableSettingsAreSavedAndApplied() {
        val (activity, account) = openTrainingTable()
        assertTrue(settle { activity.userCards().size == 5 })
        // Points are shown at the start, so turning the switch off gives a visible change.
        assertTrue(activity.userCards().all { it.pointsShown() })
        activity.click(R.id.bt_game_setting)
        activity.click(R.id.switch_table_settings_card_value)
        // Each control is checked on the server's saved settings and, where it changes the table,
        // on the card views as well.
        assertTrue(settle { account.settings["displayCardsValues"] == false })
        assertTrue(settle { activity.userCards().none { it.pointsShown() } })
        activity.click(R.id.switch_table_settings_singleton)
        assertTrue(settle { account.settings["cardSingleton"] == true })
        activity.click(R.id.tv_table_settings_speed_quick)
        // Only a value other than 1.0 is required, so the test does not depend on the factor the
        // quick choice stores.
        assertTrue(settle { (account.settings["animationSpeed"] as Number).toFloat() != 1.0f })
        activity.click(R.id.tv_table_settings_trick_quick)
        assertTrue(settle { (account.settings["trickCollectionDelay"] as Number).toFloat() != 1.0f })
        // the next card face: saved, and the hand's cards drawn with it
        val front = activity.findViewById<CardSettingsView>(R.id.card_table_settings_front)
        // The face picker's six choices must exist before one can be clicked.
        assertTrue(settle { front.childCount == 6 })
        // Child 1 is the funbelote skin, as the next two checks require of both the saved setting
        // and each card.
        front.getChildAt(1).performClick()
        assertTrue(settle { account.settings["cardSkin"] == "funbelote" })
        // cardSkin is read through field, which walks up the card view's class chain by
        // reflection.
        assertTrue(settle { activity.userCards().all { it.field("cardSkin") == CardSkinUI.FUNBELOTE } })
        activity.click(R.id.ib_game_settings_close)
    }

    @Test
    fun bugReportSendsTheGameAndOpensTheMail() {
        val (activity, _) = openTrainingTable()
        assertTrue(settle { activity.userCards().size == 5 })
        activity.click(R.id.bt_game_setting)
        activity.click(R.id.bt_game_settings_bug)
        // Robolectric records started activities instead of running them. peek waits without
        // consuming the intent, then nextStartedActivity takes it for the checks.
        assertTrue(settle { shadowOf(activity).peekNextStartedActivity() != null })
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mail text must hold the quoted scoreToReach key, a sign that the game's data was
        // attached.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("\"scoreToReach\""))
    }

    @Test
    fun aNewGuestsFirstGameShowsTheTutorialThenPlays() {
        // With no saved login, a fresh launch starts on the welcome screen, and bt_welcome_no
        // takes the guest path to the bonus screen.
        val activity = launchMainActivity()
        assertTrue(settle { activity.destination() == "welcomeFragment" })
        activity.click(R.id.bt_welcome_no)
        assertTrue(settle { activity.destination() == "welcomeBonusFragment" })
        // Robolectric's media player loops on the card sounds' short players at one instant: sounds off
        SoundManager.setIsEffectActivated(false)
        SoundManager.setIsMusicActivated(false)
        activity.click(R.id.bt_welcome_bonus_play)
        assertTrue(settle { activity.destination() == "gameFragment" })
        // Discover starts the three-step showcase. Every step checks that the game was not yet
        // readied.
        activity.click(R.id.bt_game_on_boarding_discover)
        val steps = mutableListOf<String>()
        repeat(3) {
            assertTrue(settle { activity.showcase() != null })
            val step = activity.showcase()!!
            steps += step.texts().joinToString()
            // While any step is on screen the table must not have sent belote_game_ready.
            assertFalse("belote_game_ready" in StandInServer.game.received)
            val now = SystemClock.uptimeMillis()
            // A down and an up at one point, sent to the overlay itself, dismiss the step.
            step.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            step.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
            // Identity (!==) waits for a different overlay instance or none, since the next step
            // is another view of the same class.
            assertTrue(settle { activity.showcase() !== step })
        }
        // Each step's TextViews, joined, must equal exactly its one string, in the order score,
        // last played, settings.
        assertEquals(listOf(R.string.game_showcase_score, R.string.game_showcase_last_played, R.string.game_showcase_settings)
            .map { activity.getString(it) }, steps)
        assertTrue(settle { "belote_game_ready" in StandInServer.game.received })
        assertTrue(settle { activity.userCards().size == 5 })
    }

    @Test
    fun withTheSocketRefusedTheGameIsPlayedByPollingAndResynchronisesOnError() {
        // socketRefused makes the app play the whole game without its socket. The 3 s user turn
        // gives the turn timer time to run, which the last check relies on.
        StandInServer.events.socketRefused = true
        StandInServer.game.scoreToReach = 1
        StandInServer.game.userTurnMs = 3000
        val (activity, account) = openTrainingTable()
        assertTrue(settle { activity.userCards().size == 5 })
        // a game_error: the table reloads the game and plays on
        val before = StandInServer.game.received.count { it == "belote_game_ready" }
        StandInServer.send(account.id, "game_error", mapOf("errorMessage" to "desynchronised", "errorType" to "sync", "step" to 0, "gameId" to 0, "dealId" to 0, "type" to "training"))
        // The count is compared rather than presence, because the first belote_game_ready is
        // already recorded by openTrainingTable.
        assertTrue(settle { StandInServer.game.received.count { it == "belote_game_ready" } > before })
        // a card the server refuses: the table reloads the game and the card is back in the hand
        StandInServer.game.cardErrors = 1
        // inHand keeps the largest hand size seen while the refusal is pending. After the refusal,
        // the hand must be back to that size.
        var inHand = 0
        playUntil(activity) { if (StandInServer.game.cardErrors > 0) false.also { inHand = maxOf(inHand, activity.userCards().size) } else true }
        assertTrue(settle { activity.userCards().size == inHand })
        var dealEnd = false
        // dealEnd latches once the deal-end popup appears at any poll. The game counts as over
        // only when the level list shows after that.
        playUntil(activity) {
            dealEnd = dealEnd || activity.allFragments().any { it is GameDealEndFragment }
            dealEnd && activity.destination() == "trainingLevelFragment"
        }
        // At least one belote_game_timer must have reached the server during the game played
        // without a socket.
        assertTrue(StandInServer.game.received.count { it == "belote_game_timer" } > 0)
    }

    @Test
    fun afterAMultiplayerGameItsDealIsComparedWithLancelotsAndReplayedToItsEnd() {
        StandInServer.game.scoreToReach = 1
        StandInServer.matchmaking.seatDelayMs = 50
        val (activity, _) = logInNewPlayer()
        activity.clickText("Multijoueur")
        assertTrue(settle { activity.destination() == "multiPlayerFragment" })
        activity.click(R.id.bt_home_payable_play)
        // Matchmaking gets 60 s, with seats filled every 50 ms.
        assertTrue(settle(60_000) { activity.destination() == "gameFragment" })
        // The comparison button is clicked only after continueShown sees the continue step's alpha
        // above zero.
        playUntil(activity) { activity.continueShown() }
        activity.click(R.id.bt_game_end_continue_comparison)
        assertTrue(settle { activity.destination() == "gameDealComparisonFragment" })
        val rows = activity.findViewById<RecyclerView>(R.id.rv_deal_comparison)
        assertTrue(settle { rows.childCount == 1 })
        rows.getChildAt(0).performClick()
        assertTrue(settle { activity.destination() == "gameReplaySelectorFragment" })
        activity.click(R.id.view_game_replay_selector_opponent)
        assertTrue(settle { activity.destination() == "gameReplayFragment" })
        // step by step: the dealing, the auctions, the eight tricks, then the deal's end
        var steps = 0
        // Each poll clicks next only when it is enabled, so the replay moves at the app's pace.
        // The poll ends on the deal-finished popup, within 120 s.
        assertTrue(settle(120_000) {
            val end = activity.allFragments().any { it is ReplayDealFinishedFragment }
            if (!end && activity.shown(R.id.bt_game_replay_next)?.isEnabled == true) { activity.shown(R.id.bt_game_replay_next)!!.performClick(); steps++ }
            end
        })
        // The eight tricks alone take eight clicks, so more than eight means the earlier phases
        // were stepped too.
        assertTrue(steps > 8)
    }
}

/**
 * Depth-first search from the decor view, so an overlay attached at window level is found. It
 * returns the first match, or null when no step shows.
 */
fun MainActivity.showcase(): MaterialShowcaseView? {
    fun walk(view: View): MaterialShowcaseView? = when (view) {
        is MaterialShowcaseView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { walk(view.getChildAt(it)) }
        else -> null
    }
    return walk(window.decorView)
}

/**
 * Depth-first, in child order. Buttons count too, as they are TextViews.
 */
fun View.texts(): List<String> = when (this) {
    is android.widget.TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Whether the card shows its points (as its drawing does). */
fun CardView.pointsShown() = field("isCardPointsVisible") == true
