package com.seldalin.funbelote.presentation.ui.tournament

import androidx.recyclerview.widget.RecyclerView
import com.seldalin.funbelote.AppTestRunner
import com.seldalin.funbelote.R
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.presentation.ui.clickText
import com.seldalin.funbelote.presentation.ui.game.playUntil
import com.seldalin.funbelote.presentation.ui.await
import com.seldalin.funbelote.presentation.ui.click
import com.seldalin.funbelote.presentation.ui.logInNewPlayer
import com.seldalin.funbelote.presentation.ui.main.MainActivity
import com.seldalin.funbelote.presentation.ui.shown
import com.seldalin.funbelote.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import stubs.server.TournamentRoutes

/** The daily tournament from home's tile, its deals played at the table (the first by the user, the next by the table's auto-play), on a phone-sized screen. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TournamentTest {
    @get:Rule
    val server = StandInServerRule {
        StandInServer.game.botDelayMs = 20
        StandInServer.game.userTurnMs = 50
    }

    /** Home → tournament → subscribe → its first deal at the table → the detail by deal. */
    private fun MainActivity.playFirstDeal() {
        clickText("Tournois")
        await { destination() == "tournamentFragment" }
        StandInServer.game.userTurnMs = 4000
        click(R.id.bt_tournament_play)
        await { destination() == "gameFragment" }
        // The user plays its cards; the table then closes to the tournament's detail
        playUntil(this) { destination() == "tournamentDetailFragment" }
        assertEquals(8, StandInServer.game.received.count { it == "belote_game_card" })
        StandInServer.game.userTurnMs = 50
        // The deal played shows its result, the next one its "continue"
        await { shown(R.id.iv_item_tournament_deal_show) != null && shown(R.id.bt_item_tournament_deal_continue) != null }
    }

    @Test
    fun tournamentIsSubscribedPlayedDealByDealAndContinued() {
        val (activity, player) = logInNewPlayer()
        activity.playFirstDeal()
        assertEquals(1000 - TournamentRoutes.BET, player.coins)

        // Back to the tournament: already subscribed, it continues
        activity.click(R.id.back_bt_tournament_detail)
        activity.await { activity.destination() == "tournamentContinueFragment" }
        activity.click(R.id.bt_tournament_continue_play)
        activity.await { activity.destination() == "tournamentDetailFragment" }
        activity.click(R.id.bt_item_tournament_deal_continue)
        activity.await { activity.destination() == "gameFragment" }
        activity.await(240_000) { activity.destination() == "tournamentDetailFragment" }
        val deals = activity.findViewById<RecyclerView>(R.id.rv_tournament_detail)
        activity.await { (0 until deals.childCount).count { deals.getChildAt(it).findViewById<android.view.View>(R.id.iv_item_tournament_deal_show).isShown } == 2 }
        assertEquals(1000 - TournamentRoutes.BET, player.coins)
    }
}
