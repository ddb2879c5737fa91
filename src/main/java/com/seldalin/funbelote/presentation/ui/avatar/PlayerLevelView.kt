/*
 * Shows a player's level as bold, centered, dark text on a level background, all styled in code at
 * construction. setPlayerLevel writes the number and can play the game_component_update animation.
 */
package com.seldalin.funbelote.presentation.ui.avatar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AnimationUtils

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.seldalin.funbelote.R

class PlayerLevelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (isInEditMode) {
            // This sample text appears only in the layout editor, never at runtime.
            text = "12"
        }
        // Uniform autosizing scales the digits to fit the badge's bounds, so longer levels shrink
        // rather than clip.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        gravity = Gravity.CENTER
        setTypeface(null, Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.dark))
        // Dropping font padding keeps the digits vertically centered on the background.
        includeFontPadding = false
        setBackgroundResource(R.drawable.background_player_level)
    }

    /**
     * AvatarView calls this without isAnimated, so it uses the default of false there.
     */
    fun setPlayerLevel(level: Int, isAnimated: Boolean = false) {
        text = level.toString()
        if (isAnimated) {
            val animation = AnimationUtils.loadAnimation(
                    context,
                    R.anim.game_component_update
            )
            startAnimation(animation)
        }
    }
}
