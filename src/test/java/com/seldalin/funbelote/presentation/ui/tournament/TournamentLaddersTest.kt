package com.seldalin.funbelote.presentation.ui.tournament

import androidx.recyclerview.widget.RecyclerView
import com.seldalin.funbelote.AppTestRunner
import com.seldalin.funbelote.R
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.dialogs
import com.seldalin.funbelote.presentation.ui.clickText
import com.seldalin.funbelote.presentation.ui.await
import com.seldalin.funbelote.presentation.ui.click
import com.seldalin.funbelote.presentation.ui.logInNewPlayer
import com.seldalin.funbelote.presentation.ui.shown
import com.seldalin.funbelote.presentation.ui.tournament.reward.TournamentRewardFragment
import com.seldalin.funbelote.presentation.ui.withText
import com.seldalin.funbelote.StandInServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.server.StandInDeals
import stubs.server.StandInServer
import stubs.server.TournamentEntry
import kotlin.random.Random
import stubs.server.TournamentRoutes

/** The daily tournament's ladders, rewards, history and a deal's replay, from home's tile, on a phone-sized screen. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TournamentLaddersTest {
    @get:Rule
    val server = StandInServerRule()

    @Test
    fun tournamentLaddersRewardsHistoryAndReplay() {
        val (activity, player) = logInNewPlayer()
        // The player took part in 26 past tournaments (a page of history and one more), and has
        // played today's first deal (dealt and played by the stand-in's bots)
        val state = StandInServer.state
        repeat(26) {
            val past = TournamentRoutes.open(state, "daily", "belote")
            past.entries += TournamentEntry(player, 699_900L + it)
            TournamentRoutes.finish(state, past)
        }
        TournamentRoutes.open(state, "daily", "belote").entries += TournamentEntry(player, 699_999).apply {
            deals += generateSequence(1) { it + 1 }.map { StandInDeals.play(state, player, "belote", 699_999, 899_999, Random(it)) }
                .first { it.contract != null }
        }
        activity.clickText("Tournois")
        activity.await { activity.destination() == "tournamentContinueFragment" }

        // The overall ladder, on the player's row at a tap on its avatar once it shows, the rewards
        activity.await { activity.shown(R.id.cl_item_tournament_ladder) != null }
        activity.click(R.id.avatar_tournament_ladder_user_focus)
        activity.await { activity.withText(player.displayName).isNotEmpty() }
        activity.click(R.id.view_tournament_continue_gain)
        activity.await { activity.dialogs().any { it is TournamentRewardFragment } }
        activity.dialogs().first { it is TournamentRewardFragment }.dismiss()

        // The history: a page of 25, the next at the bottom; the newest's result ladder with the player
        activity.click(R.id.tv_tournament_continue_history)
        activity.await { activity.destination() == "tournamentHistoryFragment" }
        val history = activity.findViewById<RecyclerView>(R.id.rv_tournament_history)
        activity.await { history.adapter!!.itemCount == 25 }
        history.scrollToPosition(24)
        activity.await { history.adapter!!.itemCount == 26 }
        history.scrollToPosition(0)
        activity.await { history.findViewHolderForAdapterPosition(0) != null }
        history.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.await { activity.destination() == "tournamentResultFragment" }
        // The ladder opens on its top rows; the player (ranked last) comes into view at its avatar
        activity.await { activity.shown(R.id.cl_item_tournament_ladder) != null }
        activity.click(R.id.avatar_tournament_ladder_user_focus)
        activity.await { activity.withText(player.displayName).isNotEmpty() }
        activity.click(R.id.back_bt_tournament_result)
        activity.click(R.id.back_bt_tournament_history)

        // Today's deals, the first one's ladder, and its replay
        activity.click(R.id.bt_tournament_continue_play)
        activity.await { activity.destination() == "tournamentDetailFragment" }
        activity.await { activity.shown(R.id.iv_item_tournament_deal_show) != null }
        activity.shown(R.id.iv_item_tournament_deal_show)!!.let { var v = it; while (!v.hasOnClickListeners()) v = v.parent as android.view.View; v.performClick() }
        activity.await { activity.destination() == "tournamentDealLadderFragment" }
        activity.await { activity.shown(R.id.cl_item_tournament_deal_adapter) != null }
        // The player (ranked 14th) may be in view already: its avatar is offered only when the row is not
        if (activity.shown(R.id.avatar_tournament_deal_ladder_user_focus) != null) activity.click(R.id.avatar_tournament_deal_ladder_user_focus)
        activity.await { activity.withText(player.displayName).isNotEmpty() }
        // The row opens the replay (its name, the player's profile)
        (activity.withText(player.displayName).first().parent as android.view.View).performClick()
        activity.await { activity.destination() == "gameReplayFragment" }
    }
}
