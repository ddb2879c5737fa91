/*
 * Shows the player's coin balance and opens the shop when tapped, unless the shop is already the
 * current destination. setCoinNumber either writes the number directly or hands the difference to
 * addCoinAnimation, with -1 meaning the balance is unavailable. An animated change runs an
 * endlessly repeating bump on the coin icon alongside a 1.6 s count-up of the text. The end of the
 * count stops the bump and runs the caller's callback. Both animators are kept so a new change or
 * detaching can cancel them.
 */
package com.seldalin.funbelote.presentation.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import com.seldalin.funbelote.R
import com.seldalin.funbelote.thousandSeparator

class CoinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): FrameLayout (context, attrs, defStyleAttr) {

    /**
     * Last known balance; -1 marks it unavailable, and it starts at 0 before any call.
     */
    private var coins = 0
    private var bumpAnimation : AnimatorSet? = null
    private var addCoinAnimation: ValueAnimator? = null

    init {
        inflate(context, R.layout.view_coin, this)
        setOnClickListener {
            // Skipping navigation when already in the shop makes a tap there do nothing.
            if (findNavController().currentDestination?.id != R.id.shopFragment) {
                findNavController().navigate(R.id.action_global_shopFragment)
            }
        }
    }

    fun setCoinNumber(coins: Int, animated: Boolean = false) {
        if (coins == -1) {
            findViewById<TextView>(R.id.tv_coin_number).text = context.getString(R.string.coin_unavailable)
        } else {
            // Animation needs a known starting value, so from -1 the number is written directly.
            // Example: 1000 then 1500 animated counts up by 500.
            if (animated && this.coins != -1) {
                addCoinAnimation(coins - this.coins)
            } else {
                findViewById<TextView>(R.id.tv_coin_number).text = coins.thousandSeparator()
            }
        }
        // Set after both branches, so it matches whether or not addCoinAnimation already added the
        // difference.
        this.coins = coins
    }

    fun addCoinAnimation(addedCoins: Int, onCompleted: () -> Unit = { }) {
        // With no known balance there is nothing to count from, but the callback still runs so
        // callers are not left waiting.
        if (coins == -1) {
            onCompleted()
            return
        }

        // Cancelling the old bump resets the scale to 1. Cancelling a running count also reports
        // its end, so the earlier call's onCompleted runs before this one starts.
        bumpAnimation?.cancel()
        addCoinAnimation?.cancel()

        val animatorSet = AnimatorSet()
        // 400 ms covers one 1 → 1.2 → 1 pulse; with infinite repeats the bump stops only when
        // cancelled.
        animatorSet.duration = 400
        val scaleXAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_coin), View.SCALE_X, 1f, 1.2f, 1f)
        scaleXAnimator.repeatCount = ValueAnimator.INFINITE
        val scaleYAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_coin), View.SCALE_Y, 1f, 1.2f, 1f)
        scaleYAnimator.repeatCount = ValueAnimator.INFINITE
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) { }
            override fun onAnimationEnd(p0: Animator) { }
            override fun onAnimationRepeat(p0: Animator){ }

            override fun onAnimationCancel(p0: Animator) {
                findViewById<ImageView>(R.id.iv_coin).scaleX = 1f
                findViewById<ImageView>(R.id.iv_coin).scaleY = 1f
            }
        })
        animatorSet.start()
        bumpAnimation = animatorSet

        // Counts from the stored balance to the new total, slowing near the end; a negative
        // addedCoins counts down. Example: 100 plus 50 counts 100 → 150.
        val valueAnimator = ValueAnimator.ofInt(coins, coins + addedCoins)
        valueAnimator.duration = 1600
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            findViewById<TextView>(R.id.tv_coin_number).text = value.thousandSeparator()
        }
        valueAnimator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator){ }
            override fun onAnimationCancel(p0: Animator) { }
            override fun onAnimationEnd(p0: Animator) {
                // Counting finished, so the endless bump is stopped and its cancel listener
                // restores the scale.
                bumpAnimation?.cancel()
                onCompleted()
            }

        })

        valueAnimator.start()
        addCoinAnimation = valueAnimator
        // The stored balance jumps to the target at once, so a call mid-animation starts from the
        // final value, not the displayed one: 150 plus 20 counts 150 → 170.
        coins += addedCoins
    }

    /**
     * Cancelling stops updates to detached views; a running count also reports its end, so its
     * onCompleted still runs.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        addCoinAnimation?.cancel()
        bumpAnimation?.cancel()
    }
}
