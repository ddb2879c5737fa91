package com.seldalin.funbelote.presentation.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.seldalin.funbelote.R
import com.seldalin.funbelote.blur
import com.seldalin.funbelote.isTablet

import timber.log.Timber

/**
 * Background View with parallax effect
 *
 * This view allows to display an immersive background of overlapping cards.
 *
 * - Add a set of card images into FrameLayout to have an overlap effect
 * - Create a GradientView on top of everything to fade cards in background
 */
class ParallaxBackgroundView
/**
 * Until the first layout pass has run, width and height are 0, so card placement waits for
 * onGlobalLayout.
 */
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val parallaxCards: MutableList<ParallaxImage> = mutableListOf()
    private var defaultImageSize: Point = Point(0, 0)

    init {
        // Add screen background as fallback aspect
        setBackgroundColor(ContextCompat.getColor(context, R.color.darkBlue))

        // Set frame position and initialize background image position
        viewTreeObserver.takeIf { obs -> obs.isAlive }
            ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes the cards build only once; otherwise every
                    // later layout pass would rebuild them.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    initParallax()
                }
            }
            )
    }

    private val sensorEventListener = object : SensorEventListener {
        private val zFactor = 5

        override fun onSensorChanged(event: SensorEvent) {
            val updatedPositionX = event.values[0]
            val updatedPositionY = event.values[1]

            // Move parallax view based on gyroscope orientation
            parallaxCards.forEach {
                // Sensor axis 1 drives horizontal movement and axis 0 vertical, and the offset
                // grows with depth. For example, zOrder 2 with a reading of 0.5 gives 2 * 0.5 * 5
                // = 5 px.
                val deltaX = it.zOrder * updatedPositionY * zFactor
                val deltaY = it.zOrder * updatedPositionX * zFactor

                // Each event animates from the card's current x rather than its default position,
                // so offsets add up until resetParallaxPosition is called.
                ObjectAnimator.ofFloat(it.image, "x", it.image.x, it.image.x + deltaX)
                    .setDuration(100L)
                    .start()
                ObjectAnimator.ofFloat(it.image, "y", it.image.y, it.image.y + deltaY)
                    .setDuration(100L)
                    .start()
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    private var sensorRequested = false

    fun startSensorListener() {
        sensorRequested = true
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)

        if (gyroscope == null) {
            Timber.d("Gyroscope not available for this device")
        } else {
            sensorManager.registerListener(sensorEventListener, gyroscope, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (sensorRequested) {
            startSensorListener()
        }
    }

    override fun onDetachedFromWindow() {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager.unregisterListener(sensorEventListener)
        super.onDetachedFromWindow()
    }

    private fun initParallax() {
        // A card is half the view height tall, with a width 0.78 of that. For example, a height of
        // 1000 gives 390 x 500 px.
        defaultImageSize = Point((height / 2 * 0.78).toInt(), height / 2)
        // Clearing both the views and the list keeps repeated calls from stacking duplicate cards
        // or leaving stale entries.
        removeAllViews()
        parallaxCards.clear()

        // Create the cards, from the closest to the farthest
        if (context.isTablet()) {
            createParallaxCard(
                R.drawable.d1, PointF(width * 0.15F, height * 0.75F), 1.0F, 1F
            )
            createParallaxCard(
                R.drawable.c1, PointF(width * 0.85F, height * 0.15F), 1.0F, 1F
            )
            createParallaxCard(
                R.drawable.s2, PointF(width * 0.25F, height * 0.15F), 0.7F, 2F
            )
            createParallaxCard(
                R.drawable.h2, PointF(width * 0.8F, height * 0.8F), 0.7F, 2F
            )
            createParallaxCard(
                R.drawable.c3, PointF(width * 0.15F, height * 0.35F), 0.5F, 3F
            )
            createParallaxCard(
                R.drawable.d3, PointF(width * 0.7F, height * 0.5F), 0.4F, 3F
            )
        } else {
            createParallaxCard(
                R.drawable.d1, PointF(width * 0.15F, height * 0.75F), 1.0F, 1F
            )
            createParallaxCard(
                R.drawable.h2, PointF(width * 0.85F, height * 0.5F), 0.7F, 2F
            )
            // Factors outside 0..1 put the card centre off screen, so only part of the card shows.
            createParallaxCard(
                R.drawable.d2, PointF(width * -0.5F, height * 0.35F), 0.7F, 2F
            )
            createParallaxCard(
                R.drawable.c3, PointF(width * 0.35F, height * 0.2F), 0.5F, 3F
            )
            createParallaxCard(
                R.drawable.d3, PointF(width * 1.5F, height * 0.25F), 0.4F, 3F
            )
        }

        // Add a gradient on top of parallax cards
        addView(GradientView(context))
    }

    /**
     * Creates a parallax card from the given image.
     * * Image is blurred based on the zOrder to create a depth effect.
     * * Image size can be reduced based on the imageSizeFactor parameter.
     *
     * @param resourceId the image id to display
     * @param position the position to place the card
     * @param imageSizeFactor a size factor based on default image size
     * @param zOrder apply a blur factor to mimic the given depth
     */
    private fun createParallaxCard(
        @DrawableRes resourceId: Int,
        position: PointF,
        imageSizeFactor: Float,
        zOrder: Float
    ) {
        try {
            // If decodeResource or blur returns null, that card is skipped without error.
            BitmapFactory.decodeResource(resources, resourceId)?.let { bitmap ->
                blur(bitmap, context, radius = (8 * zOrder).toInt())?.let {
                    // The blur radius grows with depth: 8, 16 or 24 for zOrder 1, 2 or 3.
                    ImageView(context).apply {
                        background = BitmapDrawable(resources, it)
                        layoutParams = FrameLayout.LayoutParams(
                            (defaultImageSize.x * imageSizeFactor).toInt(),
                            (defaultImageSize.y * imageSizeFactor).toInt()
                        )
                        apply {
                            // The position is the card centre, so half the scaled size is
                            // subtracted. For example, a 390 px width at factor 0.5 shifts left by
                            // 97.5 px.
                            x = position.x - defaultImageSize.x / 2F * imageSizeFactor
                            y = position.y - defaultImageSize.y / 2F * imageSizeFactor

                            // Reduce opacity for the last parallax set
                            if (zOrder == 3F) {
                                // Only an exact zOrder of 3F triggers the reduced opacity.
                                alpha = 0.75F
                            }
                        }

                        addView(this)
                        // The default position is recorded after x and y are set, so a reset
                        // returns the card to its initial centred placement.
                        parallaxCards.add(
                            ParallaxImage(
                                image = this,
                                zOrder = zOrder,
                                defaultPosition = PointF(x, y)
                            )
                        )
                    }
                }
            }
        } catch (e: OutOfMemoryError) {
            // The error is caught per card, so the remaining cards and the gradient are still
            // added.
            Timber.e("Out of memory error from creating parallax card")
        }
    }

    fun resetParallaxPosition() {
        // Reset to the default position
        parallaxCards.forEach {
            it.image.apply {
                // The reset snaps into place with no animation.
                x = it.defaultPosition.x
                y = it.defaultPosition.y
            }
        }
    }

    /**
     * Gradient view is in charge of fading out parallax cards in background
     */
    class GradientView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : View(context, attrs, defStyleAttr) {
        init {
            setBackgroundResource(R.drawable.background_general)
        }
    }

    // zOrder runs from 1 (closest) to 3 (farthest) and scales both blur and sensor movement.
    data class ParallaxImage(val image: ImageView, val zOrder: Float, val defaultPosition: PointF)
}
