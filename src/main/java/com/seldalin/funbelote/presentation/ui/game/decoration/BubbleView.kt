/*
 * Draws a rounded speech bubble with a small pointer on one edge, a centered text and an optional
 * trump-suit image, and shows or hides it by animating scaleX and scaleY. The pointer edge is read
 * once from the XML attributes at construction. Callers fill the bubble through
 * showAuctionMessage, which formats a bid, or showMessage, which shows free text and enlarges
 * emoji; both set textToPrint, the text size and trumpImageToShow, then request layout. onMeasure
 * sizes the view from that text and builds the StaticLayout that onDraw centers inside the bubble
 * path. revealBubbleAnimation grows the view and can schedule a timed shrink, which it tracks in
 * pendingHideAnimation so that a later reveal cancels it.
 */
package com.seldalin.funbelote.presentation.ui.game.decoration

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.emoji.text.EmojiCompat
import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.presentation.model.AuctionTypeUI
import com.seldalin.funbelote.presentation.model.AuctionUI
import com.seldalin.funbelote.presentation.model.GameModeUI
import kotlin.jvm.JvmOverloads

/**
 * Speech bubble showing a message or an auction, with an optional trump image.
 */
class BubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Built in onMeasure from textToPrint and textPaint and read in onDraw, so a draw needs a
     * prior measure; the show methods call requestLayout so it is rebuilt after every text change.
     */
    private lateinit var textLayout: StaticLayout

    /**
     * index is the integer stored in the layout attribute; fromIndex uses single, so any value
     * outside 0..3 throws during construction.
     */
    enum class BubbleDirection(val index: Int) {
        TOP(0), BOTTOM(1), BOTTOM_LEFT(2), BOTTOM_RIGHT(3);

        companion object {
            fun fromIndex(index: Int): BubbleDirection = values().single { it.index == index }
        }
    }

    /**
     * Fixed at construction; decides which edge carries the pointer and which border gets the
     * extra pointer offset in onDraw.
     */
    private val bubbleDirection: BubbleDirection

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.BubbleView, 0, 0
        )
        try {
            // Reads the first attribute of the BubbleView styleable, defaulting to 0, so a view
            // that does not set it points TOP.
            bubbleDirection = BubbleDirection.fromIndex(
                attributes.getInt(
                    0,
                    0
                )
            )
        } finally {
            attributes.recycle()
        }

        // The layout preview shows the bubble at full size, while at runtime it starts collapsed
        // to scale 0 until a show method reveals it.
        if (isInEditMode) {
            scaleX = 1f
            scaleY = 1f
        } else {
            scaleX = 0f
            scaleY = 0f
        }
    }

    /**
     * Example: points 120, type ALL_TRUMP and autoPlay 1 give "120 - <autoplay 1 text> <all trump
     * text>"; the autoplay suffix always comes before the trump-mode suffix. Suit bids also get a
     * suit image. The bubble grows and then stays visible with no scheduled hide.
     */
    fun showAuctionMessage(auction: AuctionUI, autoPlay: Int, gameMode: GameModeUI) {
        var bubbleText = when (auction.type) {
            AuctionTypeUI.PASS -> resources.getString(R.string.game_action_pass)
            AuctionTypeUI.COINCHE -> if (gameMode == GameModeUI.CONTREE) {
                context.getString(R.string.game_action_contre)
            } else {
                context.getString(R.string.game_action_coinche)
            }
            AuctionTypeUI.SURCOINCHE -> if (gameMode == GameModeUI.CONTREE) {
                context.getString(R.string.game_action_surcontre)
            } else {
                context.getString(R.string.game_action_surcoinche)
            }
            else -> if (auction.points != null) {
                // The bid value 170 is displayed as the capot label instead of a number.
                if (auction.points == 170) { // capot
                    context.getString(R.string.auction_capot)
                } else {
                    auction.points.toString()
                }
            } else {
                resources.getString(R.string.game_action_take)
            }
        }

        bubbleText += when (autoPlay) {
            1 -> " - " + context.getString(R.string.game_autoplay_1)
            2 -> " - " + context.getString(R.string.game_autoplay_2)
            else -> ""
        }

        // Trump-mode text and the suit image only apply to bids carrying points; a pass, coinche
        // or point-less take clears the image.
        if (auction.points != null) {
            if (auction.type == AuctionTypeUI.ALL_TRUMP) {
                bubbleText += " " + context.getString(R.string.auction_all_trump)
            } else if (auction.type == AuctionTypeUI.NO_TRUMP) {
                bubbleText += " " + context.getString(R.string.auction_no_trump)
            }

            // Only the four suit types map to a drawable; any other type yields 0, which becomes a
            // null image below.
            val auctionResource = when (auction.type) {
                AuctionTypeUI.SPADE, AuctionTypeUI.HEART, AuctionTypeUI.DIAMOND, AuctionTypeUI.CLUB -> auction.type.auctionResource
                else -> 0
            }

            trumpImageToShow = when {
                auctionResource != 0 ->
                    AppCompatResources.getDrawable(context, auctionResource)
                else -> null
            }
        } else {
            trumpImageToShow = null
        }

        textToPrint = bubbleText
        // Replaces the initial 14sp size with 16dp for auction text.
        textPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            resources.displayMetrics
        )
        // requestLayout is required because width, wrapping and the image slot are all computed in
        // onMeasure; invalidate redraws with the new content.
        requestLayout()
        invalidate()

        // Passing false cancels any pending hide and records none, so the auction stays shown
        // until hidden through hideBubbleAnimation or a later message.
        revealBubbleAnimation(false)
    }

    /**
     * Set only by showAuctionMessage and cleared by showMessage; when non-null, onMeasure reserves
     * space for it and onDraw places it to the right of the text.
     */
    private var trumpImageToShow: Drawable? = null

    /**
     * Holds the hide that the latest reveal scheduled, or null; the show listener compares against
     * it to decide whether its own hide may still start.
     */
    private var pendingHideAnimation: AnimatorSet? = null

    fun showMessage(message: String, onCompleted: (() -> Unit)?) {
        var bubbleText: CharSequence = message

        // EmojiCompat.get() throws if EmojiCompat was not initialized. A message containing an
        // emoji glyph is processed into emoji spans and drawn at 40dp, while plain text uses 16dp.
        if (EmojiCompat.get().hasEmojiGlyph(bubbleText)) {
            bubbleText = EmojiCompat.get().process(bubbleText)
            textToPrint = bubbleText
            textPaint.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                40f,
                resources.displayMetrics
            )
        } else {
            textToPrint = bubbleText
            textPaint.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                resources.displayMetrics
            )
        }

        trumpImageToShow = null

        requestLayout()
        invalidate()

        // With a callback, the bubble animates in, holds and shrinks, and the callback runs after
        // the shrink ends; without one it snaps to full size with no animation or scheduled hide.
        if (onCompleted != null) {
            revealBubbleAnimation(true) {
                onCompleted()
            }
        } else {
            scaleX = 1f
            scaleY = 1f
        }
    }

    /**
     * Timeline with shouldDisappear true: grow over 0 to 500 ms, hold for BUBBLE_SHOW_DURATION,
     * shrink from 2500 to 3000 ms, then call onCompleted.
     */
    private fun revealBubbleAnimation(
        shouldDisappear: Boolean,
        onCompleted: (() -> Unit) = {}
    ) {
        // Cancelling the previous hide first ensures an older message cannot collapse a newer
        // bubble.
        pendingHideAnimation?.cancel()
        val hideAnimation = AnimatorSet()
        pendingHideAnimation = if (shouldDisappear) hideAnimation else null
        hideAnimation.duration = 500
        hideAnimation.startDelay = BUBBLE_SHOW_DURATION
        hideAnimation.playTogether(
            ObjectAnimator.ofFloat(this, SCALE_X, 0f),
            ObjectAnimator.ofFloat(this, SCALE_Y, 0f)
        )
        hideAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                onCompleted()
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })

        val showAnimation = AnimatorSet()
        showAnimation.duration = 500
        showAnimation.playTogether(
            ObjectAnimator.ofFloat(this, SCALE_X, 1f),
            ObjectAnimator.ofFloat(this, SCALE_Y, 1f)
        )
        showAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                // The identity check lets only the most recently scheduled hide start; a reveal
                // made during this grow has replaced or cleared pendingHideAnimation.
                if (shouldDisappear && pendingHideAnimation === hideAnimation) {
                    hideAnimation.start()
                }
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        showAnimation.start()
    }

    /**
     * This hide is not stored in pendingHideAnimation, so a later reveal does not cancel it.
     */
    fun hideBubbleAnimation(delay: Long) {
        val hideAnimation = AnimatorSet()
        hideAnimation.startDelay = delay
        hideAnimation.duration = 500
        hideAnimation.playTogether(
            ObjectAnimator.ofFloat(this, SCALE_X, 0f),
            ObjectAnimator.ofFloat(this, SCALE_Y, 0f)
        )
        hideAnimation.start()
    }

    private val bubblePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.neutral50)
    }

    /**
     * Lazy, so the vertical gradient can use the view height, which is only known after layout; it
     * is built once, at the first draw.
     */
    private val bubbleBorderPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = bubbleBorder
            isDither = true
            shader = LinearGradient(
                0f, 0f, 0f, height.toFloat(),
                Color.rgb(255, 255, 255),
                Color.rgb(194, 203, 215),
                Shader.TileMode.MIRROR
            )
        }
    }

    /**
     * The initial 14sp size is only used until a show method sets its own size.
     */
    private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.blue800)
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            14f,
            resources.displayMetrics
        )
    }

    private val textBounds = Rect()
    private val bubblePath = Path()

    /**
     * Measured and drawn as is if onMeasure runs before any show method.
     */
    private var textToPrint: CharSequence = "Default"
    private val imagePosition = Rect()

    private val bubbleBorder = dpToPx(2).toFloat()
    private val bubbleVerticalMargin = dpToPx(8)
    private val bubbleHorizontalMargin = dpToPx(16)
    private val bubbleArcSize = dpToPx(24).toFloat()
    private val bubbleDirectionOffset = dpToPx(6).toFloat()
    /**
     * Side length in pixels of the square trump image, used both for the width reserved in
     * onMeasure and for the bounds in onDraw.
     */
    private var trumpImageSize = dpToPx(24)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The edge carrying the pointer is inset by bubbleDirectionOffset to leave room for the
        // triangle. In dp: border 2 and offset 6 give TOP a top of 8 and a bottom of 2, and the
        // other directions the reverse.
        val topBorder: Float
        val bottomBorder: Float

        when (bubbleDirection) {
            BubbleDirection.TOP -> {
                topBorder = bubbleBorder + bubbleDirectionOffset
                bottomBorder = bubbleBorder
            }
            else -> {
                topBorder = bubbleBorder
                bottomBorder = bubbleBorder + bubbleDirectionOffset
            }
        }

        bubblePath.reset()

        // Start drawing the bubble
        bubblePath.moveTo(bubbleArcSize, topBorder)
        // The path runs clockwise from the top-left. For TOP, a triangle 2 × offset wide is cut
        // into the top edge at its center, with its tip rising to the border inset.
        if (bubbleDirection == BubbleDirection.TOP) {
            bubblePath.lineTo(width / 2 - bubbleDirectionOffset, topBorder)
            bubblePath.lineTo(width.toFloat() / 2, bottomBorder)
            bubblePath.lineTo(width / 2 + bubbleDirectionOffset, topBorder)

            bubblePath.lineTo(width - bubbleArcSize, topBorder)
        } else {
            bubblePath.lineTo(width - bubbleArcSize, topBorder)
        }

        // arcTo with forceMoveTo false joins the current point to each arc's start with a straight
        // line, so the edges need not end exactly where a corner begins. The corner oval spans
        // bubbleArcSize minus the border; this one turns the top-right corner from 270° through
        // 90°.
        bubblePath.arcTo(
            width - bubbleArcSize,
            topBorder,
            width - bubbleBorder,
            topBorder + bubbleArcSize,
            270f,
            90f,
            false
        )
        bubblePath.arcTo(
            width - bubbleArcSize,
            height - bottomBorder - bubbleArcSize,
            width - bubbleBorder,
            height - bottomBorder,
            0f,
            90f,
            false
        )

        // The bottom edge is drawn right to left. Bottom pointers put their base on the inset line
        // and their tip at height minus bubbleBorder: centered for BOTTOM, just after the left
        // corner for BOTTOM_LEFT, and just before the right corner for BOTTOM_RIGHT.
        when (bubbleDirection) {
            BubbleDirection.TOP -> { // pointer is on the top edge
                bubblePath.lineTo(bubbleArcSize, height - bottomBorder)
            }
            BubbleDirection.BOTTOM -> { // pointer at the bottom center
                bubblePath.lineTo(width / 2 + bubbleDirectionOffset, height - bottomBorder)
                bubblePath.lineTo(width / 2f, height - bubbleBorder)
                bubblePath.lineTo(width / 2 - bubbleDirectionOffset, height - bottomBorder)
                bubblePath.lineTo(bubbleArcSize, height - bottomBorder)
            }
            BubbleDirection.BOTTOM_LEFT -> { // pointer at the bottom left
                bubblePath.lineTo(bubbleArcSize + bubbleDirectionOffset * 2, height - bottomBorder)
                bubblePath.lineTo(bubbleArcSize + bubbleDirectionOffset, height - bubbleBorder)
                bubblePath.lineTo(bubbleArcSize, height - bottomBorder)
            }
            BubbleDirection.BOTTOM_RIGHT -> { // pointer at the bottom right
                bubblePath.lineTo(width - bubbleArcSize, height - bottomBorder)
                bubblePath.lineTo(
                    width - bubbleArcSize - bubbleDirectionOffset,
                    height - bubbleBorder
                )
                bubblePath.lineTo(
                    width - bubbleArcSize - bubbleDirectionOffset * 2,
                    height - bottomBorder
                )
                bubblePath.lineTo(bubbleArcSize, height - bottomBorder)
            }
        }

        // The bottom-left and top-left corners follow, and close joins the path back to its start.
        bubblePath.arcTo(
            bubbleBorder,
            height - bottomBorder - bubbleArcSize,
            bubbleArcSize,
            height - bottomBorder,
            90f,
            90f,
            false
        )
        bubblePath.arcTo(
            bubbleBorder,
            topBorder,
            bubbleArcSize,
            topBorder + bubbleArcSize,
            180f,
            90f,
            false
        )

        bubblePath.close()

        // The fill is drawn first so the gradient stroke sits on top of its edge.
        canvas.drawPath(bubblePath, bubblePaint)
        canvas.drawPath(bubblePath, bubbleBorderPaint)

        canvas.save()
        // Center of the body excluding the pointer area, e.g. height 60, top 8 and bottom 2 give
        // (60 − 2 − 8) / 2 + 8 = 33; the text block is shifted so its middle lands there.
        val center = ((height - bottomBorder - topBorder) / 2) + topBorder
        canvas.translate(
            bubbleHorizontalMargin.toFloat(),
            center - textLayout.height / 2
        )
        textLayout.draw(canvas)
        canvas.restore()

        // The image sits half a margin right of the text block and is vertically centered on the
        // same line as the text.
        trumpImageToShow?.let { image ->
            val left =
                bubbleHorizontalMargin + textLayout.width + bubbleHorizontalMargin / 2
            val top = center.toInt() - trumpImageSize / 2
            imagePosition.set(
                left,
                top,
                left + trumpImageSize,
                center.toInt() - trumpImageSize / 2 + trumpImageSize
            )
            image.bounds = imagePosition
            image.draw(canvas)
        }
    }

    /**
     * Measure specs are ignored; the size comes only from the content.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var imagePlace = 0
        if (trumpImageToShow != null) {
            imagePlace = trumpImageSize + bubbleHorizontalMargin / 2
        }

        // Bounds of the text as a single line; when the capped width is narrower, StaticLayout
        // wraps the text.
        textPaint.getTextBounds(textToPrint.toString(), 0, textToPrint.length, textBounds)

        // Try to show the bubble large enough to contain the message
        // But reduce the width if the text is too small
        // And maximum 600px width
        val bubbleWidth =
            Math.min(
                600,
                textBounds.width() + imagePlace + bubbleHorizontalMargin * 2 + bubbleBorder.toInt() * 2
            )

        // Prepare text layout
        textLayout = StaticLayout(
            textToPrint,
            textPaint, // text and paint
            bubbleWidth - imagePlace - bubbleHorizontalMargin * 2,
            Layout.Alignment.ALIGN_CENTER,
            1f,
            0f,
            false
        )
        // Example in px with margin 32, border 4 and text 200 wide and no image: width = min(600,
        // 200 + 0 + 64 + 8) = 272, layout width = 272 − 64 = 208, and height = layout height + 2 ×
        // vertical margin + 8.
        val bubbleHeight = (textLayout.height + bubbleVerticalMargin * 2 + bubbleBorder * 2).toInt()

        setMeasuredDimension(bubbleWidth, bubbleHeight)
    }

    companion object {
        /**
         * Milliseconds a self-hiding bubble stays at full size before it starts to shrink.
         */
        private const val BUBBLE_SHOW_DURATION: Long = 2000
    }
}
