/*
 * A two-option indicator driven by a MotionLayout. The constructor fills both labels from XML
 * attributes and registers a transition listener. Whenever a transition completes, the listener
 * reports true to the stored callback if the layout rests at the start state, and false otherwise.
 * indicatorSelected moves the layout to start or end from code. Separate setters show counts on
 * badges next to the first and second labels.
 */
package com.seldalin.funbelote.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.show
import kotlinx.android.synthetic.main.view_pager_indicator.view.*

class PagerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // The default is a no-op, so completions that happen before a callback is set are simply
    // ignored.
    private var onIndicatorTrigger: ((Boolean) -> Unit) = {}
    init {
        inflate(context, R.layout.view_pager_indicator, this)
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.PagerIndicatorView, 0, 0
        ).apply {
            try {
                tv_pager_indicator_first.text = getText(R.styleable.PagerIndicatorView_firstText)
                tv_pager_indicator_second.text = getText(R.styleable.PagerIndicatorView_secondText)
            } finally {
                recycle()
            }
        }
        motion_pager_indicator.addTransitionListener(object : MotionLayout.TransitionListener{
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Any completed state other than pager_indicator_start is reported as false.
                if (currentId == R.id.pager_indicator_start) {
                    onIndicatorTrigger.invoke(true)
                } else {
                    onIndicatorTrigger.invoke(false)
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }

        })
    }

    // Here true maps to the start state and false to the end state, the same mapping the callback
    // uses.
    fun indicatorSelected(isGlobalSelected: Boolean) {
        if (isGlobalSelected) {
            motion_pager_indicator.transitionToStart()
        } else {
            motion_pager_indicator.transitionToEnd()
        }
    }

    // Only one callback is held at a time. Each call replaces the previous one.
    fun setOnIndicatorTrigger(onIndicatorTrigger: (Boolean) -> Unit) {
        this.onIndicatorTrigger = onIndicatorTrigger
    }

    // Only positive counts show the badge. For example, 3 shows "3", while 0 or -1 hides it.
    fun setGlobalBadge(badge: Int) {
        if (badge > 0) {
            tv_pager_indicator_badge_first.show()
            tv_pager_indicator_badge_first.text = badge.toString()
        } else {
            tv_pager_indicator_badge_first.hide()
        }
    }

    // The second badge follows the same rule as the first: it is visible only for counts above
    // zero.
    fun setFriendsBadge(badge: Int) {
        if (badge > 0) {
            tv_pager_indicator_badge_second.show()
            tv_pager_indicator_badge_second.text = badge.toString()
        } else {
            tv_pager_indicator_badge_second.hide()
        }
    }
}
