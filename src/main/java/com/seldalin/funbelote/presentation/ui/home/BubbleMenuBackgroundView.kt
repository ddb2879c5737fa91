/*
 * Draws a rounded speech-bubble background whose tip points down near the bottom right corner. The
 * view fills the bubble and then strokes it with a vertical white-to-grey gradient, both along the
 * same path. That path is rebuilt on every draw from the current width and height, plus three dp
 * sizes fixed once in init.
 */
package com.seldalin.funbelote.presentation.ui.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx

class BubbleMenuBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0) : View(context, attrs, defStyleAttr) {

    private val bubblePaint: Paint
    /**
     * Lazy, so the gradient is created on the first onDraw using the height at that moment; if the
     * view is later resized, the gradient keeps that first height.
     */
    private val bubbleBorderPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = bubbleBorder
            isDither = true
            shader = LinearGradient(
                0f,
                0f,
                0f,
                height.toFloat(),
                Color.rgb(255, 255, 255),
                Color.rgb(194, 203, 215),
                Shader.TileMode.MIRROR
            )
        }
    }

    private val bubblePath = Path()
    private val bubbleBorder: Float
    private val bubbleArcSize: Float
    private val bubbleDirectionOffset: Float

    init {
        bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.neutral50)
        }

        bubbleBorder = dpToPx(2f)
        bubbleArcSize = dpToPx(24f)
        bubbleDirectionOffset = dpToPx(12f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The bubble body ends this far above the view bottom, which leaves room for the tip
        // reaching down to height - bubbleBorder. At density 1 (border 2, arc 24, offset 12) it is
        // 14, so in a view 100 tall the body bottom is at 86 and the tip at 98.
        val heightOffset = bubbleDirectionOffset + bubbleBorder

        bubblePath.reset()
        bubblePath.moveTo(bubbleArcSize, bubbleBorder) // start to top border
        bubblePath.lineTo(width - bubbleArcSize, bubbleBorder) // top border
        // Each corner oval is arcSize - border wide, so the corner radius is half that, 11 for the
        // numbers above. forceMoveTo false joins each arc to the previous point with a straight
        // segment instead of starting a new contour.
        bubblePath.arcTo(
            width - bubbleArcSize,
            bubbleBorder,
            width - bubbleBorder,
            bubbleBorder + bubbleArcSize,
            270f,
            90f,
            false
        ) // arc top right

        bubblePath.arcTo(
            width - bubbleArcSize,
            height - heightOffset - bubbleArcSize,
            width - bubbleBorder,
            height - heightOffset,
            0f,
            90f,
            false
        ) // arc bottom right
        bubblePath.lineTo(width - bubbleArcSize, height - heightOffset) // bottom border, right of the tip
        // This and the next line form the tip: a triangle with base from width - arcSize to width
        // - arcSize - 2*offset and its apex midway. For width 200 the base runs from 176 to 152
        // with the apex at (164, 98).
        bubblePath.lineTo(
            width - bubbleArcSize - bubbleDirectionOffset,
            height - bubbleBorder
        ) // bubble seperator right
        bubblePath.lineTo(
            width - bubbleArcSize - bubbleDirectionOffset * 2,
            height - heightOffset
        ) // bubble seperator left
        bubblePath.lineTo(bubbleArcSize, height - heightOffset) // bottom border
        bubblePath.arcTo(
            bubbleBorder,
            height - heightOffset - bubbleArcSize,
            bubbleArcSize,
            height - heightOffset,
            90f,
            90f,
            false
        ) // arc bottom left

        bubblePath.arcTo(
            bubbleBorder,
            bubbleBorder,
            bubbleArcSize,
            bubbleBorder + bubbleArcSize,
            180f,
            90f,
            false
        ) // arc top left
        // Closing joins the end of the top-left arc back to the start point on the top edge.
        bubblePath.close()

        // Fill first, then stroke, so the gradient border is painted over the fill's edge.
        canvas.drawPath(bubblePath, bubblePaint)
        canvas.drawPath(bubblePath, bubbleBorderPaint)
    }
}
