/*
 * Shows a deal-by-deal score comparison between the current user and the opponent from
 * PlayerUI.getFakeLancelot(). onViewCreated sets up the list, the header avatars and the names. It
 * then subscribes to the view model's deal history before asking for it, so every emission
 * refreshes both the list and the totals. updateGlobalScore adds up each side's scores and marks
 * the winner, or both sides on a tie. Tapping a deal opens its replay as a TRAINING game, with
 * args.gameId used for both sides.
 */
package com.seldalin.funbelote.presentation.ui.game.popup.end.comparison

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldalin.funbelote.R
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.presentation.model.DealHistoryCell
import com.seldalin.funbelote.presentation.model.GameTypeUI
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.ui.challenge.history.game.DealComparisonAdapter
import com.seldalin.funbelote.setImageResource
import kotlinx.android.synthetic.main.fragment_game_deal_comparison.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class GameDealComparisonFragment : Fragment(R.layout.fragment_game_deal_comparison) {

    /**
     * Resolved on first access in onViewCreated; NONE skips locking because it is only touched
     * from main-thread UI callbacks here.
     */
    private val gameDealComparisonViewModel: GameDealComparisonViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }

    private val gameDealComparisonAdapter = DealComparisonAdapter()

    /**
     * Parsed through GameDealComparisonFragmentArgs.fromBundle on first access, which throws if
     * gameId is absent.
     */
    private val args: GameDealComparisonFragmentArgs by navArgs()

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both players are fetched once, and the same instances feed the header and every replay
        // navigation below.
        val fakeLancelot = PlayerUI.getFakeLancelot()
        val user = gameDealComparisonViewModel.getUser()

        rv_deal_comparison.layoutManager = LinearLayoutManager(requireContext())
        rv_deal_comparison.adapter = gameDealComparisonAdapter
        rv_deal_comparison.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        back_bt_game_deal_comparison.setOnClickListener {
            findNavController().popBackStack()
        }

        avatar_deal_comparison_player.setPlayerLevel(user.playerXp.level)
        avatar_deal_comparison_player.setAvatar(user)

        avatar_deal_comparison_opponent.setPlayerLevel(fakeLancelot.playerXp.level)
        avatar_deal_comparison_opponent.setAvatar(fakeLancelot)

        tv_deal_comparison_player.text = user.displayName
        tv_deal_comparison_opponent.text = fakeLancelot.displayName

        // Both gameIdPlayer and gameIdOpponent receive args.gameId, and challengeDetail is null,
        // so the replay compares deals of this one game.
        gameDealComparisonAdapter.setOnClickListener { dealHistoryCell ->
            navigateSafe(
                findNavController(),
                GameDealComparisonFragmentDirections.actionGameDealComparisonFragmentToGameReplayFragment(
                    player = user,
                    opponent = fakeLancelot,
                    dealHistoryCell = dealHistoryCell,
                    challengeDetail = null,
                    gameType = GameTypeUI.TRAINING,
                    gameIdPlayer = args.gameId,
                    gameIdOpponent = args.gameId
                )
            )
        }

        // The observer is bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        // Each list replaces the adapter items and recomputes totals.
        gameDealComparisonViewModel.dealHistoryLiveData.observe(viewLifecycleOwner) { dealHistoryCells ->
            gameDealComparisonAdapter.updateItems(dealHistoryCells)
            updateGlobalScore(dealHistoryCells)
        }

        // Called after the observer is registered, so the resulting history reaches the list and
        // the score header.
        gameDealComparisonViewModel.getDealComparison()
    }

    @SuppressLint("SetTextI18n")
    private fun updateGlobalScore(dealHistory: List<DealHistoryCell>) {
        // A deal with a null history counts as 0. For example, player scores 80, null and 62 sum
        // to 142.
        val playerTotalScore = dealHistory.sumOf { it.playerHistory?.score ?: 0 }
        val opponentTotalScore = dealHistory.sumOf { it.opponentHistory?.score ?: 0 }

        tv_deal_comparison_score_player.text = playerTotalScore.toString()
        tv_deal_comparison_score_opponent.text = opponentTotalScore.toString()

        when {
            playerTotalScore > opponentTotalScore -> {
                iv_deal_comparison_status_player.setImageResource(
                    R.drawable.ic_trophy,
                    R.color.green500
                )
                iv_deal_comparison_status_opponent.setImageResource(
                    R.drawable.ic_thumb_down,
                    R.color.red500
                )

                // Only the winning side's score view gets the winner background; the losing side's
                // background is left untouched.
                tv_deal_comparison_score_player.setBackgroundResource(R.drawable.background_game_score_winner)
            }
            playerTotalScore < opponentTotalScore -> {
                iv_deal_comparison_status_opponent.setImageResource(
                    R.drawable.ic_trophy,
                    R.color.green500
                )
                iv_deal_comparison_status_player.setImageResource(
                    R.drawable.ic_thumb_down,
                    R.color.red500
                )

                tv_deal_comparison_score_opponent.setBackgroundResource(R.drawable.background_game_score_winner)
            }
            // A tie gives both sides a trophy and changes no background. An empty history lands
            // here, because 0 equals 0.
            playerTotalScore == opponentTotalScore -> {
                iv_deal_comparison_status_opponent.setImageResource(
                    R.drawable.ic_trophy,
                    R.color.green500
                )
                iv_deal_comparison_status_player.setImageResource(
                    R.drawable.ic_trophy,
                    R.color.green500
                )
            }
        }
    }

}
