/*
 * Builds a labelled list of game statistics for one game mode entirely in code, without a layout
 * file. onCreateView creates an empty vertical LinearLayout as the root. onViewCreated then reads
 * the GameStatsUI argument and appends rows and dividers to that root, so the order of calls there
 * is the order on screen. The two nullable counters, coinched contracts and generals, produce a
 * row only when they are non-null; otherwise their row is left out rather than showing zero.
 */
package com.seldalin.funbelote.presentation.ui.profile

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.presentation.model.GameStatsUI
import com.seldalin.funbelote.setTextAppearanceCustom

class GameStatisticsFragment : Fragment() {

    /**
     * This is set in onCreateView. The row builders must run only after that, or the lateinit
     * access throws.
     */
    private lateinit var rootLayout: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        rootLayout = LinearLayout(requireContext())
        rootLayout.orientation = LinearLayout.VERTICAL
        return rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gameStats = requireArguments().getParcelable<GameStatsUI>(ARG_GAME_STATS)!!
        createStatLine(R.string.game_statistics_played, gameStats.playedGames.toString())
        createDecorationLine()
        createStatLine(R.string.game_statistics_won_contract, gameStats.wonContracts.toString())
        gameStats.coinchedContracts?.let {
            createStatLine(R.string.game_statistics_coinched_contract, it.toString())
        }
        // The rate is shown as given with " %" appended, so a victoryRate of 62 is displayed as
        // "62 %".
        createStatLine(R.string.game_statistics_victory_rate, "${gameStats.victoryRate} %")
        createStatLine(R.string.game_statistics_consecutive_victory, gameStats.consecutiveVictories.toString())
        createDecorationLine()
        createStatLine(R.string.game_statistics_capot, gameStats.capotsNumber.toString())
        gameStats.generalNumber?.let {
            createStatLine(R.string.game_statistics_general, gameStats.generalNumber.toString())
        }
        createStatLine(R.string.game_statistics_belote, gameStats.beloteNumber.toString())
    }

    /**
     * Each row is a FrameLayout 30dp high with 16dp side margins, holding two TextViews in the
     * same space. START gravity on the label and END gravity on the value put them at opposite
     * edges, so a long label and a long value can overlap.
     */
    private fun createStatLine(@StringRes statLibelle: Int, value: String) {
        val color = ContextCompat.getColor(requireContext(), R.color.colorPrimaryText)
        val frameLayout = FrameLayout(requireContext())
        frameLayout.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, frameLayout.dpToPx(30)).apply {
            marginStart = frameLayout.dpToPx(16)
            marginEnd = frameLayout.dpToPx(16)
        }
        val libelleTextView = TextView(requireContext())
        libelleTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        libelleTextView.text = getString(statLibelle)
        libelleTextView.setTextColor(color)
        libelleTextView.setTextAppearanceCustom(requireContext(), R.style.AppTheme_TextView_Body)

        val valueTextView = TextView(requireContext())
        valueTextView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        valueTextView.text = value
        valueTextView.setTextColor(color)
        valueTextView.setTextAppearanceCustom(requireContext(), R.style.AppTheme_TextView_Body)

        frameLayout.addView(libelleTextView)
        frameLayout.addView(valueTextView)
        rootLayout.addView(frameLayout)
    }


    private fun createDecorationLine() {
        val divider = View(requireContext())
        // Draws a 1dp line in the neutral500 colour, with 16dp side margins and 8dp of space above
        // it, to separate groups of rows.
        divider.layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, dpToPx(1)).apply {
            marginStart = dpToPx(16)
            marginEnd = dpToPx(16)
            topMargin = dpToPx(8)
        }
        divider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.neutral500))
        rootLayout.addView(divider)
    }


    companion object {
        private const val ARG_GAME_STATS = "ARG_GAME_STATS"
        fun start(gameStats: GameStatsUI): GameStatisticsFragment {
            val fragment = GameStatisticsFragment()
            fragment.arguments = bundleOf(
                ARG_GAME_STATS to gameStats
            )
            return fragment
        }
    }
}
