/*
 * Custom view that paints a menu tile: a plain fill on the left, a colour layer with a scaled
 * picture on the right, and a rounded border. setTileImage scales the bitmap once the view has a
 * width, and this also fixes tileImageStart, the x where the picture area begins.
 * setBackgroundColors or setBackgroundSimpleColor choose the colour layer, and setItemActive or
 * setItemInactive restyle the border. onDraw reads all of this state and draws the colour layer
 * and picture only after a bitmap has been scaled.
 */
package com.seldalin.funbelote.presentation.ui.homemenu

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat

import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx

class HomeMenuBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * X where the colour-and-picture area starts: 0 for a full-width tile, otherwise a third of
     * the view width.
     */
    private var tileImageStart = 0f

    private var imageBitmap: Bitmap? = null
    private val imagePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFilterBitmap = true
        isDither = true
    }

    /**
     * Two or more colours draw a gradient, one draws a flat fill, and none draws no colour layer.
     */
    private var backgroundListColors: IntArray = arrayOf<Int>().toIntArray()

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.neutral25)
    }

    /**
     * Built on first use, so its gradient takes the view size at that moment; setItemInactive
     * rebuilds it from the current size.
     */
    private val strokePaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = dpToPx(6f)
            shader = LinearGradient(
                (width / 2f),
                0f,
                (width / 2f),
                height.toFloat(),
                Color.parseColor("#ffffffff"),
                Color.parseColor("#ffced5de"),
                Shader.TileMode.MIRROR
            )
        }
    }

    private val gradientPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            // The shader is set at each draw, from the current colours and size.
            // MULTIPLY blends the color layer with whatever is already on the canvas.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
        }
    }

    private val simpleColorPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            // This is only used when exactly one color is set; each draw sets that color.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
        }
    }

    /**
     * backgroundAlpha, from 0 to 255, applies only to the picture. Before the first layout the
     * width is 0, so scaling waits for a layout pass that gives a width and then removes its
     * listener.
     */
    fun setTileImage(bitmap: Bitmap, isWidthConstraint: Boolean, isFullWidth: Boolean, backgroundAlpha: Int = 255) {
        imagePaint.alpha = backgroundAlpha
        if (width > 0) {
            setBackgroundImage(bitmap, isWidthConstraint, isFullWidth)
        } else {
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (width > 0) {
                        setBackgroundImage(bitmap, isWidthConstraint, isFullWidth)
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    private fun setBackgroundImage(bitmap: Bitmap, isWidthConstraint: Boolean, isFullWidth: Boolean) {
        val imgWidth: Int
        val imgHeight: Int

        tileImageStart = if (isFullWidth) 0f else width / 3f

        // Width mode makes the picture 85% of the view height wide: height 200 and a 100x80 bitmap
        // give 170x136. Height mode fills the height instead, so the same input gives 250x200.
        if (isWidthConstraint) {
            val maxWidth = (height * 0.85).toInt()
            val widthZoomFactor = maxWidth.toFloat()/bitmap.width
            imgWidth = maxWidth
            imgHeight = (bitmap.height*widthZoomFactor).toInt()
        } else {
            val maxHeight = height
            val heightZoomFactor = maxHeight.toFloat()/bitmap.height
            imgWidth = (bitmap.width*heightZoomFactor).toInt()
            imgHeight = maxHeight
        }

        // Bitmap.createScaledBitmap rejects a zero width, which a zero view height gives in either
        // mode.
        if (imgWidth > 0) {
            imageBitmap = Bitmap.createScaledBitmap(
                bitmap,
                imgWidth,
                imgHeight,
                true
            )

            invalidate()
        }
    }

    fun setBackgroundColors(colors: List<String>) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot read. No redraw
        // is requested, so the new colours show at the next draw.
        backgroundListColors = colors.map { Color.parseColor(it) }.toIntArray()
    }

    fun setBackgroundSimpleColor(color: Int) {
        backgroundListColors = intArrayOf(color)
    }

    fun setItemActive() {
        // Clearing the shader lets the paint's plain colour show.
        strokePaint.shader = null
        strokePaint.color = Color.parseColor("#ff00A336")
        invalidate()
    }

    fun setItemInactive() {
        strokePaint.shader = LinearGradient(
            width / 2f,
            0f,
            (width / 2f),
            height.toFloat(),
            Color.parseColor("#ffffffff"),
            Color.parseColor("#ffced5de"),
            Shader.TileMode.MIRROR
        )
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Plain background on the left part, before the tile image area
        canvas.drawRect(
            0f,
            0f,
            tileImageStart,
            height.toFloat(),
            backgroundPaint
        )

        // The colour layer goes first, so the picture is drawn over the tint rather than tinted by
        // it.
        if (imageBitmap != null) {
            drawBackgroundColor(canvas)
            drawImageBackground(canvas)
        }

        canvas.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            dpToPx(16f),
            dpToPx(16f),
            strokePaint)
    }

    /**
     * The x works out to the width minus the picture width, so the picture sits in the
     * bottom-right corner whatever tileImageStart is. Width 600 and picture width 250 give x 350.
     */
    private fun drawImageBackground(canvas: Canvas) {
        canvas.drawBitmap(
            imageBitmap!!, tileImageStart + (width.toFloat() - tileImageStart - imageBitmap!!.width),
            height.toFloat() - imageBitmap!!.height, imagePaint
        )
    }

    private fun drawBackgroundColor(canvas: Canvas) {
        if (backgroundListColors.size >= 2) {
            // No positions are given, so the colours are spaced evenly from tileImageStart to the
            // right edge.
            gradientPaint.shader = LinearGradient(
                tileImageStart,
                0f,
                width.toFloat(),
                0f,
                backgroundListColors,
                null,
                Shader.TileMode.MIRROR
            )
            canvas.drawRect(
                tileImageStart,
                0f,
                width.toFloat(),
                height.toFloat(),
                gradientPaint
            )

        } else if (backgroundListColors.size == 1) {
            simpleColorPaint.color = backgroundListColors.first()
            canvas.drawRect(
                tileImageStart,
                0f,
                width.toFloat(),
                height.toFloat(),
                simpleColorPaint
            )
        }
    }
}
