/*
 * Draws a button as a gradient ring around a solid disc, with the image on top. onSizeChanged sets
 * the radius, rebuilds the gradient shader from it and pads the image to a sixth of the width.
 * Colours come from XML attributes at creation or from setButtonColor later. While disabled, the
 * touch listener consumes events so clicks are blocked.
 */
package com.seldalin.funbelote.presentation.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.GradientColor
import kotlin.math.min

class CircleButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The circle's radius, half the view's smaller side.
     */
    private var radius = 0f
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Start and end colours of the ring gradient; while null, updateGradientColor sets no shader.
     */
    private var outerGradientColor: Pair<Int, Int>? = null
    /**
     * When false, the touch listener consumes every event, blocking clicks even if isClickable
     * were true.
     */
    private var isViewClickable = true

    init {
        circlePaint.style = Paint.Style.FILL
        scaleType = ScaleType.CENTER

        context.theme.obtainStyledAttributes(attrs, R.styleable.CircleButtonView, 0, 0).apply {
            try {
                circlePaint.color =  getColor(R.styleable.CircleButtonView_backgroundCirclecolor, Color.TRANSPARENT)
                // The attribute is an index mapped through GradientColor.fromIndex, with 0 when
                // unset.
                val gradientIndex = getInt(R.styleable.CircleButtonView_borderGradient, 0)
                val gradientColor = GradientColor.fromIndex(gradientIndex)
                // Only the colours are kept here, because radius is still 0 until onSizeChanged.
                outerGradientColor = gradientColor.getColors(context)
            } finally {
                recycle()
            }
        }

        // True consumes the touch so the click is never delivered; false leaves normal handling in
        // place.
        setOnTouchListener { it, event ->
            !isViewClickable
        }
    }

    fun enable() {
        alpha = 1f
        setClickable(true)
        isViewClickable = true
    }

    /**
     * Both the framework clickable flag and isViewClickable change, with alpha showing the state.
     */
    fun disable() {
        alpha = 0.5f
        setClickable(false)
        isViewClickable = false
    }

    fun setButtonColor(color: Int, borderGradient: GradientColor) {
        // color is a colour resource id resolved here, not a colour value.
        circlePaint.color = ContextCompat.getColor(context, color)
        outerGradientColor = borderGradient.getColors(context)
        updateGradientColor()
        invalidate()
    }

    /**
     * The shader spans 0 to 2 × radius vertically, so it depends on the size. It is rebuilt in
     * onSizeChanged. Before the first layout radius is 0 and the gradient has no height.
     */
    private fun updateGradientColor() {
        outerGradientColor?.let {
            val shader = LinearGradient(
                0f,
                0f,
                0f,
                radius * 2,
                it.first,
                it.second,
                Shader.TileMode.MIRROR
            )
            outerCirclePaint.isDither = true
            outerCirclePaint.shader = shader
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(width / 2f, height / 2f, radius, outerCirclePaint )
        // The inner fill has 5/6 of the outer radius, which leaves a gradient ring of radius/6.
        // For a 120px square: radius 60, fill 50, ring 10px.
        canvas.drawCircle(width / 2f, height / 2f, radius - (radius / 6), circlePaint)
        // super draws the image last, so it sits above both circles.
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The smaller side keeps the circle inside a non-square view: 120x80 gives radius 40.
        radius = min(w, h) /2f
        updateGradientColor()
        // A sixth of the width on every side shrinks the image area; with ScaleType.CENTER the
        // image is centred, not scaled. For 120px wide: 20px padding leaves 80px.
        setPadding(w /6, w /6, w /6, w /6)
    }
}
