/*
 * Shows a contract by flipping it into view and then, after a pause, flipping it back out.
 * showContract loads the auction image and the optional points, then runs three parallel 900 ms
 * animators: a fade-in of the whole view, and two Y-axis turns from -90 to 0 degrees for the image
 * and the points text. It posts hideContract 3000 ms after the show starts. hideContract plays the
 * same three animations in reverse and calls the caller's onComplete when the image turn ends.
 */
package com.seldalin.funbelote.presentation.ui.avatar

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.presentation.model.ContractUI
import com.seldalin.funbelote.show

class RevealContractView : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The layout is inflated into this frame and the view is hidden at once, so nothing shows
     * until showContract runs.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.view_reveal_contract, this)
        hide()
    }

    /**
     * Sets the same margin on all four sides of the inner layout, which frames it by that many
     * pixels. It reassigns the layoutParams so the new margins are applied on the next layout
     * pass.
     */
    fun setBorderWidth(border: Int) {
        (findViewById<ConstraintLayout>(R.id.cl_view_reveal_contract).layoutParams as LayoutParams)
                .apply { setMargins(border, border, border, border) }
                .run { findViewById<ConstraintLayout>(R.id.cl_view_reveal_contract).layoutParams = this }
    }

    /**
     * onComplete fires only after the hide animation ends. That is about 3000 + 900 = 3900 ms
     * after this call: the view is fully shown at 900 ms and held until 3000 ms.
     */
    fun showContract(contract: ContractUI, onComplete: () -> Unit) {
        findViewById<ImageView>(R.id.iv_reveal_contract).setImageResource(contract.auctionType.auctionResource)
        // With points, the text is tinted in the auction colour and the image loses its padding.
        // Without points, the text is hidden and the image is pushed down 4 dp.
        if (contract.points != null) {
            findViewById<TextView>(R.id.tv_reveal_contract_points).text = contract.points.toString()
            findViewById<TextView>(R.id.tv_reveal_contract_points).setTextColor(ContextCompat.getColor(context, contract.auctionType.colorResource))
            findViewById<TextView>(R.id.tv_reveal_contract_points).show()
            findViewById<ImageView>(R.id.iv_reveal_contract).setPadding(0, 0, 0, 0)
        } else {
            findViewById<TextView>(R.id.tv_reveal_contract_points).hide()
            findViewById<ImageView>(R.id.iv_reveal_contract).setPadding(0, dpToPx(4), 0, 0)
        }

        val animatorAlpha = ValueAnimator.ofFloat(0f, 1f)
        animatorAlpha.duration = SHOW_HIDE_CONTRACT_DURATION
        animatorAlpha.interpolator = DecelerateInterpolator()
        animatorAlpha.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}

            // The view is shown only when the fade starts, so it first appears at alpha near 0.
            // The hardware layer is kept for the whole show and hold, and is dropped after the
            // fade-out.
            override fun onAnimationStart(animator: Animator) {
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                show()
            }
        })
        animatorAlpha.addUpdateListener { this.alpha = it.animatedValue as Float }
        animatorAlpha.start()

        // This turn has the same duration as the fade but keeps the animator's default
        // interpolator, so its easing differs from the decelerating fade.
        val animatorPlayerName = ValueAnimator.ofFloat(-90f, 0f)
        animatorPlayerName.duration = SHOW_HIDE_CONTRACT_DURATION
        animatorPlayerName.addUpdateListener { findViewById<ImageView>(R.id.iv_reveal_contract).rotationY = it.animatedValue as Float }
        animatorPlayerName.start()

        val animatorContractPoints = ValueAnimator.ofFloat(-90f, 0f)
        animatorContractPoints.duration = SHOW_HIDE_CONTRACT_DURATION
        animatorContractPoints.addUpdateListener { findViewById<TextView>(R.id.tv_reveal_contract_points).rotationY = it.animatedValue as Float }
        animatorContractPoints.start()

        // The delay is counted from the start of the show, so the 3000 ms includes the 900 ms
        // fade-in.
        Handler().postDelayed({ hideContract(onComplete) }, 3000)
    }

    private fun hideContract(onComplete: () -> Unit) {
        val animatorAlpha = ValueAnimator.ofFloat(1f, 0f)
        animatorAlpha.duration = SHOW_HIDE_CONTRACT_DURATION
        animatorAlpha.interpolator = AccelerateInterpolator()
        animatorAlpha.addUpdateListener { this.alpha = it.animatedValue as Float }
        animatorAlpha.addListener( object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}

            // Switches the layer back to software once the view is transparent, undoing the
            // hardware layer set in showContract.
            override fun onAnimationEnd(animator: Animator) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }
        })
        animatorAlpha.start()

        val animatorPlayerName = ValueAnimator.ofFloat(0f, -90f)
        animatorPlayerName.duration = SHOW_HIDE_CONTRACT_DURATION
        animatorPlayerName.addUpdateListener { findViewById<ImageView>(R.id.iv_reveal_contract).rotationY = it.animatedValue as Float }
        animatorPlayerName.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}

            // Completion is tied to the image turn, not to the fade. All three animators share one
            // duration, so the view is fully turned and faded by then.
            override fun onAnimationEnd(animator: Animator) {
                hide()
                onComplete()
            }
        })
        animatorPlayerName.start()

        val animatorContractPoints = ValueAnimator.ofFloat(0f, -90f)
        animatorContractPoints.duration = SHOW_HIDE_CONTRACT_DURATION
        animatorContractPoints.addUpdateListener { findViewById<TextView>(R.id.tv_reveal_contract_points).rotationY = it.animatedValue as Float }
        animatorContractPoints.start()
    }

    companion object {
        private const val SHOW_HIDE_CONTRACT_DURATION: Long = 900
    }
}
