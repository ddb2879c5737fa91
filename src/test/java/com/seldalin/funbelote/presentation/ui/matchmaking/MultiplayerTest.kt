/*
 * Drives multiplayer for a freshly logged-in player through the level list, matchmaking, the
 * multiplayer table and the kicks. It runs against StandInServer, whose settings are changed just
 * before the step they affect: seat delay, bot delay, user turn time, score to reach, random seed
 * and maintenance. playLevel brings the app to the level list and presses one level's play button.
 * seats reads the four matchmaking seats, and userBubble reads the user's chat bubble. A bad
 * connection is simulated by pushing a LatencyStatus into the live value PingLatency exposes
 * through Koin.
 */
package com.seldalin.funbelote.presentation.ui.matchmaking

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldalin.funbelote.AppTestRunner
import com.seldalin.funbelote.R
import com.seldalin.funbelote.data.remote.PingLatency
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.dialogs
import com.seldalin.funbelote.domain.model.LatencyStatus
import com.seldalin.funbelote.presentation.LoadingHandler
import com.seldalin.funbelote.presentation.ui.badconnection.BadConnectionFragment
import com.seldalin.funbelote.presentation.ui.click
import com.seldalin.funbelote.presentation.ui.clickText
import com.seldalin.funbelote.presentation.ui.logInNewPlayer
import com.seldalin.funbelote.presentation.ui.game.decoration.BubbleView
import com.seldalin.funbelote.presentation.ui.game.decoration.PlayerView
import com.seldalin.funbelote.presentation.ui.game.allFragments
import com.seldalin.funbelote.presentation.ui.game.continueShown
import com.seldalin.funbelote.presentation.ui.game.message
import com.seldalin.funbelote.presentation.ui.game.playUntil
import com.seldalin.funbelote.presentation.ui.home.GameRecoveryFragment
import com.seldalin.funbelote.presentation.ui.level.multiplayer.MultiPlayerLevelAdapter
import com.seldalin.funbelote.presentation.ui.level.multiplayer.NoCoinsFragment
import com.seldalin.funbelote.presentation.ui.main.MainActivity
import com.seldalin.funbelote.presentation.ui.seen
import com.seldalin.funbelote.presentation.ui.shown
import com.seldalin.funbelote.presentation.ui.withText
import com.seldalin.funbelote.StandInServerRule
import com.seldalin.funbelote.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import stubs.server.StandInServer
import kotlin.random.Random

/** Multiplayer: the levels, matchmaking, the multiplayer table and the kicks, from the app's start. */
@RunWith(AppTestRunner::class)
class MultiplayerTest {
    @get:Rule
    val server = StandInServerRule()

    /** From home to the multiplayer levels; clicks the play button of the level named [name]. */
    private fun MainActivity.playLevel(name: String) {
        // Navigates only when not already on the levels, so playLevel can be called again after
        // coming back to that screen.
        if (destination() != "multiPlayerFragment") {
            clickText("Multijoueur")
            assertTrue(settle { destination() == "multiPlayerFragment" })
        }
        val list = findViewById<RecyclerView>(R.id.rv_multi_player_levels)
        // Waits until all four levels are in the adapter.
        assertTrue(settle { (list.adapter?.itemCount ?: 0) == 4 })
        // the list has an area on screen
        assertTrue(settle(10_000) { seen(R.id.rv_multi_player_levels) })
        // The scroll position comes from the fixed order of the four level names, so [name] must
        // be one of them.
        list.scrollToPosition(listOf("Débutant", "Confirmé", "Expert", "Maître").indexOf(name))
        assertTrue(settle { withText(name).isNotEmpty() })
        var row: View = withText(name).first()
        // Climbs from the matched text up to the list's direct child, the row. The play button is
        // then looked up inside that row only.
        while (row.parent != list) row = row.parent as View
        row.findViewById<View>(R.id.bt_home_payable_play).performClick()
    }

    /**
     * Returns the user, teammate and two opponent seats in that order, with null for any seat not
     * shown.
     */
    private fun MainActivity.seats() = listOf(R.id.player_matchmaking_user, R.id.player_matchmaking_teammate,
        R.id.player_matchmaking_opponent_1, R.id.player_matchmaking_opponent_2).map { shown(it) as PlayerView? }

