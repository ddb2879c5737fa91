/*
 * Supplies the three tabs of the player statistics pager: belote game stats, coinche game stats
 * and the challenge list against the given opponent. All three fragments are created once in the
 * constructor, and getItem returns them by index. getPageTitle gives positions 0 and 1 the belote
 * and coinche titles, and any other position the challenge title.
 */
package com.seldalin.funbelote.presentation.ui.profile

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.PlayerStatsUI

class PlayerStatisticsPagerAdapter(private val context: Context, fragmentManager: FragmentManager, playerStats: PlayerStatsUI, opponentId: Long) :
    FragmentStatePagerAdapter(
        fragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

    private val fragments: List<Fragment> = listOf(
        GameStatisticsFragment.start(playerStats.beloteStats),
        GameStatisticsFragment.start(playerStats.coincheStats),
        ChallengeStatisticsFragment.start(playerStats.challengeStats, opponentId = opponentId)
    )

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence =
        when (position) {
            0 -> context.getString(R.string.common_belote)
            1 -> context.getString(R.string.common_coinche)
            else -> context.getString(R.string.challenge)
        }

}
