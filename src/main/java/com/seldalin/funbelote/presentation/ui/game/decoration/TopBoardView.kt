package com.seldalin.funbelote.presentation.ui.game.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The band above the table (view_game_top): the board's background colour, closed at its bottom by
 * the table's stroke colour.
 */
class TopBoardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

    private val backgroundPaint = Paint().apply { color = Color.parseColor("#ff010c1a") }
    private val strokePaint = Paint().apply { color = Color.parseColor("#ff101a26") }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val lineSize = height / 8f
        canvas.drawRect(0f, 0f, width.toFloat(), height - lineSize, backgroundPaint)
        canvas.drawRect(0f, height - lineSize, width.toFloat(), height.toFloat(), strokePaint)
    }
}
