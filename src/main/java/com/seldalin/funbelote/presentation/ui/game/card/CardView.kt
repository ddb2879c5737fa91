/*
 * A custom Android View draws one playing card as a bitmap, showing either its face or its back,
 * and can add a rounded badge above it with the card's value. Glide loads the images
 * asynchronously into CustomTarget callbacks, which store the bitmap and call invalidate, so
 * onDraw only paints whichever bitmaps have arrived. initCardView must run before any skin update
 * or image load, because cardSkin and cardBackSkin are lateinit. Touches are sorted by elapsed
 * time into clicks and drags and passed to a CardGesture listener. Flips are built as AnimatorSets
 * that switch isFront at the point where the card is edge-on.
 */
package com.seldalin.funbelote.presentation.ui.game.card

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.presentation.model.BackCardSkinUI
import com.seldalin.funbelote.presentation.model.CardSkinUI
import com.seldalin.funbelote.presentation.model.CardUI

import java.util.Calendar

class CardView : View {
    companion object {
        /**
         * Milliseconds, compared with differences of Calendar wall-clock time in onTouchEvent.
         */
        private const val MAX_CLICK_DURATION = 150

        /**
         * STACK_CARD_SCALE is the scale a card settles at in animateFlippedCardRotation; the other
         * values are exposed for callers.
         */
        const val USER_CARD_FACTOR = 0.5F
        const val PLAYER_CARD_FACTOR = 0.33F
        const val USER_CARD_SCALE = 1F
        const val USER_CARD_SCALE_SELECTED = 1.2F
        const val STACK_CARD_SCALE = 1.4F
        const val PLAYER_CARD_SCALE = 0.8F
        const val PLAYED_CARD_SCALE = 1F
    }

    /**
     * Stays null until setCard runs; while it is null, loadCardImage does nothing.
     */
    var card: CardUI? = null
        private set
    /**
     * When this is null, touches are still consumed but nobody is notified.
     */
    private var cardGesture: CardGesture? = null
    private lateinit var cardSkin: CardSkinUI
    private lateinit var cardBackSkin: BackCardSkinUI
    /**
     * Chooses which bitmap onDraw paints, and setCardPlayable ignores face-down cards.
     */
    private var isFront: Boolean = false
    private var isPlayable: Boolean = false
    private var cardImageFront: Bitmap? = null
    private var cardImageBack: Bitmap? = null
    /**
     * Kept so the previous front request can be cleared, which cancels it before a new card's
     * image is requested.
     */
    private var cardFrontTarget: CustomTarget<Bitmap>? = null
    private val cardPaint: Paint
    private val cardPointPaint: Paint
    private val cardPointTextPaint: Paint
    /**
     * x is a fixed badge width of 35 px. onMeasure sets y to 16dp when the badge is shown and to 0
     * otherwise, and y also shifts the card image down.
     */
    private val cardPointsSize: Point
    private var isCardPointsVisible: Boolean = false
    /**
     * Reused on every draw and sized only in onMeasure.
     */
    private val cardImageDst: Rect
    private val cardNotPlayableFilter: PorterDuffColorFilter
    /**
     * One sixth of the height spec, returned by getCardOffset.
     */
    private var cardOffset: Float = 0f
    /**
     * Scratch rect for text bounds, so onDraw allocates nothing.
     */
    private val cardPointBounds: Rect

