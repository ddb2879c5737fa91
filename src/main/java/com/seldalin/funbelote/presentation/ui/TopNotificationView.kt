/*
 * Shows a green banner that slides down from above its own top edge, stays in place, then slides
 * back up and hides itself. showNotification sets the text and starts the enter animation. It then
 * schedules the exit animation on a Handler, and that exit animation calls hide() when it ends.
 * onSizeChanged keeps the view parked at minus its height whenever its size changes. The timer
 * shared through notificationHandler is cleared on each new call and on detach, so only the latest
 * notification's exit is ever pending.
 */
package com.seldalin.funbelote.presentation.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.setTextAppearanceCustom
import com.seldalin.funbelote.show

/**
 * View notification using animation
 */
class TopNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created once in init and reused for every notification; only its text changes between calls.
     */
    private val textView: TextView
    /**
     * Bound to the looper of the thread that constructs the view, so the delayed exit runs on that
     * same thread.
     */
    private val notificationHandler = Handler()

    companion object {
        // Time the banner stays fully visible after the enter animation has finished.
        private const val NOTIFICATION_DURATION = 2000L
        private const val NOTIFICATION_ANIMATION_DURATION = 500L
    }

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.green500))
        textView = createTextView()
        addView(textView)
    }

    fun showNotification(text: String) {
        show()
        textView.text = text

        // Animates y from minus the current height up to 0. With a height of 120 px, y goes from
        // -120 to 0 over 500 ms, sliding the banner into place from above.
        val enterAnimator = ValueAnimator.ofFloat(-height.toFloat(), 0f).apply {
            duration = NOTIFICATION_ANIMATION_DURATION
            addUpdateListener { animation ->
                val value: Float = animation.animatedValue as Float
                y = value
            }
        }
        enterAnimator.start()
        // Drops any exit still pending from an earlier call, so a quick second notification
        // restarts the full display time instead of being hidden early.
        notificationHandler.removeCallbacksAndMessages(null)
        // The delay is 2000 + 500 = 2500 ms: 500 ms for the enter slide, then 2000 ms fully shown
        // before the exit begins.
        notificationHandler.postDelayed(
            {
                // Reads height when the exit starts, not when it was scheduled, and slides y from
                // 0 back to minus that height.
                val exitAnimator = ValueAnimator.ofFloat(0f, -height.toFloat()).apply {
                    duration = NOTIFICATION_ANIMATION_DURATION
                    addUpdateListener { animation ->
                        val value: Float = animation.animatedValue as Float
                        y = value
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animator: Animator) {
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            // Runs only once the slide-out has fully completed, so the banner
                            // stays visible for the whole upward movement.
                            hide()
                        }

                        override fun onAnimationCancel(animator: Animator) {
                        }

                        override fun onAnimationStart(animator: Animator) {
                        }

                    })
                }
                exitAnimator.start()

            }, NOTIFICATION_DURATION + NOTIFICATION_ANIMATION_DURATION
        )
    }

    override fun onDetachedFromWindow() {
        // Cancels a pending exit so it cannot run on a view that has left the window.
        notificationHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Parks the banner fully above its top edge whenever its height changes, so it stays out
        // of sight until showNotification animates it in.
        y = -h.toFloat()
    }

    private fun createTextView() = TextView(context).apply {
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        setTextAppearanceCustom(context, R.style.AppTheme_TextView_Body)
        setTextColor(Color.WHITE)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            // Together with bottom gravity, this keeps the text 8 dp above the banner's lower
            // edge.
            bottomMargin = dpToPx(8)
        }
    }

}