    @Test
    fun levelsNoCoinsAndBadConnection() {
        val (activity, _) = logInNewPlayer()
        activity.playLevel("Expert")
        assertTrue(activity.withText("Bet: 2500").isNotEmpty())
        // The new player cannot cover Expert's bet of 2500, so the no-coins dialog appears instead
        // of matchmaking.
        assertTrue(settle { activity.dialogs().any { it is NoCoinsFragment } })
        activity.click(R.id.bt_no_coins_get)
        assertTrue(settle { activity.destination() == "shopFragment" })
        activity.onBackPressed()
        assertTrue(settle { activity.destination() == "multiPlayerFragment" })
        // a row that showed the locked Maître, bound again to an open level, is open
        val list = activity.findViewById<RecyclerView>(R.id.rv_multi_player_levels)
        val adapter = list.adapter as MultiPlayerLevelAdapter
        // Binds position 3, the locked Maître, and then position 0 on the same holder. A play
        // button that is still enabled shows that binding an open level undoes the lock state.
        val row = adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, 3); adapter.onBindViewHolder(it, 0) }.itemView
        assertTrue(row.findViewById<View>(R.id.bt_home_payable_play).isEnabled)

        // Pushing a 900 ms bad connection first shows the banner on the levels. A play then opens
        // BadConnectionFragment and leaves the player on the levels.
        KoinContextHandler.get().get<PingLatency>().subscribeToPingLatency().value = LatencyStatus.BadConnection(900)
        assertTrue(settle { activity.shown(R.id.tv_multi_player_bad_connection) != null })
        activity.playLevel("Débutant")
        assertTrue(settle { activity.dialogs().any { it is BadConnectionFragment } })
        assertEquals("multiPlayerFragment", activity.destination())
    }

    @Test
    fun recoveryThenCancelThenSeatsFillAndTheGameStarts() {
        val (activity, account) = logInNewPlayer()
        // a multiplayer game the user left unfinished: found at matchmaking, resumed
        val stranger = StandInServer.state.createAccount("authenticated", "Joueur")
        val (gameId, _) = StandInServer.game.createMultiplayer(account, 1, "belote", 100, 180,
            mapOf("N" to stranger, "E" to stranger, "W" to stranger))
        activity.playLevel("Débutant")
        assertTrue(settle { activity.dialogs().any { it is GameRecoveryFragment } })
        activity.click(R.id.bt_game_recovery_get)
        assertTrue(settle { activity.destination() == "gameFragment" })
        activity.onBackPressed()
        // Pressing back asks whether to give up, and yes ends the game. The server then reports no
        // unfinished game.
        activity.click(R.id.bt_game_give_up_yes)
        assertTrue(settle { activity.destination() == "multiPlayerFragment" })
        assertTrue(settle { StandInServer.game.unfinishedMultiplayer(account) == null })

        // cancelled while the seats fill: unsubscribed, back on the levels
        StandInServer.matchmaking.seatDelayMs = 60_000
        activity.playLevel("Débutant")
        // its loader shows from the start
        assertEquals(true, LoadingHandler.getInstance().fullLoadingLiveData.value)
        assertTrue(settle { activity.destination() == "matchmakingFragment" })
        // the search is on once its loader goes (a cancel before it is not a subscription's cancel)
        assertTrue(settle { LoadingHandler.getInstance().fullLoadingLiveData.value == false })
        activity.click(R.id.bt_matchmaking_cancel)
        assertTrue(settle { activity.destination() == "multiPlayerFragment" })

        // A 300 ms seat delay lets all four seats fill and the game start within settle's wait.
        StandInServer.matchmaking.seatDelayMs = 300
        activity.playLevel("Débutant")
        assertTrue(settle { activity.destination() == "matchmakingFragment" })
        assertTrue(settle { activity.seats().all { it?.playerData != null } })
        assertTrue(settle { activity.destination() == "gameFragment" })
        assertEquals(800, account.coins)
        // The game that started is a new one, not the game given up above.
        assertTrue(gameId != (StandInServer.game.unfinishedMultiplayer(account)!!["gameId"]))
    }

    /** The text the bubble of the user's seat draws (it shows each new message). */
    private fun MainActivity.userBubble(): String? = (shown(R.id.bubble_game_player_s) as BubbleView?)?.message()

    @Test
    fun multiplayerTableShowsEmotesEmojisAndBadConnection() {
        StandInServer.game.botDelayMs = 50
        StandInServer.matchmaking.seatDelayMs = 100
        val (activity, _) = logInNewPlayer()
        activity.playLevel("Débutant")
        assertTrue(settle { activity.destination() == "gameFragment" })
        activity.click(R.id.bt_game_chat)
        activity.clickText("Hello!")
        assertTrue(settle { activity.userBubble() == "Hello!" })
        activity.click(R.id.bt_game_chat)
        // The emoji is written as a UTF-16 surrogate-pair escape and must come back as the same
        // exact text in the bubble.
        activity.clickText("\uD83D\uDE00")
        assertTrue(settle { activity.userBubble() == "\uD83D\uDE00" })

        val latency = KoinContextHandler.get().get<PingLatency>().subscribeToPingLatency()
        latency.value = LatencyStatus.BadConnection(900)
        assertTrue(settle { activity.dialogs().any { it is BadConnectionFragment } })
        // A good connection removes the dialog, and the game screen stays.
        latency.value = LatencyStatus.GoodConnection(40)
        assertTrue(settle { activity.dialogs().none { it is BadConnectionFragment } })
        assertEquals("gameFragment", activity.destination())
    }

    @Test
    fun aMultiplayerGameIsPlayedToItsEndThenContinueLooksForTheNext() {
        // A score to reach of 1 lets a single deal end the game. Random(1) fixes the deal, so
        // every run deals the same cards.
        StandInServer.game.scoreToReach = 1
        StandInServer.game.botDelayMs = 50
        // a deal the user's side wins
        StandInServer.game.random = Random(1)
        StandInServer.matchmaking.seatDelayMs = 100
        val (activity, account) = logInNewPlayer()
        activity.playLevel("Débutant")
        assertTrue(settle { activity.destination() == "gameFragment" })
        var gain: String? = null
        playUntil(activity) {
            // Keeps the first "+" message the end-coin bubble shows, since the bubble may change
            // before continueShown turns true and ends playUntil.
            gain = gain ?: (activity.shown(R.id.bubble_game_end_coin) as BubbleView?)?.message()?.takeIf { it.startsWith("+") }
            activity.continueShown()
        }
        // the bet taken, the gain won, as the game-end popup shows it
        assertEquals("+ 180", gain)
        // 1000 - 100 + 180 = 1080: the starting coins, minus the bet, plus the gain.
        assertEquals(1000 - 100 + 180, account.coins)
        // its buttons seen in the window: Compare, Next game, Leave, Continue
        assertTrue(listOf(R.id.bt_game_end_continue_comparison, R.id.tv_game_end_continue, R.id.tv_game_end_continue_quit, R.id.bt_game_end_continue)
            .all { activity.seen(it) })
        // A 60 s seat delay keeps the next search pending, so Continue can only be seen to open
        // matchmaking.
        StandInServer.matchmaking.seatDelayMs = 60_000
        activity.click(R.id.bt_game_end_continue)
        assertTrue(settle { activity.allFragments().any { it is MatchmakingFragment } })
    }

    @Test
    fun kickedFromMatchmakingThenFromTheGame() {
        StandInServer.matchmaking.maintenance = true
        val (activity, _) = logInNewPlayer()
        activity.playLevel("Débutant")
        // Matchmaking maintenance shows the server error, and retry returns to the levels.
        assertTrue(settle { activity.withText("The server is under maintenance.").isNotEmpty() })
        activity.click(R.id.bt_error_retry)
        assertTrue(settle { activity.destination() == "multiPlayerFragment" })

        // the user lets the turns run out: put out of the game
        StandInServer.matchmaking.maintenance = false
        StandInServer.matchmaking.seatDelayMs = 100
        StandInServer.game.botDelayMs = 50
        // A 300 ms turn makes the user's turns time out quickly. settle is given up to 90,000 ms
        // to see the kick message.
        StandInServer.game.userTurnMs = 300
        activity.playLevel("Débutant")
        assertTrue(settle { activity.destination() == "gameFragment" })
        assertTrue(settle(90_000) { activity.withText("You took too long to play.").isNotEmpty() })
        activity.click(R.id.bt_error_retry)
        assertTrue(settle { activity.destination() == "multiPlayerFragment" })
    }
}
