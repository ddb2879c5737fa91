/*
 * Shows a "get ready" popup before play. It shows the bet, a title chosen from the game status,
 * and fades in a go label and two Lottie flags. After SHOW_DURATION it closes itself and calls the
 * completion listener. One handler carries closeRunnable: onViewCreated posts it, onStop removes
 * it, and onStart reposts it until closeDone records that it has run. A listener set after the
 * runnable fires is never called, because the field starts as a no-op.
 */
package com.seldalin.funbelote.presentation.ui.game.popup

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.presentation.model.ViewGameStatus

class GameReadyFragment : GamePopupFragment(R.layout.fragment_game_ready, false) {

    companion object {
        fun start() = GameReadyFragment()

        private const val SHOW_DURATION = 3_000L
    }

    /**
     * Handler() with no argument binds to the looper of the thread that constructs the fragment.
     */
    private val startHandler = Handler()
    private var onCompletedListener: (() -> Unit) = {}
    private var closeDone = false
    private val closeRunnable = Runnable {
        closeDone = true
        close()
        onCompletedListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gameInfo = gameViewModel.getGameInfo()
        val bet = gameInfo.bet
        val firstDeal = gameViewModel.isFirstDeal()

        // The bet section stays only for a nonzero bet on the first deal. For example, bet 50 on
        // deal one shows "50", while bet 50 on a later deal hides the section.
        if ((bet == 0) or !firstDeal) {
            requireView().findViewById<View>(R.id.group_game_ready_bet).hide()
        } else {
            requireView().findViewById<TextView>(R.id.tv_game_ready_bet_value).text = bet.toString()
        }

        // Each of these three fades ends by starting both flag animations, so each flag gets
        // playAnimation once per finished fade.
        revealGoView(requireView().findViewById(R.id.tv_game_ready_go))
        revealGoView(requireView().findViewById(R.id.lottie_game_ready_flag))
        revealGoView(requireView().findViewById(R.id.lottie_game_ready_flag2))

        // RESUMED and SYNCHRONISATION have their own titles; every other status gets the be-ready
        // text.
        requireView().findViewById<TextView>(R.id.tv_dialog_game_ready_title).text = when (gameViewModel.getGameStatus()) {
            ViewGameStatus.RESUMED -> getString(R.string.game_resumed)
            ViewGameStatus.SYNCHRONISATION -> getString(R.string.game_synchronisation)
            else -> getString(R.string.game_be_ready)
        }

        // If the fragment stops before 3 000 ms, onStop drops this callback and onStart posts it
        // again.
        startHandler.postDelayed(closeRunnable, SHOW_DURATION)
    }

    /**
     * On first display onStart follows onViewCreated, so this reposts and the 3 000 ms count runs
     * from onStart.
     */
    override fun onStart() {
        super.onStart()
        if (view != null && !closeDone) {
            startHandler.removeCallbacks(closeRunnable)
            startHandler.postDelayed(closeRunnable, SHOW_DURATION)
        }
    }

    /**
     * Fades from invisible to opaque over 500 ms after a 1 000 ms delay, so the view is fully
     * shown at 1 500 ms, before the 3 000 ms close.
     */
    private fun revealGoView(goView: View) {
        goView.alpha = 0f
        goView.animate()
            .setInterpolator(LinearInterpolator())
            .alpha(1f)
            .setDuration(500)
            .setStartDelay(1_000)
            .withEndAction {
                // The view may already be gone when the animation ends
                view?.findViewById<LottieAnimationView>(R.id.lottie_game_ready_flag)?.playAnimation()
                view?.findViewById<LottieAnimationView>(R.id.lottie_game_ready_flag2)?.playAnimation()
            }
            .start()
    }

    fun setOnCompletedListener(listener: () -> Unit) {
        this.onCompletedListener = listener
    }

    override fun onStop() {
        super.onStop()
        // Passing null removes every pending callback on this handler, including closeRunnable.
        startHandler.removeCallbacksAndMessages(null)
    }
}
