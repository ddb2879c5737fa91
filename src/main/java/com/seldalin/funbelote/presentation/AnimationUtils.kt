/*
 * Two view animation helpers. clickAnimation chains a shrink and a grow in one AnimatorSet and
 * triggers the click when it ends. createSplashAnimation adds a Lottie view to a layout, drawn
 * above its siblings, and removes the view itself when its animation ends.
 */
package com.seldalin.funbelote.presentation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView

object AnimationUtils {

    /**
     * Shrinks the view to 90% and back, 100 ms each way, then performs its click, so the click
     * fires after the animation, not on touch.
     */
    fun clickAnimation(view: View): AnimatorSet {
        val scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f)
        val scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f)
        val scaleDown = AnimatorSet()
        scaleDown.duration = 100
        scaleDown.playTogether(scaleDownX, scaleDownY)

        // The grow animators start explicitly at 0.9. The one-value shrink animators instead read
        // their start from the view's current scale.
        val scaleUpX =
            ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1.0f)
        val scaleUpY =
            ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1.0f)
        // The grow pair waits for scaleDownX, which ends together with scaleDownY because the
        // set's 100 ms duration is applied to every child.
        scaleDown.play(scaleUpX).with(scaleUpY).after(scaleDownX)

        scaleDown.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // A disabled view still animates but is not clicked. Cancelling the set also runs
                // onAnimationEnd, so a cancel still clicks an enabled view.
                if (view.isEnabled) {
                    view.performClick()
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        scaleDown.start()
        return scaleDown
    }

    fun createSplashAnimation(
        context: Context,
        parentLayout: ViewGroup,
        position: PointF,
        size: Point,
        lottieFile: Int
    ): LottieAnimationView {
        val view = LottieAnimationView(context)
        // The size is taken from the Point, with x as the width and y as the height in pixels. No
        // constraints are set, so placement relies on the x and y assignments below.
        view.layoutParams = ConstraintLayout.LayoutParams(size.x, size.y)
        view.x = position.x
        view.y = position.y
        // A z of 100 draws the splash above sibling views that have lower elevation.
        view.z = 100f
        view.setAnimation(lottieFile)
        view.playAnimation()
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // The view removes itself once its animation finishes, so each splash plays only
                // once.
                parentLayout.removeView(view)
            }
        })
        parentLayout.addView(view)
        return view
    }


}
