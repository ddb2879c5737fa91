/*
 * Shows the end-of-game title together with the level that a game tree item unlocks, including its
 * rank badge and level number; the panel starts transparent, and showUnlocked only fills its text
 * and badges.
 */
package com.seldalin.funbelote.presentation.ui.game.popup.end

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.domain.model.GameTreeLevelItem
import com.seldalin.funbelote.presentation.model.PlayerRank
import com.seldalin.funbelote.presentation.ui.avatar.PlayerLevelView
import com.seldalin.funbelote.presentation.ui.avatar.PlayerRankView

class GameEndUnlockedLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_game_end_unlocked_level, this)
        alpha = 0.0F
    }

    /**
     * The title depends only on isUserWinner; unlike the coin and XP panels, this one shows no
     * score.
     */
    fun showUnlocked(gameTreeLevelItem: GameTreeLevelItem, isUserWinner: Boolean) {

        // Set Win/Lose
        if (isUserWinner) {
            findViewById<TextView>(R.id.tv_game_end_unlocked_level_title).text = context.getString(R.string.game_result_win)
        } else {
            findViewById<TextView>(R.id.tv_game_end_unlocked_level_title).text = context.getString(R.string.game_result_lose)
        }

        // Set Unlocked Level
        findViewById<TextView>(R.id.tv_game_end_unlocked_level).text = context.getString(R.string.unlocked_level, gameTreeLevelItem.displayText)
        // The rank badge and the level number both come from displayLevel, so they follow the same
        // value as the level named in the text above.
        findViewById<PlayerRankView>(R.id.player_game_end_unlocked_level).setRank(PlayerRank.fromPlayerLevel(gameTreeLevelItem.displayLevel))
        findViewById<PlayerLevelView>(R.id.player_level_game_end_unlocked_level).setPlayerLevel(gameTreeLevelItem.displayLevel)
    }
}
