/*
 * Plays challenges through MainActivity against StandInServer, whose rule shortens bot delays and
 * the user's turns so games move quickly. Each test starts from a new player logged in at home and
 * seeds invitations or finished challenges through ChallengeRoutes. It then follows the list, the
 * bet screen, the table and the history, checking the server's challenge records and the player's
 * coins alongside the screens. ChallengeRoutes.levels is global and one test changes it, so its
 * value is kept at construction and put back after each test.
 */
package com.seldalin.funbelote.presentation.ui.challenge

import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.seldalin.funbelote.AppTestRunner
import com.seldalin.funbelote.R
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.dialogs
import com.seldalin.funbelote.presentation.ui.challenge.bet.ChallengeRandomPlayerFragment
import com.seldalin.funbelote.presentation.ui.await
import com.seldalin.funbelote.presentation.ui.click
import com.seldalin.funbelote.presentation.ui.clickText
import com.seldalin.funbelote.presentation.ui.logInNewPlayer
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.MainActivity
import com.seldalin.funbelote.presentation.ui.shown
import com.seldalin.funbelote.presentation.ui.withText
import com.seldalin.funbelote.presentation.ui.game.playUntil
import com.seldalin.funbelote.StandInServerRule
import com.seldalin.funbelote.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.server.ChallengeRoutes
import stubs.server.Population
import stubs.server.StandInServer

