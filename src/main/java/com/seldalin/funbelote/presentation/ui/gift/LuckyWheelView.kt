/*
 * Draws a prize wheel from four vector drawables turned into bitmaps (border, wheel, pin, center)
 * and animates it. startWheel spins the wheel with a ValueAnimator to an angle inside a chosen
 * slice. Each update stores wheelRotation, may start a pin hit when a slice edge passes, and
 * invalidates so onDraw repaints from the stored angles. isStarted blocks a second spin or the
 * wrongRotation nudge until the spin's end callback clears it. onSizeChanged rescales the bitmaps
 * to fit the view, and cancel drops listeners before stopping the animators so that no completion
 * callback fires.
 */
package com.seldalin.funbelote.presentation.ui.gift

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.decodeVectorResource
import kotlin.random.Random

class LuckyWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * True from the start of a spin until its end callback; while it is set, startWheel and
     * wrongRotation do nothing.
     */
    var isStarted = false
    /**
     * Current wheel angle in degrees, written by the animators and read by onDraw.
     */
    private var wheelRotation = 0f
    /**
     * Pin tilt in whole degrees; changing it does not invalidate, so a new value shows on the next
     * wheel redraw.
     */
    private var pinRotation = 0
    private val wheelMatrix = Matrix()
    private val pinMatrix = Matrix()
    private var pinHitAnimator: ValueAnimator? = null
    private var pinHitAnimatorBack: ValueAnimator? = null
    private var wheelRotationAnimator: ValueAnimator? = null

    /**
     * Number of equal slices; startWheel divides 360 by it, so it must be positive.
     */
    private val sliceNumber: Int

    private lateinit var luckyWheel: Bitmap
    private lateinit var luckyWheelPin: Bitmap
    private lateinit var luckyWheelCenter: Bitmap
    private lateinit var luckyWheelBorder: Bitmap

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.LuckyWheelView, 0, 0)
        try {
            // Attributes are read by raw index into the LuckyWheelView styleable, so these indices
            // must match its declared order; a missing attribute yields resource id 0.
            val wheelId = typedArray.getResourceId(2, 0)
            val pinId = typedArray.getResourceId(3, 0)
            val centerId = typedArray.getResourceId(1, 0)
            val borderId = typedArray.getResourceId(0, 0)

            sliceNumber = typedArray.getInt(4, 0)

            luckyWheel = decodeVectorResource(context, wheelId)
            luckyWheelPin = decodeVectorResource(context, pinId)
            luckyWheelCenter = decodeVectorResource(context, centerId)
            luckyWheelBorder = decodeVectorResource(context, borderId)
        } finally {
            // recycle sits in finally so the TypedArray is returned even if decoding throws.
            typedArray.recycle()
        }
    }

    fun setOnWheelLaunched(onWheelLaunched: () -> Unit) {
        setOnTouchListener(object: LuckyWheelTouchListener(context) {
            // A launch and a plain click both invoke the same callback.
            override fun onWheelLaunched() = onWheelLaunched.invoke()

            override fun onWheelClicked() = onWheelLaunched.invoke()
        })
    }

    fun wrongRotation() {
        if (isStarted) return
        // Swings the wheel back 30 degrees and returns it to 0 over two seconds; isStarted is not
        // set here.
        ValueAnimator.ofFloat(0f, -30f, 0f).apply {
            duration = 2000
            interpolator = AnticipateOvershootInterpolator()
            addUpdateListener { valueAnimator ->
                wheelRotation = valueAnimator.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun startWheel(sliceGoal: Int, onWheelCompleted: () -> Unit) {
        // A sliceGoal of -1 means there is no goal slice, so nothing spins.
        if (isStarted || sliceGoal == -1) return
        isStarted = true

        // Integer division: with 8 slices, sliceSize is 45 and halfSlice is 22.
        val sliceSize = 360 / sliceNumber
        val halfSlice = sliceSize / 2
        val prizeSliceAngle = sliceGoal * sliceSize
        // Angle of the last counted pin hit, advanced by one slice per hit.
        var currentSlice = 0

        // Four full turns plus a random angle inside the goal slice
        val end = Random.nextInt(prizeSliceAngle - halfSlice, prizeSliceAngle - halfSlice + sliceSize) + 360f + 360f + 360f + 360f

        // Example with 8 slices and sliceGoal 3: prizeSliceAngle is 135, nextInt picks 113 to 157,
        // so end lands between 1553 and 1597 degrees.
        wheelRotationAnimator = ValueAnimator.ofFloat(0f, end).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 5000

            addUpdateListener { valueAnimator ->
                wheelRotation = valueAnimator.animatedValue as Float

                // Hits the pin each time the angle passes a slice edge offset by half a slice;
                // with 45-degree slices the first hit comes past 23 degrees. Only one slice
                // advances per update, so a large jump is caught up on later frames.
                if (wheelRotation + halfSlice > currentSlice + sliceSize) {
                    currentSlice += sliceSize
                    startPinHit()
                }
                invalidate()
            }

            addListener(object : Animator.AnimatorListener {
                // The callback runs before isStarted is cleared, so it still sees the spin as
                // running.
                override fun onAnimationEnd(animation: Animator) {
                    onWheelCompleted()
                    this@LuckyWheelView.isStarted = false
                }
                override fun onAnimationCancel(animation: Animator) { }
                override fun onAnimationRepeat(animation: Animator) { }
                override fun onAnimationStart(animation: Animator) { }
            })

            start()
        }
    }

    private fun startPinHit() {
        // Restarts the pin cycle, so a hit during a running one resets it.
        pinHitAnimator?.cancel()
        pinHitAnimatorBack?.cancel()

        // Swings the pin to -20 degrees in 100 ms; on end it starts whatever back animator the
        // field holds then, which is the one assigned just below.
        pinHitAnimator = ValueAnimator.ofInt(-20).apply {
            duration = 100
            addUpdateListener { valueAnimator ->
                pinRotation = valueAnimator.animatedValue as Int
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    pinHitAnimatorBack?.start()
                }
                override fun onAnimationCancel(animation: Animator) { }
                override fun onAnimationRepeat(animation: Animator) { }
                override fun onAnimationStart(animation: Animator) { }

            })
        }

        // Brings the pin back to 0 degrees.
        pinHitAnimatorBack = ValueAnimator.ofInt(0).apply {
            duration = 100
            addUpdateListener { valueAnimator ->
                pinRotation = valueAnimator.animatedValue as Int
            }
        }

        pinHitAnimator?.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Layers are drawn bottom to top: border, wheel, pin, then center. The border and wheel
        // are centered horizontally and aligned to the top.
        canvas.drawBitmap(luckyWheelBorder, (width/2f) - (luckyWheelBorder.width/2f), 0f, null)

        // Rotating about the bitmap's own center before translating makes the wheel spin in place.
        wheelMatrix.setRotate(wheelRotation, luckyWheel.width/2f, luckyWheel.height/2f)
        wheelMatrix.postTranslate((width/2f) - (luckyWheel.width/2f), 0f)
        canvas.drawBitmap(luckyWheel, wheelMatrix, null)

        // The pivot sits 80% down the pin, and the pin's top is placed 30% of its height above the
        // wheel's bottom edge.
        pinMatrix.setRotate(pinRotation.toFloat(), luckyWheelPin.width/2f, luckyWheelPin.height*0.8f)
        pinMatrix.postTranslate((width/2f) - (luckyWheelPin.width/2), luckyWheel.height - (luckyWheelPin.height*0.3f))
        canvas.drawBitmap(luckyWheelPin, pinMatrix, null)

        // The center cap is centered on the wheel's middle.
        canvas.drawBitmap(luckyWheelCenter, (width/2f) - (luckyWheelCenter.width/2f), (luckyWheel.height/2f) - (luckyWheelCenter.height/2f), null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Keeps a fifth of the height free below the wheel. For example, 1000x1000 gives an 800
        // wheel, a pin 160 high with its width kept in proportion, and a 160 square center.
        val size = Math.min(w, h - h/5)
        val height = size / 5
        val width = luckyWheelPin.width * height / luckyWheelPin.height

        // Each scale replaces the stored bitmap, so a later size change scales from the previous
        // result.
        luckyWheel = Bitmap.createScaledBitmap(luckyWheel, size, size, true)
        luckyWheelPin = Bitmap.createScaledBitmap(luckyWheelPin, width, height, true)
        luckyWheelCenter = Bitmap.createScaledBitmap(luckyWheelCenter, height, height, true)
        luckyWheelBorder = Bitmap.createScaledBitmap(luckyWheelBorder, size, size, true)
    }

    fun cancel() {
        // Listeners are removed first because cancel also triggers onAnimationEnd, which would
        // otherwise call onWheelCompleted or start the pin return.
        wheelRotationAnimator?.removeAllListeners()
        wheelRotationAnimator?.cancel()
        pinHitAnimator?.removeAllListeners()
        pinHitAnimator?.cancel()
        pinHitAnimatorBack?.removeAllListeners()
        pinHitAnimatorBack?.cancel()
    }
}
