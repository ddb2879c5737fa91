/*
 * Draws a circular avatar. The image is clipped to the circle inside the border. Over it goes
 * either a solid loading ring or the gradient ring, plus a 90° arc that an infinite ValueAnimator
 * turns by invalidating on each frame. Setters only store state and invalidate, and onDraw reads
 * that state. The animator is cancelled on detach and restarted on reattach until
 * removeLoadingAnimator drops it.
 */
package com.seldalin.funbelote.presentation.ui.avatar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min

/**
 * Round image with a ring around it: a vertical two-colour gradient, or while loading a plain ring
 * with an arc turning round it.
 */
class AvatarImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * borderPaint carries the gradient shader, ringPaint the solid loading colour, and arcPaint
     * the turning arc with round caps.
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val clipPath = Path()
    /**
     * Stroke width in pixels; at 0 no ring or arc is drawn.
     */
    private var borderWidth = 0
    private var gradientColors: Pair<Int, Int>? = null
    // Colour of the whole ring while loading; null keeps the gradient under the turning arc.
    private var loadingRingColor: Int? = null
    private var loadingAnimator: ValueAnimator? = null
    private var arcStartAngle = 0f

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    fun setBorderWidth(width: Int) {
        borderWidth = width
        borderPaint.strokeWidth = width.toFloat()
        ringPaint.strokeWidth = width.toFloat()
        arcPaint.strokeWidth = width.toFloat()
        updateGradient()
        invalidate()
    }

    fun setBorderGradient(startColor: Int, endColor: Int) {
        gradientColors = Pair(startColor, endColor)
        // Clears the loading ring colour so the gradient shows. A running animator keeps drawing
        // its arc over it.
        loadingRingColor = null
        updateGradient()
        invalidate()
    }

    /** An arc of the given colour turns round the current border. */
    fun setBorderLoading(arcColor: Int) {
        // With no ring colour, onDraw falls back to the gradient under the arc, or to no ring at
        // all if none is set.
        startLoading(null, arcColor)
    }

    /** The ring takes ringColor and an arc of arcColor turns round it. */
    fun setBorderLoading(ringColor: Int, arcColor: Int) {
        startLoading(ringColor, arcColor)
    }

    fun removeLoadingAnimator() {
        loadingAnimator?.cancel()
        loadingAnimator = null
        loadingRingColor = null
        invalidate()
    }

    private fun startLoading(ringColor: Int?, arcColor: Int) {
        // Cancelling first keeps a single animator updating arcStartAngle.
        loadingAnimator?.cancel()
        loadingRingColor = ringColor
        arcPaint.color = arcColor
        // Goes from 0 to 360 linearly in 1200 ms and repeats: one turn every 1.2 s.
        loadingAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = LOADING_TURN_DURATION
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                arcStartAngle = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    private fun updateGradient() {
        // The gradient runs from the top (start colour) to the bottom (end colour). Height is 0
        // before layout, so onSizeChanged rebuilds it.
        borderPaint.shader = gradientColors?.let { (start, end) ->
            LinearGradient(0f, 0f, 0f, height.toFloat(), start, end, Shader.TileMode.CLAMP)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradient()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A cancelled animator is no longer started, so it restarts here from angle 0.
        loadingAnimator?.takeIf { !it.isStarted }?.start()
    }

    override fun onDetachedFromWindow() {
        // The animator is kept, only stopped, so a reattached view resumes loading.
        loadingAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // The smaller side sets the circle, which is centred in a non-square view.
        val radius = min(width, height) / 2f

        // The image is cut to the circle inside the ring.
        clipPath.reset()
        // The clip excludes the whole border, so no image shows under the ring.
        clipPath.addCircle(cx, cy, radius - borderWidth, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()

        if (borderWidth <= 0) return
        // A stroke is centred on its path. For a 100 px view with border 8, the radius is 50, the
        // ring is at 46 and the stroke spans 42..50, meeting the image clip at 42.
        val ringRadius = radius - borderWidth / 2f
        val ringColor = loadingRingColor
        if (ringColor != null) {
            ringPaint.color = ringColor
            canvas.drawCircle(cx, cy, ringRadius, ringPaint)
        } else if (gradientColors != null) {
            canvas.drawCircle(cx, cy, ringRadius, borderPaint)
        }
        // The arc is drawn whenever an animator exists, starting at arcStartAngle (clockwise from
        // 3 o'clock) and sweeping 90°.
        if (loadingAnimator != null) {
            canvas.drawArc(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius,
                    arcStartAngle, LOADING_ARC_SWEEP, false, arcPaint)
        }
    }

    companion object {
        private const val LOADING_TURN_DURATION = 1200L
        private const val LOADING_ARC_SWEEP = 90f
    }
}
