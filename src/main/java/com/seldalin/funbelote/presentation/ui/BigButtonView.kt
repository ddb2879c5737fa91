/*
 * Inflates a large menu button whose title and Lottie animation are read from XML attributes, then
 * plays a scale effect on touch. The touch listener also gates clicks: when setEnable(false) has
 * been called it consumes every event, so no click reaches the listener. playAnimation and
 * enableBadge act on child views of the inflated layout, which must exist before they are called.
 */
package com.seldalin.funbelote.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.show

class BigButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val title : CharSequence
    private val anim : Int
    private var isViewClickable = true

    init {
        inflate(context, R.layout.view_big_button, this)

        // The typed array must be recycled, hence the finally block, even if a read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.BigButtonView, 0, 0).apply {
            try {
                title = getText(R.styleable.BigButtonView_bigButtonTitle)
                // 0 is the fallback when the anim attribute is absent.
                anim = getResourceId(R.styleable.BigButtonView_anim, 0)

            } finally {
                recycle()
            }
        }

        findViewById<TextView>(R.id.tv_home_button_title).text = title

        // The layout preview skips loading the Lottie animation.
        if (!isInEditMode) {
            findViewById<LottieAnimationView>(R.id.lottie_home_button).setAnimation(anim)
        }

        setOnTouchListener { it, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                startAnimation(AnimationUtils.loadAnimation(context, R.anim.clic_effect))
            } else if(event.action == MotionEvent.ACTION_DOWN) {
                performClick()
            }
            // Returning true consumes the touch so onTouchEvent never sees it and no click fires;
            // returning false lets normal click handling proceed.
            !isViewClickable
        }
    }

    fun playAnimation() {
        findViewById<LottieAnimationView>(R.id.lottie_home_button).playAnimation()
    }

    /**
     * Reveals the badge and shows the number as plain digits; no method in this class hides it
     * again.
     */
    fun enableBadge(number: Int) {
        findViewById<View>(R.id.view_big_button_badge).show()
        findViewById<TextView>(R.id.tv_big_button_badge).text = number.toString()
    }

    /**
     * Disabled buttons are drawn at half opacity, and the flag makes the touch listener swallow
     * events.
     */
    fun setEnable(enable: Boolean) {
        alpha = if (enable) {
            1f
        } else {
            0.5f
        }
        isViewClickable = enable
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }
}
