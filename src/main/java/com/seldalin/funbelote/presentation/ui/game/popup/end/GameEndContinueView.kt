/*
 * Shows an end-of-game prompt that moves on by itself after ten seconds unless the player acts
 * first. startContinueTimer starts a 10 s countdown that rewrites the remaining seconds once per
 * second and calls onContinue when it finishes. The continue button and the underlined quit link
 * each cancel the countdown before running their own callback, so the timer cannot also fire
 * onContinue. Detaching the view cancels the countdown too, which stops the callback from running
 * after the prompt is removed.
 */
package com.seldalin.funbelote.presentation.ui.game.popup.end

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.findNavController
import com.seldalin.funbelote.R
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.game.GameFragmentDirections
import com.seldalin.funbelote.underline

class GameEndContinueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    private var continueCountDown: CountDownTimer? = null

    init {
        inflate(context, R.layout.view_game_end_continue, this)
        findViewById<TextView>(R.id.tv_game_end_continue_quit).underline()
        alpha = 0.0F
    }

    fun startContinueTimer(onContinue: () -> Unit, onQuit: () -> Unit, gameId: Long) {
        continueCountDown = object: CountDownTimer(10000, 1000) {

            override fun onFinish() {
                onContinue()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates the remaining time, so 4600 ms left shows as "4".
                val textCountdown = context.getString(R.string.common_remaining_seconds, (millisUntilFinished / 1000).toString())
                findViewById<TextView>(R.id.tv_game_end_continue_start).text = textCountdown
            }
        }
        continueCountDown?.start()

        findViewById<MediumButtonView>(R.id.bt_game_end_continue).setOnClickListener {
            continueCountDown?.cancel()
            onContinue()
        }

        findViewById<TextView>(R.id.tv_game_end_continue_quit).setOnClickListener {
            continueCountDown?.cancel()
            onQuit()
        }

        // This listener does not touch the countdown, so it keeps running during the navigation
        // until this view is detached.
        findViewById<MediumButtonView>(R.id.bt_game_end_continue_comparison).setOnClickListener {
            findNavController().navigateSafe(GameFragmentDirections.actionGameFragmentToGameDealComparisonFragment(gameId))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        continueCountDown?.cancel()
    }
}
