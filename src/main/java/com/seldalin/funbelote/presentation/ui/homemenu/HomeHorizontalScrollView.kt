/*
 * Horizontal scroller that snaps to whole items and tracks which one is active. setFeatureItems
 * places the item views in one horizontal LinearLayout and stores them. Touch events then go both
 * to the scroll view and to a GestureDetector: a fling steps one item left or right, and any other
 * release snaps to the nearest item. Both paths write activeFeature, call updateActiveItem and
 * scroll so the chosen item is centred. Touch handling expects setFeatureItems to have supplied at
 * least one item first.
 */
package com.seldalin.funbelote.presentation.ui.homemenu

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.core.view.GestureDetectorCompat

import kotlin.math.abs

class HomeHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HorizontalScrollView(context, attrs, defStyleAttr)  {

    /**
     * Index into items of the current item, written by the fling and release paths and read by
     * getActiveItem.
     */
    private var activeFeature: Int = 0
    private val gestureDetector: GestureDetectorCompat = GestureDetectorCompat(context, MyGestureDetector())
    private var items: List<HomeMenuStyle> = listOf()

    override fun onTouchEvent(m: MotionEvent?): Boolean {
        if (gestureDetector.onTouchEvent(m)) {
            return true
        } else if (m?.action == MotionEvent.ACTION_UP || m?.action == MotionEvent.ACTION_CANCEL) {
            // Snap to the item closest to the current scroll position
            val scrollX = scrollX
            val featureWidth = items[0].width
            // Rounds to the nearest item, taking every item to be as wide as the first. With width
            // 300, scrollX 440 gives 590/300 = 1 and scrollX 460 gives 610/300 = 2.
            activeFeature = (scrollX + (featureWidth / 2)) / featureWidth
            updateActiveItem(activeFeature)
            val scrollTo = items[activeFeature]
            // Centres the item in the view: with item x 300, item width 300 and view width 500, it
            // scrolls to 300 - 100 + paddingLeft.
            this.smoothScrollTo((scrollTo.x - ((measuredWidth) - scrollTo.width) / 2 + paddingLeft).toInt(), 0)

            return true
        }
        return super.onTouchEvent(m)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Feeding intercepted events as well lets flings that start over a child item reach the
        // detector. The interception decision itself is left to the superclass.
        gestureDetector.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    inner class MyGestureDetector : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // A leftward finger move of more than 5 px at over 300 px/s horizontal speed steps to
            // the next item, clamped at the last one.
            if (e1.x - e2.x > SWIPE_MIN_DISTANCE && abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                activeFeature =
                    if (activeFeature < items.size - 1) activeFeature + 1 else items.size - 1
                val scrollTo = items[activeFeature]
                updateActiveItem(activeFeature)
                val scrollPosition = scrollTo.x - ((measuredWidth) - scrollTo.width) / 2 + paddingLeft
                smoothScrollTo(scrollPosition.toInt(), 0)

                return true
            } else if (e2.x - e1.x > SWIPE_MIN_DISTANCE && abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                activeFeature = if (activeFeature > 0) activeFeature - 1 else 0
                val scrollTo = items[activeFeature]
                updateActiveItem(activeFeature)
                val scrollPosition = scrollTo.x - ((measuredWidth) - scrollTo.width) / 2 + paddingLeft
                smoothScrollTo(scrollPosition.toInt(), 0)
                return true
            }
            return false
        }

        override fun onDown(e: MotionEvent): Boolean {
            // Returning true makes the detector report ACTION_DOWN as handled. onTouchEvent
            // therefore claims the gesture without passing the down event to the superclass.
            return true
        }
    }

    /**
     * The layouts are added in order to a single horizontal row. A
     * defaultItem out of range is ignored, so activeFeature stays unchanged and no item is marked
     * active.
     */
    fun setFeatureItems(layouts: List<HomeMenuStyle>, defaultItem: Int) {
        val linearLayout = LinearLayout(context)
        linearLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        linearLayout.orientation = LinearLayout.HORIZONTAL
        for (roamingItem in layouts) {
            linearLayout.addView(roamingItem)
        }

        addView(linearLayout)
        items = layouts

        if (defaultItem < layouts.size) {
            activeFeature = defaultItem
            updateActiveItem(defaultItem)
        }
    }

    /**
     * Flags every other item inactive before flagging the chosen one; activeIndex must be within
     * items.
     */
    fun updateActiveItem(activeIndex: Int) {
        items.filterIndexed { index, _ ->  index != activeIndex  }.forEach { feature ->
            feature.setItemActive(false)
        }
        items[activeIndex].setItemActive(true)
    }

    fun getActiveItem(): Int {
        return activeFeature
    }

    companion object {
        private const val SWIPE_MIN_DISTANCE = 5
        private const val SWIPE_THRESHOLD_VELOCITY = 300
    }
}