    private var startClickTime = 0L
    private var dragging = false
    var isPlayed: Boolean = false
    var isFlippedCard: Boolean = false
    var isComputed: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * All constructors funnel here, so the init block runs however the view is created.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        cardPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFilterBitmap = true
            isDither = true
        }
        cardPointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // An alpha of 100 out of 255 makes the badge background translucent.
            color = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.neutral200), 100)
        }
        cardPointTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            // 11sp is converted to pixels, so the badge text follows the user's font scale.
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11F, resources.displayMetrics)
        }
        cardPointsSize = Point(35, 0)
        cardImageDst = Rect(0, 0, 0, 0)
        // SRC_ATOP tints only pixels already drawn, with a colour at alpha 127, so the card
        // darkens while its transparent corners stay clear.
        cardNotPlayableFilter = PorterDuffColorFilter(Color.argb(127, 24, 30, 37), PorterDuff.Mode.SRC_ATOP)
        cardPointBounds = Rect()
    }

    /**
     * Skins are assigned before setCard, because loadCardImage reads cardSkin. A null card or
     * gesture keeps the previous value.
     */
    fun initCardView(
        card: CardUI?,
        cardSkin: CardSkinUI,
        backCardSkin: BackCardSkinUI,
        isFront: Boolean = false,
        cardGesture: CardGesture? = null
    ) {
        this.isFront = isFront
        this.cardSkin = cardSkin
        cardBackSkin = backCardSkin
        // This must follow the assignment above, since the request reads cardBackSkin.
        loadCardBackImage()
        card?.run {
            setCard(this, true)
        }
        cardGesture?.run {
            this@CardView.cardGesture = this
        }
    }

    /**
     * reloadImage false only redraws, which fits when the bitmap is unchanged but the badge value
     * may differ.
     */
    fun setCard(card: CardUI, reloadImage: Boolean) {
        this.card = card
        if (reloadImage) {
            loadCardImage()
        } else {
            invalidate()
        }
    }

    private fun loadCardImage() {
        card?.run {
            // Clearing fires onLoadCleared on the old target, which nulls cardImageFront until the
            // new bitmap arrives.
            Glide.with(this@CardView).clear(cardFrontTarget)
            cardFrontTarget = Glide.with(this@CardView)
                .asBitmap()
                .load(this.getCardImageResource(cardSkin))
                .into(object : CustomTarget<Bitmap>() {
                    // Drops the reference when Glide clears the request, so a released bitmap is
                    // never drawn.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        cardImageFront = null
                        invalidate()
                    }
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        cardImageFront = resource
                        invalidate()
                    }
                })
        }
    }

    /**
     * No target is kept here, so an earlier back request is never cleared.
     */
    private fun loadCardBackImage() {
        Glide.with(this@CardView)
            .asBitmap()
            .load(cardBackSkin.imageResource)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    cardImageBack = null
                    invalidate()
                }
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    cardImageBack = resource
                    invalidate()
                }
            })
    }

    /**
     * Always returns true, so the view receives the whole gesture. Example: down at t=0 and up at
     * t=100 gives onClick; a move at t=200 gives onDragging and marks dragging, and then up at
     * t=300 gives onDraggingEnd. An up at exactly 150 ms with no drag reports nothing.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                startClickTime = Calendar.getInstance().timeInMillis
            }

            MotionEvent.ACTION_MOVE -> {
                val clickDuration = Calendar.getInstance().timeInMillis - startClickTime
                if (clickDuration > MAX_CLICK_DURATION) {
                    // Raw screen coordinates are reported on every move past the threshold.
                    cardGesture?.onDragging(this, PointF(event.rawX, event.rawY))
                    dragging = true
                }
            }

            MotionEvent.ACTION_UP -> {
                val clickDuration = Calendar.getInstance().timeInMillis - startClickTime
                if (clickDuration < MAX_CLICK_DURATION) {
                    cardGesture?.onClick(this)
                } else if (dragging) {
                    cardGesture?.onDraggingEnd(this, PointF(event.rawX, event.rawY))
                    dragging = false
                }
            }

            // A cancelled drag still ends at the last position, so the listener can settle the
            // card.
            MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    cardGesture?.onDraggingEnd(this, PointF(event.rawX, event.rawY))
                    dragging = false
                }
            }
        }
        return true
    }

    /**
     * The badge is drawn in the top strip and the card bitmap in cardImageDst below it. A face-up
     * card falls back to the back bitmap until its front loads, and nothing is drawn if neither
     * bitmap is loaded.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (isCardPointsVisible) {
            // With a null card, Kotlin's toString on a nullable gives the text "null".
            val text = card?.cardValue.toString()
            cardPointTextPaint.getTextBounds(text, 0, text.length, cardPointBounds)
            canvas?.drawRoundRect(0f, 0f, cardPointsSize.x.toFloat(), cardPointsSize.y.toFloat(), 8f, 8f, cardPointPaint)
            // Centres the text in the badge. With y=32 and bounds of 14x16, x is 17.5-7=10.5 and
            // the baseline is 16+8=24.
            canvas?.drawText(
                text,
                (cardPointsSize.x.toFloat() / 2) - (cardPointBounds.width() / 2),
                (cardPointsSize.y.toFloat() / 2) + (cardPointBounds.height() / 2),
                cardPointTextPaint
            )
        }
        if (isFront && cardImageFront != null) {
            canvas?.drawBitmap(cardImageFront!!, null, cardImageDst, cardPaint)
        } else if (cardImageBack != null) {
            canvas?.drawBitmap(cardImageBack!!, null, cardImageDst, cardPaint)
        }
    }

    /**
     * Uses the spec sizes whatever their mode and adds the badge height when it is shown. Example:
     * a 200x300 spec at density 2 gives a 32 px badge, a measured size of 200x332 and an image
     * rect of (0,32,200,332).
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Scales with width (6000 for a width of 200), keeping the card's perspective mild during
        // rotationX and rotationY flips.
        cameraDistance = 30f * MeasureSpec.getSize(widthMeasureSpec)
        cardOffset = MeasureSpec.getSize(heightMeasureSpec) / 6f
        if (isCardPointsVisible) {
            cardPointsSize.y = dpToPx(this, 16)
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec) + cardPointsSize.y)
        } else {
            cardPointsSize.y = 0
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        }
        cardImageDst.set(
            0,
            cardPointsSize.y,
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec) + cardPointsSize.y
        )
    }

    fun updateCardPointsVisible(isCardPointsVisible: Boolean) {
        if (isCardPointsVisible != this.isCardPointsVisible) {
            this.isCardPointsVisible = isCardPointsVisible
            // requestLayout rather than invalidate, because the measured height changes.
            requestLayout()
        }
    }

    fun updateBackCardSkin(cardBackSkin: BackCardSkinUI) {
        // Compared with equals, so an equal skin skips the reload.
        if (cardBackSkin != this.cardBackSkin) {
            this.cardBackSkin = cardBackSkin
            loadCardBackImage()
        }
    }

    fun updateCardSkin(cardSkin: CardSkinUI) {
        if (cardSkin != this.cardSkin) {
            this.cardSkin = cardSkin
            loadCardImage()
        }
    }

    /**
     * Face-down cards return early and keep their isPlayable value. Otherwise the same filter goes
     * on all three paints, so the badge dims along with the card.
     */
    fun setCardPlayable(playable: Boolean) {
        if (!isFront) {
            return
        }
        if (playable) {
            cardPaint.colorFilter = null
            cardPointTextPaint.colorFilter = null
            cardPointPaint.colorFilter = null
        } else {
            cardPaint.colorFilter = cardNotPlayableFilter
            cardPointTextPaint.colorFilter = cardNotPlayableFilter
            cardPointPaint.colorFilter = cardNotPlayableFilter
        }
        invalidate()
        isPlayable = playable
    }

    /**
     * Unlike setCardPlayable, this applies to face-down cards too and always leaves isPlayable
     * false.
     */
    fun resetPlayableCards() {
        cardPaint.colorFilter = null
        cardPointTextPaint.colorFilter = null
        cardPointPaint.colorFilter = null
        isPlayable = false
        invalidate()
    }

    fun getCardOffset(): Float {
        return cardOffset
    }

    /**
     * Returns null when the card is already in the requested state or the flip is not animated; in
     * that case onCompleted is not called. When animated, it returns an AnimatorSet that has not
     * started, and the caller must start it.
     */
    fun setCardIsFront(
        isFront: Boolean,
        animated: Boolean,
        forceAnimationAxe: String? = null,
        onCompleted: () -> Unit = {}
    ): AnimatorSet? {
        if (this.isFront == isFront) {
            return null
        }

        if (animated) {
            val animatorSet = animateCardRotation(isFront, forceAnimationAxe)
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    onCompleted()
                }
            })
            return animatorSet
        } else {
            this.isFront = isFront
            invalidate()
        }
        return null
    }

    /**
     * Turns from 180 to 90 degrees, switches the face while the card is edge-on so the swap is
     * hidden, then turns from 90 to 0. Both animators use the default duration.
     */
    private fun animateCardRotation(isFront: Boolean, forceAnimationAxe: String? = null): AnimatorSet {
        val animatorSet = AnimatorSet()
        // A forced axis must name a float property such as "rotationX".
        val rotationProperty = forceAnimationAxe ?: getCardFlipProperty()

        // First animation Rotate to 90 degrees
        val firstRotation = ObjectAnimator.ofFloat(this, rotationProperty, 180f, 90f).apply {
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // This is the captured parameter, not the field, so the target face is applied
                    // at the midpoint.
                    this@CardView.isFront = isFront
                    invalidate()
                }
            })
        }

        // Second Rotate to 0 degrees
        val secondRotation = ObjectAnimator.ofFloat(this, rotationProperty, 90f, 0f).apply {
            interpolator = AccelerateDecelerateInterpolator()
        }

        animatorSet.apply {
            play(firstRotation).before(secondRotation)
        }

        return animatorSet
    }

    /**
     * For an in-plane rotation strictly between 80 and 120 degrees, or between -80 and -120, this
     * returns "rotationX". For example, 90 or -100 gives "rotationX" and 45 gives "rotationY".
     */
    private fun getCardFlipProperty(): String {
        return if ((rotation > 80F && rotation < 120F) || (rotation < -80F && rotation > -120F)) {
            "rotationX"
        } else {
            "rotationY"
        }
    }

    /**
     * The caller starts the returned first set, and its end listener starts the other two. Example
     * with 800 ms: the first set runs 400 ms, the second 400 ms, and the fall waits 200 ms and
     * then runs 200 ms. Both finish at 800 ms, when onCompleted fires.
     */
    fun animateFlippedCardRotation(animationDuration: Long, onCompleted: () -> Unit): AnimatorSet {
        val cardFall = AnimatorSet().apply {
            this.playTogether(
                ObjectAnimator.ofFloat(this@CardView, "scaleX", STACK_CARD_SCALE),
                ObjectAnimator.ofFloat(this@CardView, "scaleY", STACK_CARD_SCALE)
            )
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    onCompleted()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            interpolator = AccelerateInterpolator()
            duration = animationDuration / 4
            // duration was set just above, so the delay equals a quarter of animationDuration.
            startDelay = duration
        }

        val cardSecondRotation = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(this@CardView, "rotationY", 270F, 360F),
                ObjectAnimator.ofFloat(this@CardView, "rotation", 70F, 0F)
            )
            interpolator = AccelerateDecelerateInterpolator()
            duration = animationDuration / 2
        }

        val cardFirstRotation = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(this@CardView, "rotation", 0F, -70F),
                ObjectAnimator.ofFloat(this@CardView, "scaleX", 1.8F),
                ObjectAnimator.ofFloat(this@CardView, "scaleY", 1.8F),
                ObjectAnimator.ofFloat(this@CardView, "rotationY", 0F, 90F).apply {
                    interpolator = DecelerateInterpolator()
                }
            )
            duration = animationDuration / 2
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Shows the face while the card is edge-on at 90 degrees.
                    isFront = true
                    invalidate()
                    cardSecondRotation.start()
                    cardFall.start()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        return cardFirstRotation
    }

    /**
     * This is the value from the last setCardPlayable on a face-up card, or false after
     * resetPlayableCards.
     */
    fun isCardPlayable(): Boolean {
        return isPlayable
    }
}
