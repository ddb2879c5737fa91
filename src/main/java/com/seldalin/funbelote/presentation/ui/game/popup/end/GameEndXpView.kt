/*
 * Shows the end-of-game result with the XP gained and an animated XP bar. showEndXp works out the
 * gain and sizes the bar for the previous and the current XP as a share of the track width.
 * progressXpAnimation then grows the bar. On a level-up the bar first fills completely, the level
 * badge switches, and the bar grows again from the minimum width. Unlike the other end panels,
 * this view does not start transparent.
 */
package com.seldalin.funbelote.presentation.ui.game.popup.end

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.XpProgressionUI
import com.seldalin.funbelote.presentation.ui.avatar.PlayerLevelView
import com.seldalin.funbelote.presentation.ui.game.decoration.BubbleView
import com.seldalin.funbelote.show
import kotlin.math.max
import kotlin.math.min

class GameEndXpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Smallest bar width in pixels, so an almost empty bar still shows.
         */
        private const val MINIMUM_PROGRESS_SIZE = 40
    }

    init {
        inflate(context, R.layout.view_game_end_xp, this)
    }

    fun showEndXp(userXpProgress: XpProgressionUI, scoreNS: Int, scoreEW: Int, isUserWinner: Boolean) {

        // Set Visible
        val xpProgress = findViewById<View>(R.id.view_game_end_xp_progress)
        xpProgress.show()

        // Set Win/Lose
        if (isUserWinner) {
            findViewById<TextView>(R.id.tv_game_end_title).text = context.getString(R.string.game_result_win)
        } else {
            findViewById<TextView>(R.id.tv_game_end_title).text = context.getString(R.string.game_result_lose)
        }

        // Set Score
        findViewById<TextView>(R.id.tv_game_end_score).text = context.getString(R.string.game_result_score, scoreNS.toString(), scoreEW.toString())

        // Set Bubble Animation
        val xpToAdd = if (userXpProgress.currentXp.level == userXpProgress.previousXp.level) {
            // Within one level the gain is the XP difference. Across a level-up it is what was
            // left to the old goal plus the XP in the new level, e.g. 900 of 1000, then 150, gives
            // 100 + 150 = 250.
            userXpProgress.currentXp.xp - userXpProgress.previousXp.xp
        } else {
            userXpProgress.previousXp.goal - userXpProgress.previousXp.xp + userXpProgress.currentXp.xp
        }
        findViewById<BubbleView>(R.id.bubble_game_end_coin).showMessage("$xpToAdd XP", null)

        // Set Player Info
        findViewById<PlayerLevelView>(R.id.player_level_game_end_coin).setPlayerLevel(userXpProgress.previousXp.level)

        // XP Progress
        val xpViewWidth = findViewById<View>(R.id.view_game_end_xp).measuredWidth
        // Width is XP over goal scaled to the track and clamped between MINIMUM_PROGRESS_SIZE and
        // the full track, e.g. 250 of 1000 on an 800 px track gives 200. If the track has not been
        // measured yet, measuredWidth is 0 and both widths fall to the minimum.
        val playerProgressPreviousWidth = max(
            MINIMUM_PROGRESS_SIZE,
            min((userXpProgress.previousXp.xp * xpViewWidth) / userXpProgress.previousXp.goal,
                xpViewWidth)
        )
        val playerProgressCurrentWidth = max(
            MINIMUM_PROGRESS_SIZE,
            min((userXpProgress.currentXp.xp * xpViewWidth) / userXpProgress.currentXp.goal,
                xpViewWidth)
        )

        // Init width progression with Previous value
        val xpProgressLayoutParam = xpProgress.layoutParams
        // The bar is set to the previous width first, so the animation starts from the old
        // progress.
        xpProgressLayoutParam.width = playerProgressPreviousWidth
        xpProgress.layoutParams = xpProgressLayoutParam

        // Start progression animation depending if there is a level up or not
        if (userXpProgress.previousXp.level == userXpProgress.currentXp.level) {
            progressXpAnimation(playerProgressPreviousWidth, playerProgressCurrentWidth)
        } else {
            // On a level-up the bar fills to the full track. Its completion callback then switches
            // the badge to the new level and animates again from the minimum width to the current
            // width.
            progressXpAnimation(playerProgressPreviousWidth, xpViewWidth,  {
                findViewById<PlayerLevelView>(R.id.player_level_game_end_coin).setPlayerLevel(userXpProgress.currentXp.level, true)
                progressXpAnimation(MINIMUM_PROGRESS_SIZE,
                    playerProgressCurrentWidth)
            })
        }
    }

    /**
     * Each call waits 500 ms and then runs for 500 ms, so a level-up sequence takes about two
     * seconds. onCompleted runs from onAnimationEnd, which Android also calls after a cancel.
     */
    private fun progressXpAnimation(animationFrom: Int, animationTo: Int, onCompleted: (() -> Unit)? = null) {
        val animator = ValueAnimator.ofInt(animationFrom, animationTo)
        animator.startDelay = 500
        animator.duration = 500
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                onCompleted?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            // The layout params are fetched and reassigned on every frame, because reassigning
            // them is what makes the view lay out again with the new width.
            val layoutParams: ViewGroup.LayoutParams = findViewById<View>(R.id.view_game_end_xp_progress).layoutParams
            layoutParams.width = value
            findViewById<View>(R.id.view_game_end_xp_progress).layoutParams = layoutParams
        }
        animator.start()
    }
}
