/*
 * Shows the total wins and losses against one opponent, with a paged list of challenge results
 * below them. The totals and the opponent id come from the arguments written by start(). The list
 * comes from ChallengeStatisticsViewModel: its LiveData feeds the adapter, and the scroll listener
 * asks the view model for the next page whenever it reports that the bottom was reached.
 */
package com.seldalin.funbelote.presentation.ui.profile

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.ChallengeStatsUI
import com.seldalin.funbelote.presentation.ui.EndlessRecyclerViewScrollListener

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChallengeStatisticsFragment : Fragment(R.layout.fragment_challenge_statistics) {

    private val challengeStatisticsViewModel: ChallengeStatisticsViewModel by viewModel()
    private val challengeStatisticsAdapter = ChallengeStatisticsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both arguments must be set through start(). requireArguments throws if there are none,
        // and the !! fails if the stats parcelable is missing.
        val opponentId = requireArguments().getLong(ARG_OPPONENT_ID)
        val challengeStats = requireArguments().getParcelable<ChallengeStatsUI>(ARG_CHALLENGE_STATS)!!

        val layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_challenge_statistics).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_challenge_statistics).adapter = challengeStatisticsAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_challenge_statistics)
            .addOnScrollListener(object :
                EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMoreBottom(
                    page: Int,
                    totalItemsCount: Int,
                    view: RecyclerView
                ) {
                    // The page and count passed in by the listener are not used. Passing false
                    // makes the view model move its own offset forward by one page.
                    challengeStatisticsViewModel.getChallengeStat(opponentId, false)
                }
            })

        // The header totals come only from the argument and do not change as more pages load.
        requireView().findViewById<TextView>(R.id.tv_challenge_statistics_win_value).text = challengeStats.victories.toString()
        requireView().findViewById<TextView>(R.id.tv_challenge_statistics_lose_value).text = challengeStats.defeats.toString()

        challengeStatisticsViewModel.challengeStatsLiveData.observe(viewLifecycleOwner) { challengeStat ->
            challengeStatisticsAdapter.updateItemsWithDiff(challengeStat)
        }

        // This call comes after the observer is registered. The reload resets the view model's
        // paging to offset 0, so a recreated view starts again from the first page.
        challengeStatisticsViewModel.getChallengeStat(opponentId, true)
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here to let
        // the RecyclerView be released.
        requireView().findViewById<RecyclerView>(R.id.rv_challenge_statistics).adapter = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_CHALLENGE_STATS = "ARG_CHALLENGE_STATS"
        private const val ARG_OPPONENT_ID = "ARG_OPPONENT_ID"
        fun start(challengeStats: ChallengeStatsUI, opponentId: Long): ChallengeStatisticsFragment {
            val fragment = ChallengeStatisticsFragment()
            fragment.arguments = bundleOf(
                ARG_CHALLENGE_STATS to challengeStats,
                ARG_OPPONENT_ID to opponentId
            )
            return fragment
        }
    }
}
