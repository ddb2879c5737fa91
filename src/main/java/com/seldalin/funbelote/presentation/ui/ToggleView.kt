/*
 * Draws a fixed-size switch: a rounded track, a white circle and a close or done icon. A click
 * passes the new state to the callback and then applies it through setIsToggled. setIsToggled
 * changes the track color and icon at once and animates the circle's x over 500 ms. onDraw reads
 * those shared fields on each frame, and onMeasure keeps the view at one fixed size.
 */
package com.seldalin.funbelote.presentation.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx

class ToggleView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var isToggled: Boolean = false
    // Replaced on every state change; nullable because getDrawable may return null.
    private var toggleImage: Drawable?

    private var onToggled: ((Boolean) -> Unit) = { };

    // The callback runs only on user clicks. Calling setIsToggled directly does not invoke it.
    fun setOnToggled(onToggled: ((Boolean) -> Unit)) {
        this.onToggled = onToggled
    }

    private val viewSize = Point(
        dpToPx(63), dpToPx(38)
    )
    private val toggleMargin = dpToPx(3).toFloat()
    // Circle radius, so the circle leaves a margin above and below. For example, with a 38 px
    // height and a 3 px margin, the radius is 16.
    private val toggleSize = viewSize.y / 2f - toggleMargin
    private val toggleImageSize = dpToPx(16)

    // X of the circle's center. It starts on the left, untoggled side: with the numbers above, 3 +
    // 16 = 19.
    private var togglePosition = toggleMargin + toggleSize
    // Left edge of the icon. When untoggled, the icon sits on the right, opposite the circle.
    private var toggleImagePosition = viewSize.x - toggleImageSize - (toggleMargin.toInt() * 2)
    private var toggleAnimator: ValueAnimator? = null

    private val backgroundPaint: Paint
    private val togglePaint: Paint

    init {
        toggleImage = ResourcesCompat.getDrawable(resources, R.drawable.ic_close, null)

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.neutral200)
        }

        togglePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.white)
        }

        setOnClickListener {
            // The callback receives the target state before the view updates.
            onToggled(!isToggled)
            setIsToggled(!isToggled)
        }
    }

    fun setIsToggled(toggled: Boolean) {
        isToggled = toggled

        var newTogglePosition: Float

        if (toggled) {
            // Right end of the track: with a 63 px width, 63 - 3 - 16 = 44.
            newTogglePosition = viewSize.x - toggleMargin - toggleSize

            backgroundPaint.color = ContextCompat.getColor(context, R.color.blue800)
            toggleImage = ResourcesCompat.getDrawable(resources, R.drawable.ic_done, null)
            toggleImagePosition = toggleMargin.toInt() * 2
        } else {
            newTogglePosition = toggleMargin + toggleSize

            backgroundPaint.color = ContextCompat.getColor(context, R.color.neutral200)
            toggleImage = ResourcesCompat.getDrawable(resources, R.drawable.ic_close, null)
            toggleImagePosition =
                viewSize.x - toggleImageSize - (toggleMargin.toInt() * 2)
        }

        // Stops any running animation so that two animators never write togglePosition at once.
        // The new one starts from the current, possibly mid-way, position.
        toggleAnimator?.cancel()
        toggleAnimator = ValueAnimator.ofFloat(togglePosition, newTogglePosition).apply {
            duration = 500L
            addUpdateListener {
                togglePosition = it.animatedValue as Float
                invalidate()
            }
        }
        toggleAnimator?.start()
    }

    val toggled: Boolean get() {
        return isToggled
    }

    // The track uses fixed viewSize coordinates, while vertical centering uses the actual height.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Background rounded rectangle
        canvas.drawRoundRect(
            0f,
            0f,
            viewSize.x.toFloat(),
            viewSize.y.toFloat(),
            viewSize.y.toFloat(),
            viewSize.y.toFloat(),
            backgroundPaint
        )

        // White toggle circle
        canvas.drawCircle(
            togglePosition, height / 2f, toggleSize, togglePaint
        )

        // Toggle image (close or done)
        toggleImage?.setBounds(
            toggleImagePosition,
            height / 2 - toggleImageSize / 2,
            toggleImagePosition + toggleImageSize,
            height / 2 - toggleImageSize / 2 + toggleImageSize
        )
        // Tinted on every draw because the drawable is replaced on each toggle.
        toggleImage?.setTint(ContextCompat.getColor(context, R.color.white))
        toggleImage?.draw(canvas)
    }

    // Ignores the parent's measure specs.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            // In case of WRAP_CONTENT size must be set explicitly
            viewSize.x, viewSize.y
        )
    }
}
