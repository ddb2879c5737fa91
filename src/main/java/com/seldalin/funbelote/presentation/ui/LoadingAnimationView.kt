/*
 * Loading overlay made of an optional translucent black background, read from the first styleable
 * attribute, and a centered 200x100dp Lottie animation that loops without end. A touch listener
 * consumes every touch that reaches the overlay.
 */
package com.seldalin.funbelote.presentation.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx

class LoadingAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.LoadingAnimationView, 0, 0)

        try {
            val applyBackground = typedArray.getBoolean(0, false)
            if(applyBackground)
                // Alpha 100 out of 255 gives a partly see-through black that dims whatever lies
                // beneath.
                setBackgroundColor(Color.argb(100, 0, 0, 0))
        } finally {
            typedArray.recycle()
        }

        val lottieView = LottieAnimationView(context).apply {
            setAnimation(R.raw.loading)
            repeatCount = LottieDrawable.INFINITE
            playAnimation()

            layoutParams = LayoutParams(
                dpToPx(200),
                dpToPx(100)
            ).apply {
                gravity = Gravity.CENTER
            }
        }

        addView(lottieView)

        // Returning true marks each touch as handled, so it is not passed on to views behind the
        // overlay.
        setOnTouchListener{ _, _ -> true }
    }
}
