/*
 * Custom frame that shows the cards of the latest trick, each in the slot for its player's side as
 * seen from the user, highlighting the winner's card and sliding itself in from above.
 */
package com.seldalin.funbelote.presentation.ui.game.decoration

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.BoardPosition
import com.seldalin.funbelote.presentation.model.CardUI
import com.seldalin.funbelote.presentation.model.PlayerPositionUI
import com.seldalin.funbelote.show

class LastPlayedTrickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_game_last_played, this)
    }

    fun updateLastTrick(
        trickCards: List<CardUI>,
        userPosition: PlayerPositionUI,
        winner: PlayerPositionUI?
    ) {
        // Each card's z grows with its index, so later cards draw above earlier ones. A card with
        // no player position gets no slot but still advances the index; three cards get z 0, 1 and
        // 2.
        var index = 0f
        trickCards.forEach {
            val pos = it.playerPosition?.toBoardPosition(userPosition)
            val simpleCardView = when (pos) {
                BoardPosition.TOP -> findViewById<SimpleCardView>(R.id.card_view_last_played_n)
                BoardPosition.RIGHT -> findViewById<SimpleCardView>(R.id.card_view_last_played_e)
                BoardPosition.BOTTOM -> findViewById<SimpleCardView>(R.id.card_view_last_played_s)
                BoardPosition.LEFT -> findViewById<SimpleCardView>(R.id.card_view_last_played_w)
                else -> null
            }
            // A null winner highlights no card.
            simpleCardView?.updateCardAnimated(it, winner != null && winner == it.playerPosition)
            simpleCardView?.z = index
            index++
        }
    }

    fun resetLastTrick() {
        findViewById<SimpleCardView>(R.id.card_view_last_played_n).resetCard()
        findViewById<SimpleCardView>(R.id.card_view_last_played_e).resetCard()
        findViewById<SimpleCardView>(R.id.card_view_last_played_w).resetCard()
        findViewById<SimpleCardView>(R.id.card_view_last_played_s).resetCard()
    }

    fun showWithAnimation() {
        // Returns early when already visible, so repeated calls do not restart the slide.
        if (isVisible)
            return
        // The resting y is saved before the view is moved to -height, just above the parent's top
        // edge. It then animates back down with a dip and overshoot over 800 ms.
        val finalY = y
        show()
        y = 0f - height
        animate().y(finalY).setInterpolator(AnticipateOvershootInterpolator())
            .setDuration(800).start()
    }
}
