/*
 * Shows one card as a suit icon plus an uppercase level label on a background, and can switch
 * cards with a fade. The animated path fades the icon, label and background out, changes the
 * contents while they are invisible, and then fades them back in. Winner cards keep their suit
 * color of red or black on a winner background, while other cards are tinted a neutral color.
 */
package com.seldalin.funbelote.presentation.ui.game.decoration

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.CardSuitUI
import com.seldalin.funbelote.presentation.model.CardUI

import kotlinx.android.synthetic.main.view_simple_card.view.*

class SimpleCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    init {
        inflate(context, R.layout.view_simple_card, this)
    }
    
    fun updateCardAnimated(card: CardUI, isWinnerCard: Boolean) {
        
        // Built before the fade-out so the fade-out's end listener can start it. Each animator has
        // only an end value, so it fades from the current alpha, which is 0 after the fade-out.
        val setup = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(iv_view_simple_card, View.ALPHA, 1f),
                ObjectAnimator.ofFloat(tv_view_simple_card, View.ALPHA, 1f),
                ObjectAnimator.ofFloat(view_simple_card_background, View.ALPHA, 1f)
            )
            duration = 150
        }
    
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(iv_view_simple_card, View.ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(tv_view_simple_card, View.ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(view_simple_card_background, View.ALPHA, 1f, 0f)
            )
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }
            
                // Contents change only once all three views are fully transparent, so the switch
                // happens out of sight; it then takes 150 ms to fade back in.
                override fun onAnimationEnd(animation: Animator) {
                    updateCard(card, isWinnerCard)
                    setup.start()
                }
            
                override fun onAnimationCancel(animation: Animator) {
                }
            
                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            duration = 150
            start()
        }
    }

    private fun updateCard(card: CardUI, isWinnerCard: Boolean) {
        
        iv_view_simple_card.setImageResource(card.suit.suitResource)
        // The level provides a string resource id, which is resolved in the current locale and
        // then uppercased.
        tv_view_simple_card.text = context.getString(card.level.translatedValue).uppercase()
        
        if (isWinnerCard) {
            view_simple_card_background.setBackgroundResource(R.drawable.background_simple_card_winner)
            // Used as an expression without an else branch, so any added suit value needs a branch
            // here for this to compile.
            val color = when (card.suit) {
                CardSuitUI.HEART -> Color.RED
                CardSuitUI.SPADE -> Color.BLACK
                CardSuitUI.DIAMOND -> Color.RED
                CardSuitUI.CLUB -> Color.BLACK
            }
            tv_view_simple_card.setTextColor(color)
            // SRC_IN keeps the icon's shape and alpha but replaces its colors with the tint.
            iv_view_simple_card.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        } else {
            val color = ContextCompat.getColor(context, R.color.neutral200)
            
            view_simple_card_background.setBackgroundResource(R.drawable.background_simple_card)
            iv_view_simple_card.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            tv_view_simple_card.setTextColor(color)
        }
    }
    
    // Clears the icon with resource 0 and the label text. The tint and text color stay as they
    // were last set, and updateCard sets them again for the next card.
    fun resetCard() {
        view_simple_card_background.setBackgroundResource(R.drawable.background_simple_card)
        iv_view_simple_card.setImageResource(0)
        tv_view_simple_card.text = ""
    }
    
}
