/*
 * Two-option toggle between belote and coinche built on a MotionLayout whose two end states stand
 * for the modes. Taps on either label, and toggleGameMode, animate to a state. The transition
 * listener then passes the mode to onToggled only when it differs from the last recorded one.
 * Delayed toggles run through a main-thread handler whose pending work is dropped on detach.
 */
package com.seldalin.funbelote.presentation.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import com.seldalin.funbelote.R
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.show

class GameModeToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Main-looper handler for toggleGameMode's delayed transitions; its queue is cleared in
     * onDetachedFromWindow.
     */
    private val toggleHandler = Handler(Looper.getMainLooper())

    /**
     * Null until a first transition completes; while null, a completion records the mode without
     * calling onToggled.
     */
    private var lastGameMode: GameMode? = null
    private var onToggled: (GameMode) -> Unit = {}

    private val transitionListener = object : MotionLayout.TransitionListener {
        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        }

        override fun onTransitionChange(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
            progress: Float
        ) {
        }

        // The first completed transition only records the mode without notifying.
        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            // Completions of any other state id are ignored.
            when (currentId) {
                R.id.game_mode_toggle_belote -> {
                    if (lastGameMode != null && lastGameMode != GameMode.BELOTE) {
                        onToggled(GameMode.BELOTE)
                    }
                    lastGameMode = GameMode.BELOTE
                }
                R.id.game_mode_toggle_coinche -> {
                    if (lastGameMode != null && lastGameMode != GameMode.COINCHE) {
                        onToggled(GameMode.COINCHE)
                    }
                    lastGameMode = GameMode.COINCHE
                }
            }
        }

        override fun onTransitionTrigger(
            motionLayout: MotionLayout?,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) {
        }
    }

    init {
        inflate(context, R.layout.view_game_mode_toggle, this)
        findViewById<MotionLayout>(R.id.ml_view_game_mode_toggle).setTransitionListener(transitionListener)

        findViewById<TextView>(R.id.tv_view_game_mode_toggle_coinche).setOnClickListener {
            findViewById<MotionLayout>(R.id.ml_view_game_mode_toggle).transitionToState(R.id.game_mode_toggle_coinche)
        }
        findViewById<TextView>(R.id.tv_view_game_mode_toggle_belote).setOnClickListener {
            findViewById<MotionLayout>(R.id.ml_view_game_mode_toggle).transitionToState(R.id.game_mode_toggle_belote)
        }
    }


    fun toggleGameMode(gameMode: GameMode) {
        // Waits 200 ms before starting the transition.
        toggleHandler.postDelayed({
            if (gameMode == GameMode.COINCHE) {
                findViewById<MotionLayout>(R.id.ml_view_game_mode_toggle).transitionToState(R.id.game_mode_toggle_coinche)
            } else {
                findViewById<MotionLayout>(R.id.ml_view_game_mode_toggle).transitionToState(R.id.game_mode_toggle_belote)
                // Recording BELOTE before the transition completes makes that completion see no
                // change, so onToggled is not called. The coinche branch leaves the recorded mode
                // as it is, so its completion notifies only if another mode was already recorded.
                lastGameMode = GameMode.BELOTE
            }
        }, 200)
    }

    fun setOnToggled(onToggled: (GameMode) -> Unit) {
        this.onToggled = onToggled
    }

    /**
     * A count of zero or less hides that badge; a positive count shows it with the number.
     */
    fun setBadges(beloteBadge: Int, coincheBadge: Int) {
        if (beloteBadge > 0) {
            findViewById<TextView>(R.id.tv_game_mode_toggle_belote_badge).show()
            findViewById<TextView>(R.id.tv_game_mode_toggle_belote_badge).text = beloteBadge.toString()
        } else {
            findViewById<TextView>(R.id.tv_game_mode_toggle_belote_badge).hide()
        }
        if (coincheBadge > 0) {
            findViewById<TextView>(R.id.tv_game_mode_toggle_coinche_badge).show()
            findViewById<TextView>(R.id.tv_game_mode_toggle_coinche_badge).text = coincheBadge.toString()
        } else {
            findViewById<TextView>(R.id.tv_game_mode_toggle_coinche_badge).hide()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending delayed toggle so it does not run after the view leaves the window.
        toggleHandler.removeCallbacksAndMessages(null)
    }
}
