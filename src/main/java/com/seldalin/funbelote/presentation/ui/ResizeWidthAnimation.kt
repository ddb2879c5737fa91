/*
 * Animates a view's layout width linearly toward a target, rewriting its layout params and
 * requesting layout each frame.
 */
package com.seldalin.funbelote.presentation.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeWidthAnimation(private val mView: View, private val mWidth: Int) : Animation() {
    /**
     * Read once at construction, so a view not yet laid out starts from zero width.
     */
    private val mStartWidth: Int = mView.width

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        mView.layoutParams.also {
            it.width = mStartWidth + ((mWidth - mStartWidth) * interpolatedTime).toInt()
        }.also {
            mView.requestLayout()
        }
    }

    override fun willChangeBounds(): Boolean {
        return true
    }

}
