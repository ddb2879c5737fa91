/*
 * Shows each ChallengeDetailUI as a history row. GenericAdapter inflates the row from getLayoutId
 * and fills it through the holder that getViewHolder returns. New data arrives through
 * updateItemsWithDiff, which diffs the held list against the incoming one, replaces the contents,
 * and then dispatches the changes.
 */
package com.seldalin.funbelote.presentation.ui.challenge.history

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.seldalin.funbelote.getFormattedDate
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.ChallengeDetailUI
import com.seldalin.funbelote.presentation.model.ChallengeStatusUI
import com.seldalin.funbelote.presentation.ui.GenericAdapter
import com.seldalin.funbelote.presentation.ui.challenge.diffutils.ChallengeDetailDiffUtil

class ChallengeHistoryAdapter: GenericAdapter<ChallengeDetailUI>() {

    /**
     * Each bind sets every text, image and background again, so a recycled row keeps nothing from
     * its previous item.
     */
    class ViewHolder(itemView: View): AdapterBinder<ChallengeDetailUI>(itemView) {
        override fun bind(data: ChallengeDetailUI, position: Int) {
            with(itemView) {
                findViewById<TextView>(R.id.tv_item_challenge_history_coin).text = context.getString(R.string.common_bet, data.bet.toString())
                findViewById<TextView>(R.id.tv_item_challenge_history_score).text = data.playerScore
                findViewById<TextView>(R.id.tv_item_challenge_history_score_2).text = data.opponentScore
                findViewById<ImageView>(R.id.iv_item_challenge_history_mode).setImageResource(data.mode.imageRes)
                findViewById<TextView>(R.id.tv_item_challenge_history_mode).text = context.getString(data.mode.textRes)
                // Only finished or surrendered challenges highlight a winner: the higher numeric
                // score gets the winner background. For example, scorePlayer 162 against
                // scoreOpponent 90 highlights the first score view. Ties and all other statuses
                // leave both views on the plain background.
                if (data.status == ChallengeStatusUI.FINISHED || data.status == ChallengeStatusUI.SURRENDER) {
                    if (data.scoreOpponent < data.scorePlayer) {
                        findViewById<TextView>(R.id.tv_item_challenge_history_score).setBackgroundResource(R.drawable.background_game_score_winner)
                        findViewById<TextView>(R.id.tv_item_challenge_history_score_2).setBackgroundResource(R.drawable.background_game_score)
                    } else if (data.scoreOpponent > data.scorePlayer) {
                        findViewById<TextView>(R.id.tv_item_challenge_history_score).setBackgroundResource(R.drawable.background_game_score)
                        findViewById<TextView>(R.id.tv_item_challenge_history_score_2).setBackgroundResource(R.drawable.background_game_score_winner)
                    } else {
                        findViewById<TextView>(R.id.tv_item_challenge_history_score).setBackgroundResource(R.drawable.background_game_score)
                        findViewById<TextView>(R.id.tv_item_challenge_history_score_2).setBackgroundResource(R.drawable.background_game_score)
                    }
                } else {
                    findViewById<TextView>(R.id.tv_item_challenge_history_score).setBackgroundResource(R.drawable.background_game_score)
                    findViewById<TextView>(R.id.tv_item_challenge_history_score_2).setBackgroundResource(R.drawable.background_game_score)
                }
                // The pattern leads with the weekday name, and capitalize uppercases only the
                // first character of the formatted string.
                findViewById<TextView>(R.id.tv_item_challenge_history).text = data.creationDate.getFormattedDate("EEEE dd/MM/yyyy '-' HH'h'mm").capitalize()
                // Cleared first so that coin images from a recycled row's previous item are gone
                // before buildCoinImages fills the container again.
                findViewById<FrameLayout>(R.id.fl_item_challenge_history_coin).removeAllViews()
                data.buildCoinImages(findViewById(R.id.fl_item_challenge_history_coin), context)
                data.status.buildStatusImage(findViewById(R.id.iv_item_challenge_history_status), data.isUserWinner)
            }
        }
    }

    override fun updateItemsWithDiff(items: List<ChallengeDetailUI>) {
        // The diff must be computed against the old contents before listItems is replaced.
        // Dispatching it afterwards means the adapter already reports the new list's size when
        // RecyclerView applies the updates.
        val diffResult = DiffUtil.calculateDiff(ChallengeDetailDiffUtil(listItems, items))
        listItems.clear()
        listItems.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_challenge_history
    }

    override fun getViewHolder(view: View): AdapterBinder<ChallengeDetailUI> {
        return ViewHolder(view)
    }
}
