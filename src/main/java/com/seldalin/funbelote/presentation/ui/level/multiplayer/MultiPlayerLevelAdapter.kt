/*
 * Shows the multiplayer game levels as rows that display name, bet, gain, rank and level badge,
 * along with a play button whose look follows two item flags: whether the user can access the
 * level and whether it is enabled. A bad-connection flag held by the adapter is read by every
 * row's bind, and setting it to a new value rebinds all rows. Because rows are recycled, bind sets
 * or resets each property of a row so that no state is left over from an earlier item. Taps reach
 * the listener through the play button, not through the row.
 */
package com.seldalin.funbelote.presentation.ui.level.multiplayer

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.seldalin.funbelote.R
import com.seldalin.funbelote.domain.model.GameTreeLevelItem
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.show
import com.seldalin.funbelote.presentation.model.PlayerRank
import com.seldalin.funbelote.presentation.ui.GenericAdapter
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.avatar.PlayerLevelView
import com.seldalin.funbelote.presentation.ui.avatar.PlayerRankView

class MultiPlayerLevelAdapter : GenericAdapter<GameTreeLevelItem>() {
    /**
     * The base adapter's own row click is switched off; bind gives the play button its own
     * listener instead.
     */
    init {
        itemClickActivated = false
    }

    private var isBadConnection = false

    /**
     * Only a real change triggers a refresh, so calling it repeatedly with the same value costs
     * nothing. Since the flag affects every row, the whole list is rebound.
     */
    fun setIsBadConnection(badConnection: Boolean) {
        if (badConnection != isBadConnection) {
            isBadConnection = badConnection
            notifyDataSetChanged()
        }
    }


    override fun getLayoutId() = R.layout.item_level_multiplayer

    override fun getViewHolder(view: View): AdapterBinder<GameTreeLevelItem> = ViewHolder(view)

    override fun updateItemsWithDiff(items: List<GameTreeLevelItem>) {
        throw NotImplementedError()
    }

    inner class ViewHolder(itemView: View) : AdapterBinder<GameTreeLevelItem>(itemView) {
        /**
         * Captured once, right after inflation and before any bind can swap in the locked
         * drawable, so the unlocked branch can put the original background back.
         */
        private val unlockedBackground =
            itemView.findViewById<ConstraintLayout>(R.id.cl_item_level_multiplayer).background

        override fun bind(data: GameTreeLevelItem, position: Int) {
            with(itemView) {
                findViewById<TextView>(R.id.tv_item_level_multi_player_name)
                    .text = data.displayText
                findViewById<TextView>(R.id.tv_item_level_multi_player_bet)
                    .text = context.getString(R.string.common_bet, data.bet.toString())

                findViewById<TextView>(R.id.tv_item_level_multi_player_win)
                    .text = context.getString(R.string.common_gain, data.gain.toString())

                (findViewById<PlayerRankView>(R.id.player_item_level_multi_player))
                    .setRank(PlayerRank.fromPlayerLevel(data.displayLevel))

                (findViewById<PlayerLevelView>(R.id.player_item_level_level_multi_player))
                    .setPlayerLevel(data.displayLevel)

                // The warning icon appears only on levels the user can access. A locked row never
                // shows it, even when the connection is bad.
                if (isBadConnection && data.canUserAccess)
                    findViewById<ImageView>(R.id.iv_item_level_multi_player_bad_connection).show()
                else
                    findViewById<ImageView>(R.id.iv_item_level_multi_player_bad_connection).hide()

                // Either flag locks the row. For example, canUserAccess true with enabled false
                // gives a grey lock button reading "available soon", while canUserAccess false
                // shows the required level whatever enabled is.
                if (!data.canUserAccess || !data.enabled) {
                    findViewById<ConstraintLayout>(R.id.cl_item_level_multiplayer)
                        .setBackgroundResource(R.drawable.background_game_level_locked)
                    findViewById<MediumButtonView>(R.id.bt_home_payable_play)
                        .setButtonBackground(R.drawable.background_button_grey)
                    // Icon gravity is set only in this branch. The unlocked branch clears the icon
                    // with 0 but does not reset the gravity.
                    findViewById<MediumButtonView>(R.id.bt_home_payable_play)
                        .setButtonIconGravity(Gravity.START)
                    findViewById<MediumButtonView>(R.id.bt_home_payable_play)
                        .setButtonIcon(R.drawable.ic_lock)
                    findViewById<MediumButtonView>(R.id.bt_home_payable_play).disable()
                    if (!data.canUserAccess) {
                        findViewById<MediumButtonView>(R.id.bt_home_payable_play)
                            .setButtonText(context.getString(R.string.level_required, data.requiredLevel.toString()))
                    } else {
                        findViewById<MediumButtonView>(R.id.bt_home_payable_play)
                            .setButtonText(context.getString(R.string.level_available_soon))
                    }
                } else {
                    // A recycled row may have shown a locked level: its open look is set back.
                    findViewById<ConstraintLayout>(R.id.cl_item_level_multiplayer).background =
                        unlockedBackground
                    // Background, icon, enabled state and text are all set again, because this
                    // holder may last have shown a locked level.
                    findViewById<MediumButtonView>(R.id.bt_home_payable_play)
                        .setButtonBackground(R.drawable.background_button_green)
                    findViewById<MediumButtonView>(R.id.bt_home_payable_play)
                        .setButtonIcon(0)
                    findViewById<MediumButtonView>(R.id.bt_home_payable_play).enable()
                    findViewById<MediumButtonView>(R.id.bt_home_payable_play)
                        .setButtonText(context.getString(R.string.label_play))
                }
                // The listener is replaced on every bind so that it captures this row's item. It
                // forwards the item only when data.enabled is true.
                findViewById<MediumButtonView>(R.id.bt_home_payable_play)
                    .setOnClickListener {
                        if (data.enabled) itemClickListener.invoke(data)
                    }
            }
        }
    }
}
