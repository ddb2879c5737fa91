/*
 * Shows a deal result for three seconds and then closes. onViewCreated picks the message and its
 * text size from the deal status and from whether the declarer is on the user's team. It then
 * turns that flag into "did the user's team win" to choose the win or lose image, and shows the
 * user's side score. closeRunnable runs the callback registered with setOnCompleted and closes,
 * while onStart and onStop cancel and repost it around lifecycle pauses.
 */
package com.seldalin.funbelote.presentation.ui.game.popup

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.DealEndStatusUI
import com.seldalin.funbelote.presentation.model.EventDealEndUI
import com.seldalin.funbelote.presentation.model.GameTypeUI
import com.seldalin.funbelote.presentation.model.PlayerPositionUI

class GameDealEndFragment : GamePopupFragment(R.layout.fragment_game_deal_end, false) {

    companion object {
        private const val ARGS_DEAL_END = "ARGS_DEAL_END"

        fun start(eventDealEnd: EventDealEndUI): GameDealEndFragment {
            val gameDealEndFragment = GameDealEndFragment()
            gameDealEndFragment.arguments = bundleOf(
                ARGS_DEAL_END to eventDealEnd
            )
            return gameDealEndFragment
        }
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the fragment,
     * so the delayed close runs on that thread.
     */
    private val closeHandler = Handler()
    /**
     * Defaults to a no-op; setOnCompleted must be called before the three-second delay ends for
     * the callback to run.
     */
    private var onCompleted: () -> Unit = { }
    /**
     * Tells onStart whether a close still has to happen, so a restart after the runnable has fired
     * does not post it again.
     */
    private var closePending = false
    /**
     * Clears the pending flag before calling the callback and closing, so onStart will not repost
     * it.
     */
    private val closeRunnable = Runnable {
        closePending = false
        onCompleted()
        close()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dealEnd = requireArguments().getParcelable<EventDealEndUI>(ARGS_DEAL_END) !!
        // Starts as "declarer is on the user's team"; the status branches below reuse the variable
        // to mean "user's team won the deal".
        val declarer = gameViewModel.getDeclarer() !!
        var userTeamWin = declarer.isUserTeamPosition(gameViewModel.getUserPosition())

        // The message and size follow the declarer's side (30 for us, 22 for them). Failed, dedans
        // and capot-failed outcomes then invert the flag because the defenders win. For example,
        // an opponent declarer with CONTRACT_FAILED shows the "them" text at 22 and ends with the
        // win image.
        when (dealEnd.status) {
            DealEndStatusUI.CONTRACT_SUCCESS -> {
                requireView().findViewById<TextView>(R.id.tv_game_deal_end).text =
                    getString(
                        if (userTeamWin) R.string.contract_success_us else R.string.contract_success_them
                    )
                requireView().findViewById<TextView>(R.id.tv_game_deal_end).textSize =
                    if (userTeamWin) 30.0f else 22.0f
            }
            DealEndStatusUI.CONTRACT_FAILED -> {
                requireView().findViewById<TextView>(R.id.tv_game_deal_end).text =
                    getString(if (userTeamWin) R.string.contract_failed_us else R.string.contract_failed_them)
                requireView().findViewById<TextView>(R.id.tv_game_deal_end).textSize =
                    if (userTeamWin) 30.0f else 22.0f
                userTeamWin = ! userTeamWin
            }
            DealEndStatusUI.DEDANS -> {
                requireView().findViewById<TextView>(R.id.tv_game_deal_end).text =
                    getString(if (userTeamWin) R.string.contract_dedans_us else R.string.contract_dedans_them)
                requireView().findViewById<TextView>(R.id.tv_game_deal_end).textSize =
                    if (userTeamWin) 30.0f else 22.0f
                userTeamWin = ! userTeamWin
            }
            // Ties use a neutral message in tournament and challenge games and a side-specific one
            // otherwise. They are always shown at 22 and treated as a win for the image.
            DealEndStatusUI.EX_AEQUO -> {
                if ((gameViewModel.getGameType() == GameTypeUI.TOURNAMENT) ||
                    (gameViewModel.getGameType() == GameTypeUI.CHALLENGE)) {
                    requireView().findViewById<TextView>(R.id.tv_game_deal_end).text =
                        getString(R.string.contract_ex_aequo)
                }
                else {
                    requireView().findViewById<TextView>(R.id.tv_game_deal_end).text =
                        getString(
                            if (userTeamWin) R.string.contract_ex_aequo_us else R.string.contract_ex_aequo_them
                        )
                }
                requireView().findViewById<TextView>(R.id.tv_game_deal_end).textSize = 22.0f
                userTeamWin = true
            }
            DealEndStatusUI.CAPOT_SUCCESS -> {
                requireView().findViewById<TextView>(R.id.tv_game_deal_end).text =
                    getString(
                        if (userTeamWin) R.string.contract_capot_success_us else R.string.contract_capot_success_them
                    )
                requireView().findViewById<TextView>(R.id.tv_game_deal_end).textSize =
                    if (userTeamWin) 30.0f else 22.0f
            }
            DealEndStatusUI.CAPOT_FAILED -> {
                requireView().findViewById<TextView>(R.id.tv_game_deal_end).text =
                    getString(
                        if (userTeamWin) R.string.contract_capot_failed_us else R.string.contract_capot_failed_them
                    )
                requireView().findViewById<TextView>(R.id.tv_game_deal_end).textSize =
                    if (userTeamWin) 30.0f else 22.0f
                userTeamWin = ! userTeamWin
            }
            else -> userTeamWin = false
        }

        // Set final image
        if (userTeamWin) {
            requireView().findViewById<ImageView>(R.id.iv_game_deal_end)
                .setImageResource(R.drawable.image_win1)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_game_deal_end)
                .setImageResource(R.drawable.image_lose1)
        }
        // North and South form one side and read scoreSN; any other user position reads scoreEW.
        if ((gameViewModel.getUserPosition() == PlayerPositionUI.NORTH) ||
            (gameViewModel.getUserPosition() == PlayerPositionUI.SOUTH)) {
        requireView().findViewById<TextView>(R.id.tv_game_deal_end_points)
            .text = getString(R.string.game_points, dealEnd.scoreSN.toString())
        }
        else {
            requireView().findViewById<TextView>(R.id.tv_game_deal_end_points)
                .text = getString(R.string.game_points, dealEnd.scoreEW.toString())
        }
        // On first display onStart runs after this, so the post here is cancelled and reposted
        // there; the popup still closes three seconds after start.
        closePending = true
        closeHandler.postDelayed(closeRunnable, 3000)
    }

    fun setOnCompleted(onCompleted: () -> Unit) {
        this.onCompleted = onCompleted
    }

    override fun onStart() {
        super.onStart()
        if (closePending) {
            closeHandler.removeCallbacks(closeRunnable)
            // Restarts the full three seconds rather than resuming the time left before the stop.
            closeHandler.postDelayed(closeRunnable, 3000)
        }
    }

    override fun onStop() {
        super.onStop()
        // If the fragment stops within the three seconds, the pending close is posted again
        // when it starts.
        closeHandler.removeCallbacksAndMessages(null)
    }
}
