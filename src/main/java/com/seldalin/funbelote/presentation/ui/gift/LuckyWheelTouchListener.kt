/*
 * Turns raw touches on a view into two wheel events: a confirmed single tap calls onWheelClicked
 * and a fast swipe calls onWheelLaunched. Subclasses supply both handlers, and this listener
 * passes every touch through a GestureDetector.
 */
package com.seldalin.funbelote.presentation.ui.gift

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import timber.log.Timber

abstract class LuckyWheelTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, GestureListener())

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    abstract fun onWheelLaunched()

    abstract fun onWheelClicked()

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            onWheelClicked()
            return true
        }

        // Returning true for the down event makes onTouch report the gesture as consumed. Without
        // it the view would not get the later events that flings and taps depend on.
        override fun onDown(e: MotionEvent?): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val swipedX = e2.rawX - e1.rawX
            val swipedY = e2.rawY - e1.rawY
            Timber.d("Velocity x => $velocityX and y $velocityY")

            // The swipe must move more than 100 px right or down and be faster than 800 px/s on
            // some axis. A left swipe of -300 px with 20 px down fails the distance test and
            // returns false.
            if ((swipedX > 100 || swipedY > 100) && (Math.abs(velocityX) > MINIMUM_VELOCITY_TO_LAUNCH || Math.abs(velocityY) > MINIMUM_VELOCITY_TO_LAUNCH)) {
                onWheelLaunched()
            } else {
                return false
            }
            return true
        }
    }

    companion object {
        private const val MINIMUM_VELOCITY_TO_LAUNCH = 800
    }
}
