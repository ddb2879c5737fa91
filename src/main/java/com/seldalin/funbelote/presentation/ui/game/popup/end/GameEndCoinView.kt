/*
 * Fills an end-of-game panel with the win or lose title, the NS and EW score, a "+ amount" bubble
 * and a coin counter that animates the gain. The panel inflates its layout on creation and starts
 * fully transparent, so showEndCoin only fills and animates its children, and the alpha must be
 * raised from outside for anything to be seen.
 */
package com.seldalin.funbelote.presentation.ui.game.popup.end

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.ui.CoinView
import com.seldalin.funbelote.presentation.ui.game.decoration.BubbleView
import com.seldalin.funbelote.thousandSeparator

class GameEndCoinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_game_end_coin, this)
        alpha = 0.0F
    }

    /**
     * The coin counter is set to actualCoin before the coinToAdd animation is queued, so that
     * animation starts from actualCoin, while the bubble text shows only coinToAdd with thousands
     * separators.
     */
    fun showEndCoin(scoreNS: Int, scoreEW: Int, isUserWinner: Boolean, actualCoin: Int, coinToAdd: Int) {

        // Set Win/Lose
        if (isUserWinner) {
            findViewById<TextView>(R.id.tv_game_end_coin_title).text = context.getString(R.string.game_result_win)
        } else {
            findViewById<TextView>(R.id.tv_game_end_coin_title).text = context.getString(R.string.game_result_lose)
        }

        // Set Score
        findViewById<TextView>(R.id.tv_game_end_coin_score).text = context.getString(R.string.game_result_score, scoreNS.toString(), scoreEW.toString())

        // Set Bubble Animation
        findViewById<BubbleView>(R.id.bubble_game_end_coin).showMessage("+ ${coinToAdd.thousandSeparator()}", null)
        val bubbleAnim = AnimationUtils.loadAnimation(context, R.anim.game_component_update)
        // The bubble animation waits 1000 ms after it is started, so the bubble changes about a
        // second after the panel is filled.
        bubbleAnim.startOffset = 1000
        findViewById<BubbleView>(R.id.bubble_game_end_coin).startAnimation(bubbleAnim)

        // Set Coin Animation
        findViewById<CoinView>(R.id.coin_view_game_end_coin).setCoinNumber(actualCoin)
        findViewById<CoinView>(R.id.coin_view_game_end_coin).addCoinAnimation(coinToAdd)
    }
}
