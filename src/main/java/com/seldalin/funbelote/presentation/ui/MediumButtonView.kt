/*
 * Compound button made of an icon and a text inside a linear layout, configured from styleable
 * attributes and later through its setters. The init block reads the attributes by raw index, then
 * applies the icon, the icon position and the text through the same public setters, followed by
 * the enabled state, the tint and the background. A disabled button is shown at alpha 0.3, set at
 * once during construction or animated by disable() and enable().
 */
package com.seldalin.funbelote.presentation.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.seldalin.funbelote.R
import com.seldalin.funbelote.databinding.ViewMediumButtonBinding
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.presentation.AnimationUtils
import com.seldalin.funbelote.show

class MediumButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewMediumButtonBinding

    private var title: CharSequence? = null
    private var titleColor: Int = 0
    private var icon: Int = 0
    private var backgroundRes: Int = 0
    private var enableByDefault: Boolean = false
    private var tintEnable: Boolean = false
    private var iconGravity = Gravity.START

    init {

        binding = ViewMediumButtonBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MediumButtonView, 0, 0)
        try {
            title = typedArray.getText(5)
            titleColor = typedArray.getColor(6, 0)
            icon = typedArray.getResourceId(2, 0)
            backgroundRes = typedArray.getResourceId(0, 0)
            enableByDefault = typedArray.getBoolean(1, true)
            tintEnable = typedArray.getBoolean(4, true)
            // Raw value 0 maps to START, 1 maps to END, and anything else maps to CENTER, so the
            // default of 2 centers the icon.
            iconGravity = when(typedArray.getInt(3, 2)) {
                0 -> Gravity.START
                1 -> Gravity.END
                else -> Gravity.CENTER
            }

        } finally {
            typedArray.recycle()
        }

        setButtonIcon(icon)
        setButtonIconGravity(iconGravity)
        // A missing title becomes an empty string, which setButtonText turns into a hidden text
        // view.
        setButtonText(title?.toString() ?: "")

        if(!enableByDefault) {
            isEnabled = false
            alpha = 0.3f
        }

        // A color of 0 counts as unset, so a fully transparent title color cannot be chosen. A set
        // color tints both the text and the icon. Otherwise the icon is tinted white when tinting
        // is enabled, and any color filter is cleared when tinting is off.
        if(titleColor != 0) {
            binding.tvMediumButton.setTextColor(titleColor)
            ImageViewCompat.setImageTintList(binding.ivMediumButtonIcon, ColorStateList.valueOf(titleColor))
        } else if(tintEnable) {
            ImageViewCompat.setImageTintList(binding.ivMediumButtonIcon,
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)))
        } else {
            binding.ivMediumButtonIcon.clearColorFilter()
        }

        setButtonBackground(backgroundRes)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // Plays the click animation when the finger lifts. Every event is reported as handled,
        // even on a disabled button, and the base handler is never called.
        if(event?.action == MotionEvent.ACTION_UP)
            AnimationUtils.clickAnimation(this)

        return true
    }

    fun setButtonBackground(@DrawableRes res: Int) {
        binding.llMediumButton.setBackgroundResource(res)
    }

    /**
     * Each branch removes the icon before re-adding it, because a view that already has a parent
     * cannot be added again. CENTER and START both put the icon first, and START also gives the
     * text weight 1 so it takes the spare width. Any other value inserts the icon at index 1,
     * after the first remaining child.
     */
    fun setButtonIconGravity(gravity: Int) {
        when(gravity) {

            Gravity.CENTER -> {
                binding.tvMediumButton.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                binding.llMediumButton.removeView(binding.ivMediumButtonIcon)
                binding.llMediumButton.addView(binding.ivMediumButtonIcon, 0)
            }

            Gravity.START -> {
                binding.tvMediumButton.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                1f)
                binding.llMediumButton.removeView(binding.ivMediumButtonIcon)
                binding.llMediumButton.addView(binding.ivMediumButtonIcon, 0)
            }

            else -> {
                binding.tvMediumButton.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                binding.llMediumButton.removeView(binding.ivMediumButtonIcon)
                binding.llMediumButton.addView(binding.ivMediumButtonIcon, 1)
            }
        }
    }

    fun setButtonIcon(@DrawableRes res: Int) {

        // Resource id 0 means no icon, and the image view is hidden.
        if(res != 0) {
            binding.ivMediumButtonIcon.show()
            binding.ivMediumButtonIcon.setImageResource(res)
        } else {
            binding.ivMediumButtonIcon.hide()
        }
    }

    fun setButtonText(text: String) {

        if(text.isNotEmpty()) {
            binding.tvMediumButton.show()
            binding.tvMediumButton.text = text
        } else {
            binding.tvMediumButton.hide()
        }
    }

    fun disable() {
        // isEnabled changes at once while alpha fades to 0.3 over 500ms, and enable() mirrors this
        // back to 1.
        isEnabled = false
        animate().setDuration(500).setStartDelay(0).alpha(0.3f).start()
    }

    fun enable() {
        isEnabled = true
        animate().setDuration(500).setStartDelay(0).alpha(1f).start()
    }
}
