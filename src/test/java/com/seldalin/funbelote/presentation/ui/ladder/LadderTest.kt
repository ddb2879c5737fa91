/*
 * Walks a freshly logged-in player through the ladder screen under Robolectric, against
 * StandInServer. The player opens the ranking from the home menu and switches the period to Day
 * through the period dialog. It then opens a profile from the list. Each step polls with await on
 * the destination or the player's row, because the screens fill in from server answers and not at
 * once.
 */
package com.seldalin.funbelote.presentation.ui.ladder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seldalin.funbelote.AppTestRunner
import com.seldalin.funbelote.R
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.presentation.ui.await
import com.seldalin.funbelote.presentation.ui.click
import com.seldalin.funbelote.presentation.ui.logInNewPlayer
import com.seldalin.funbelote.presentation.ui.withText
import com.seldalin.funbelote.StandInServerRule
import com.seldalin.funbelote.settle
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer

/** The global ranking, from home: opened on the player, by period, and a player's profile from it. */
@RunWith(AppTestRunner::class)
class LadderTest {
    @get:Rule
    val server = StandInServerRule()

    @Test
    fun ladderOpensOnThePlayerGoesByPeriodAndOpensProfiles() {
        val (activity, player) = logInNewPlayer()
        activity.click(R.id.menu_nav_ladder)
        activity.await { activity.destination() == "ladderFragment" }
        // The page around the player (the stand-in's 120 players and more) shows the player's row
        activity.await { activity.withText(player.displayName).isNotEmpty() }

        activity.click(R.id.tv_ladder_period)
        val periods = ShadowDialog.getLatestDialog().window!!.decorView
        // Searches the dialog's view tree depth-first and returns the first TextView whose text is
        // exactly "Day", or null if there is none. The null case lets await poll until the dialog
        // has laid out its rows.
        fun find(view: View): View? = when {
            view is TextView && view.text == "Day" -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        activity.await { find(periods) != null }
        var day = find(periods)!!
        // The matching TextView need not be the clickable item itself, so this climbs through
        // parents until one has a click listener.
        while (!day.hasOnClickListeners()) day = day.parent as View
        day.performClick()
        // The label switching to Day confirms the choice went through. The player's row must then
        // show again in the reloaded list.
        activity.await { activity.findViewById<TextView>(R.id.tv_ladder_period).text == "Day" }
        activity.await { activity.withText(player.displayName).isNotEmpty() }

        val list = activity.findViewById<RecyclerView>(R.id.rv_ladder)
        // Clicks whichever row is first on screen, not necessarily the player's; only the arrival
        // at the profile is checked.
        list.getChildAt(0).performClick()
        activity.await { activity.destination() == "profileFragment" }
    }
}
