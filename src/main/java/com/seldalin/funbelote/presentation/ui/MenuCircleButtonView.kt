/*
 * A round menu button built from an inflated layout. The constructor reads the title, icon, tint
 * and circle background from XML attributes and applies them to the child views. It also installs
 * a touch listener that shrinks the view while it is pressed. After construction, the public
 * methods change the icon tint, show or hide a numeric badge, and switch the enabled state
 * together with a dimmed alpha.
 */
package com.seldalin.funbelote.presentation.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.show
import kotlinx.android.synthetic.main.view_circle_button.view.*

class MenuCircleButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var title: CharSequence?= null
    private var icon: Int? = null
    private var iconTint: Int? = null
    private var background: Int? = null

    init {
        // Inflation has to come first, because every later step reads or writes the child views.
        inflate(context, R.layout.view_circle_button, this)
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.MenuCircleButtonView, 0, 0
        ).apply {
            try {
                title = getText(R.styleable.MenuCircleButtonView_buttonTitle)
                // getResourceId returns 0 when an attribute is absent, so icon and background are
                // never null when the !! reads happen below.
                icon = getResourceId(R.styleable.MenuCircleButtonView_buttonIcon, 0)
                // A tint of 0 stands for "no tint", and the check below skips tinting in that
                // case.
                iconTint = getColor(R.styleable.MenuCircleButtonView_buttonTint, 0)
                background = getResourceId(R.styleable.MenuCircleButtonView_backgroundCircle, 0)
            } finally {
                // The recycle call sits in finally so the TypedArray is released even if one of
                // the reads throws.
                recycle()
            }
        }
        setButtonIcon(icon!!)
        setButtonBackground(background!!)

        if (iconTint != 0) {
            ImageViewCompat
                .setImageTintList(iv_home_circle_button, ColorStateList.valueOf(iconTint!!))
        }
        // A missing or empty title hides the label. Otherwise the label shows the text.
        if (title.isNullOrEmpty()) {
            tv_home_circle_button_title.hide()
        } else {
            tv_home_circle_button_title.text = title
        }

        // Pressing scales the view to 0.9 over 50 ms, and release or cancel restores it to 1.0.
        // Cancel is included so the view does not stay shrunk when the gesture is taken away.
        // Returning false leaves the event unconsumed, so normal click handling still runs.
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                animate().scaleX(0.9f).scaleY(0.9f)
                    .setDuration(50).start()
            }
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                animate().scaleX(1.0f).scaleY(1.0f)
                    .setDuration(50).start()
            }
            return@setOnTouchListener false
        }
    }

    private fun setButtonIcon(icon: Int) {
        iv_home_circle_button.setImageResource(icon)
    }

    // The color here is a color resource id and is resolved through ContextCompat. The
    // constructor's tint, by contrast, is already a color value.
    fun setButtonIconTint(color: Int) {
        ImageViewCompat.setImageTintList(iv_home_circle_button, ColorStateList.valueOf(ContextCompat.getColor(context, color)))
    }

    // The background is a drawable resource id for the badge container, and the number is shown as
    // plain text.
    fun enableBadge(number: Int, background: Int) {
        tv_circle_button_badge.text = number.toString()
        view_home_circle_button_badge.setBackgroundResource(background)
        view_home_circle_button_badge.show()
    }

    fun disableBadge() {
        view_home_circle_button_badge.hide()
    }

    // Passing a null tint list removes the tint, so the icon's own colors show.
    fun resetButtonIconTint() {
        ImageViewCompat.setImageTintList(iv_home_circle_button, null)
    }

    private fun setButtonBackground(background: Int) {
        view_home_circle_button.setBackgroundResource(background)
    }

    // Only isEnabled and the 0.5 alpha change. The touch-scale animation is not switched off.
    fun disable() {
        isEnabled = false
        this.alpha = 0.5.toFloat()
    }

    fun enable() {
        isEnabled = true
        this.alpha = 1.toFloat()
    }

}