/**
 * Challenges from home's tile, against the stand-in's players (the table plays the user's turns), on
 * a phone-sized screen.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChallengeTest {
    /**
     * Read when the test instance is built, before any test changes it, so restore can put the
     * original list back.
     */
    private val levels = ChallengeRoutes.levels

    @get:Rule
    val server = StandInServerRule {
        StandInServer.game.botDelayMs = 20
        StandInServer.game.userTurnMs = 50
    }

    @After
    fun restore() {
        ChallengeRoutes.levels = levels
    }

    /**
     * Opens the challenge screen from home by the tile's label and waits for its destination.
     */
    private fun MainActivity.openChallenges() {
        clickText("Défis")
        await { destination() == "challengeFragment" }
    }

    @Test
    fun listShowsInvitationsBadgesEditModeAndTheLevelRequired() {
        // Each level gains a requiredLevel of 2, one above a new player's level 1, so both entry
        // attempts below hit the level check.
        ChallengeRoutes.levels = levels.map { it + ("requiredLevel" to 2) }
        val (activity, player) = logInNewPlayer()
        val inviter = Population.of(StandInServer.state).first()
        ChallengeRoutes.inviteFrom(StandInServer.state, inviter, player)
        activity.openChallenges()
        activity.await { activity.withText(inviter.displayName).isNotEmpty() && activity.withText("Accept the Belote challenge").isNotEmpty() }
        // The single pending invitation gives the first pager badge a count of "1".
        activity.await { activity.findViewById<TextView>(R.id.tv_pager_indicator_badge_first).text == "1" }

        // Turning edit mode on shows the Delete action. It is turned off again before accepting,
        // so the rows act as normal.
        activity.click(R.id.ib_challenge_edit_mode)
        activity.await { activity.withText("Delete").isNotEmpty() }
        activity.click(R.id.ib_challenge_edit_mode)
        // Level 1 is below the challenges' level 2: accepting or a random opponent asks for it
        activity.clickText("Accept the Belote challenge")
        activity.await { activity.dialogs().any { it is ChallengeLevelRequiredFragment } }
        // The level-required dialog is closed by its button, and the random-opponent button then
        // hits the same check.
        activity.click(R.id.bt_challenge_level_required)
        activity.click(R.id.bt_challenge_random)
        activity.await { activity.dialogs().any { it is ChallengeLevelRequiredFragment } }
        // Neither attempt started the challenge: its record, found by its game, stays at
        // invitation_sent.
        assertEquals("invitation_sent", ChallengeRoutes.ofGame(StandInServer.state, 500_001)?.status)
    }

    @Test
    fun listedPlayerIsChallengedItsDealPlayedThenTheHistoryComparesAndReplays() {
        val (activity, player) = logInNewPlayer()
        activity.openChallenges()
        activity.clickText("Invite")
        activity.await { activity.destination() == "challengeBetFragment" }
        // Longer user turns are set only now, once on the bet screen, to give playUntil time to
        // play the user's cards.
        StandInServer.game.userTurnMs = 4000
        activity.click(R.id.bt_item_challenge_bet_challenge)
        activity.await { activity.destination() == "gameFragment" }
        // The bet leaves 900 of the starting 1000 coins, a stake of 100.
        assertEquals(900, player.coins)
        // One deal per visit, its eight cards played by the user, then the history of the challenge: both sides' first deal
        playUntil(activity) { activity.destination() == "challengeHistoryFragment" }
        // Eight card messages reach the server, one for each card the user plays in the single
        // deal.
        assertEquals(8, StandInServer.game.received.count { it == "belote_game_card" })
        val challenge = ChallengeRoutes.ofGame(StandInServer.state, 500_001)!!
        assertEquals("in_progress", challenge.status)
        // Each side's game has exactly one deal recorded.
        assertTrue(challenge.games.keys.all { challenge.dealsOf(it).size == 1 })
        activity.await { activity.withText(challenge.scoreOf(player.id).toString()).isNotEmpty() }

        // The first deal: both sides played it, the selector, then the opponent's replay
        val deals = activity.findViewById<RecyclerView>(R.id.rv_deal_comparison)
        // The first row's score view being shown means the comparison list is bound before the row
        // is clicked.
        activity.await { deals.getChildAt(0)?.findViewById<View>(R.id.tv_item_deal_comparison_player_score)?.isShown == true }
        deals.getChildAt(0).performClick()
        activity.await { activity.destination() == "gameReplaySelectorFragment" }
        activity.click(R.id.view_game_replay_selector_opponent)
        activity.await { activity.destination() == "gameReplayFragment" }
    }

    @Test
    fun randomOpponentIsFoundAndTheTableOpens() {
        val (activity, player) = logInNewPlayer()
        activity.openChallenges()
        activity.click(R.id.bt_challenge_random)
        activity.await { activity.destination() == "challengeBetFragment" }
        // too few coins: refused, and the player can try again
        synchronized(StandInServer.state) { player.coins = 50 }
        activity.click(R.id.bt_item_challenge_bet_challenge)
        activity.await { activity.dialogs().any { it is ErrorFragment } }
        activity.dialogs().filterIsInstance<ErrorFragment>().forEach { it.dismiss() }
        synchronized(StandInServer.state) { player.coins = 1000 }
        activity.click(R.id.bt_item_challenge_bet_challenge)
        // The search dialog shows first, then the table opens once an opponent is found, and the
        // same 100-coin stake is charged.
        activity.await { activity.dialogs().any { it is ChallengeRandomPlayerFragment } }
        activity.await { activity.destination() == "gameFragment" }
        assertEquals(900, player.coins)
        assertEquals("in_progress", ChallengeRoutes.ofGame(StandInServer.state, 500_001)?.status)
    }

    @Test
    fun invitationsAreDeclinedAcceptedAndPlayedThenGivenUp() {
        val (activity, player) = logInNewPlayer()
        val (first, second) = Population.of(StandInServer.state).take(2)
        val declined = ChallengeRoutes.inviteFrom(StandInServer.state, first, player)
        val accepted = ChallengeRoutes.inviteFrom(StandInServer.state, second, player)
        activity.openChallenges()
        activity.await { activity.withText("Accept the Belote challenge").size == 2 }

        activity.click(R.id.ib_challenge_edit_mode)
        activity.await { activity.withText("Delete").size == 2 }
        // The list shows the latest challenge first
        activity.clickText("Delete")
        // Which invitation was deleted is read back from the server, so the checks that follow do
        // not rest on the list's order.
        activity.await { accepted.status == "cancel" || declined.status == "cancel" }
        val (gone, kept) = if (accepted.status == "cancel") accepted to declined else declined to accepted
        assertEquals("cancel", gone.status)
        activity.click(R.id.ib_challenge_edit_mode)
        // the list refreshed: the deleted one no longer to accept
        activity.await { activity.withText("Accept the Belote challenge").size == 1 }
        activity.clickText("Accept the Belote challenge")
        activity.await { activity.destination() == "gameFragment" }
        assertEquals("in_progress", kept.status)
        assertEquals(900, player.coins)
        // The whole deal is played before the history shows, hence the wider wait.
        activity.await(240_000) { activity.destination() == "challengeHistoryFragment" }
        assertEquals(1, kept.dealsOf(player.id).size)

        activity.click(R.id.back_bt_challenge_history)
        activity.await { activity.destination() == "challengeFragment" }
        activity.click(R.id.ib_challenge_edit_mode)
        // Giving up from edit mode surrenders the kept challenge, and its opponent is recorded as
        // the winner.
        activity.clickText("Give up")
        activity.await { kept.status == "surrender" }
        assertEquals(kept.opponentOf(player.id).id, kept.winner)
    }

    @Test
    fun profileShowsItsChallengeStatistics() {
        val (activity, player) = logInNewPlayer()
        val (rival, other) = Population.of(StandInServer.state).take(2)
        // The rival won two challenges against the player and one against another player, and lost one to it
        listOf(player, player, other).forEach { loser ->
            val challenge = ChallengeRoutes.inviteFrom(StandInServer.state, rival, loser).apply { status = "in_progress" }
            // Each challenge is set in progress before its loser surrenders, giving the rival
            // three wins: two against the player, one against the other.
            ChallengeRoutes.surrender(StandInServer.state, loser, challenge.games.getValue(loser.id))
        }
        // Here the rival surrenders to the other player, which gives it its one loss.
        ChallengeRoutes.inviteFrom(StandInServer.state, other, rival).apply { status = "in_progress" }
            .let { ChallengeRoutes.surrender(StandInServer.state, rival, it.games.getValue(rival.id)) }
        activity.openChallenges()
        activity.await { activity.withText(rival.displayName).isNotEmpty() }
        var row = activity.withText(rival.displayName).first()
        // Climbs from the name's text view to the row, the direct child of the RecyclerView, so
        // the counters are read from that row only.
        while (row.parent !is RecyclerView) row = row.parent as android.view.View
        // the row counts the player's wins and losses, the player being the receiver: two lost
        assertEquals("0", row.findViewById<TextView>(R.id.tv_item_challenge_win_value).text.toString())
        assertEquals("2", row.findViewById<TextView>(R.id.tv_item_challenge_loss_value).text.toString())
        // The avatar opens the rival's profile, and the figures checked below are the rival's:
        // three wins and one loss.
        row.findViewById<android.view.View>(R.id.avatar_item_challenge).performClick()
        activity.await { activity.destination() == "profileFragment" }

        // its tabs come with the player's statistics
        activity.await { (activity.shown(R.id.tab_profile) as TabLayout?)?.getTabAt(2) != null }
        (activity.shown(R.id.tab_profile) as TabLayout).getTabAt(2)!!.view.performClick()
        activity.await { activity.shown(R.id.tv_challenge_statistics_win_value) != null }
        assertEquals("3", (activity.shown(R.id.tv_challenge_statistics_win_value) as TextView).text.toString())
        assertEquals("1", (activity.shown(R.id.tv_challenge_statistics_lose_value) as TextView).text.toString())
        // Its opponents, a page of them: the player and the other one
        activity.await { (activity.shown(R.id.rv_challenge_statistics) as RecyclerView).childCount == 2 }
    }
}
