/*
 * Draws the game table backdrop: a dark full-view fill, then a rounded table with a radial green
 * gradient, a tiled texture and a border stroke, an inner line drawable and a centred logo. The
 * constructor sets colours, the texture shader and the margins read from XML. onSizeChanged
 * derives every size-dependent rect, stroke width, corner radius and gradient, and onDraw only
 * paints them. onSizeChanged therefore has to run before the first onDraw, because the lateinit
 * rects are set only there.
 */
package com.seldalin.funbelote.presentation.ui.game.decoration

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.seldalin.funbelote.R
import com.seldalin.funbelote.isTablet

import kotlin.math.min

class BoardView : View {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * Property initializers run before this body, so textureBoardBitmap already exists when it is
     * assigned to boardPaint. Every constructor delegates here, which is why insideStrokeDrawable
     * can be declared without an initializer.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        boardPaint.style = Paint.Style.FILL
        boardPaint.shader = textureBoardBitmap
        backgroundPaint.color = Color.parseColor("#ff010c1a")
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = Color.parseColor("#ff101a26")
        insideStrokeDrawable = ContextCompat.getDrawable(context, R.drawable.image_board_line)
        context.theme.obtainStyledAttributes(attributeSet, R.styleable.BoardView, 0, 0).apply {
            try {
                // Styleable indices: 1 = top margin, 0 = bottom margin
                tableMarginTop = getDimensionPixelSize(1, 0)
                tableMarginBottom = getDimensionPixelSize(0, 0)
            } finally {
                recycle()
            }
        }
    }

    /**
     * The decoded texture is scaled to 100x100 without filtering and repeated in both directions,
     * so the tile size stays fixed whatever the table's size.
     */
    private val textureBoardBitmap = Bitmap.createScaledBitmap(
        BitmapFactory.decodeResource(resources, R.drawable.background_game_texture),
        100,
        100,
        false
    )
        .let {
            BitmapShader(it, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        }

    private val logoBitmap: Bitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.ic_logo_funbelote) }
    private lateinit var tableRect: RectF
    private lateinit var insideTableRect: Rect
    private var insideStrokeDrawable: Drawable?
    private var tableStrokeSize = 0f
    private var boardRoundSize = 0f

    private val boardPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val logoPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tableBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var tableMarginTop = 0
    private var tableMarginBottom = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)

        // The three passes share one shape and are drawn from bottom to top: the gradient first,
        // then the texture over it, then the border.
        canvas.drawRoundRect(tableRect, boardRoundSize, boardRoundSize, tableBackgroundPaint)
        canvas.drawRoundRect(tableRect, boardRoundSize, boardRoundSize, boardPaint)
        canvas.drawRoundRect(tableRect, boardRoundSize, boardRoundSize, strokePaint)

        insideStrokeDrawable?.bounds = insideTableRect
        insideStrokeDrawable?.draw(canvas)

        // Logo
        canvas.drawBitmap(
            logoBitmap,
            width / 2f - logoBitmap.width / 2, height / 2f - logoBitmap.height / 2,
            logoPaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Margins depending on device type
        val marginTopTablet = if (context.isTablet()) h / 8f else 0f
        val marginLeftTablet = if (context.isTablet()) 70f else 0f
        val marginBottomTablet = if (context.isTablet()) 0f else 50f

        // For example, w = 1000 gives a stroke of min(40, 45) = 40 and a corner radius of min(200,
        // 240) = 200; on wide views both values stop at their caps.
        tableStrokeSize = min(w / 25f, 45f)
        strokePaint.strokeWidth = tableStrokeSize
        boardRoundSize = min(w / 5f, 240f)

        // The top margin is also subtracted from the bottom edge, so on tablets the table keeps
        // equal space above and below. The rect is then inset by half the stroke so the centred
        // border stays inside these bounds.
        tableRect = RectF(
            0f + marginLeftTablet,
            marginTopTablet + tableMarginTop,
            (width - marginLeftTablet),
            height.toFloat() - tableMarginBottom - marginBottomTablet - marginTopTablet
        ).also { rect ->
            rect.inset(tableStrokeSize / 2f, tableStrokeSize / 2f)
        }

        // The float rect is rounded outward to whole pixels for the drawable, then shrunk by 70 px
        // on each side.
        insideTableRect = tableRect.let {
            val rect = Rect()
            it.roundOut(rect)
            Rect(rect)
        }.also { rect ->
            rect.inset(70, 70)
        }

        tableBackgroundPaint.also { paint ->
            paint.shader = RadialGradient(
                w / 2f,
                h.toFloat() / 2f,
                (h.toFloat() - 200f).coerceAtLeast(1f),
                Color.parseColor("#ff0c612d"),
                Color.parseColor("#ff013012"),
                Shader.TileMode.CLAMP
            )
        }
    }
}
