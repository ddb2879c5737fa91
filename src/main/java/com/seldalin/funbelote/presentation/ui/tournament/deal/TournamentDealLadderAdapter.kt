/*
 * Shows one tournament deal's ladder as a list. The adapter supplies the row layout and creates a
 * ViewHolder for each row, passing it the onAvatarClick callback held at that moment. Each bind
 * fills the row from a TournamentDealLadderUI in three steps: the deal state (not played, played
 * without a contract, or contract with score), a background tint chosen by how the player relates
 * to the user, and a rank label with a medal for the top three. Tapping the avatar or the name
 * reports the row's player through that callback.
 */
package com.seldalin.funbelote.presentation.ui.tournament.deal

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.invisible
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.model.TournamentDealLadderUI
import com.seldalin.funbelote.presentation.ui.GenericAdapter
import com.seldalin.funbelote.presentation.ui.avatar.AvatarImageView
import com.seldalin.funbelote.presentation.ui.game.decoration.PlayerTrumpView
import com.seldalin.funbelote.show

class TournamentDealLadderAdapter : GenericAdapter<TournamentDealLadderUI>() {

    /**
     * Read only when a ViewHolder is created, so assign it before rows are built; holders made
     * earlier keep the callback they were given.
     */
    var onAvatarClick = { _: PlayerUI -> }

    override fun getLayoutId() = R.layout.item_tournament_deal_ladder

    override fun getViewHolder(view: View): AdapterBinder<TournamentDealLadderUI> {
        return ViewHolder(
            view,
            onAvatarClick
        )
    }

    override fun updateItemsWithDiff(items: List<TournamentDealLadderUI>) {
        TODO("not implemented")
    }

    /**
     * Looks up every child view by id on each bind instead of caching it, so a recycled row is
     * fully rewritten from the new item.
     */
    class ViewHolder(
        itemView: View,
        private val onAvatarClick: (PlayerUI) -> Unit
    ) : AdapterBinder<TournamentDealLadderUI>(itemView) {

        override fun bind(data: TournamentDealLadderUI, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_item_tournament_deal_ladder_name).text = data.player.displayName
            data.player.showAvatar(itemView.context, itemView.findViewById<AvatarImageView>(R.id.avatar_item_tournament_deal_ladder))
            // The finished flag is checked before the contract, so an unfinished deal shows the
            // not-played text even if it already carries a contract. In that case the result
            // column reads "-" and the trump and detail views are made invisible.
            if (!data.finished) {
                itemView.findViewById<TextView>(R.id.tv_item_tournament_deal_ladder_passed).show()
                itemView.findViewById<TextView>(R.id.tv_item_tournament_deal_ladder_passed).text =
                    itemView.context.getString(R.string.challenge_not_played)
                itemView.findViewById<TextView>(R.id.tv_item_tournament_deal_ladder_result).text = "-"
                itemView.findViewById<FrameLayout>(R.id.fl_item_tournament_deal_ladder).invisible()
                itemView.findViewById<ImageView>(R.id.iv_item_tournament_deal_ladder_detail).invisible()
            } else if (data.contract == null) {
                itemView.findViewById<TextView>(R.id.tv_item_tournament_deal_ladder_passed).show()
                itemView.findViewById<TextView>(R.id.tv_item_tournament_deal_ladder_passed).text =
                    itemView.context.getString(R.string.challenge_past_game)
                itemView.findViewById<TextView>(R.id.tv_item_tournament_deal_ladder_result).text = "-"
                itemView.findViewById<FrameLayout>(R.id.fl_item_tournament_deal_ladder).invisible()
                itemView.findViewById<ImageView>(R.id.iv_item_tournament_deal_ladder_detail).invisible()
            } else {
                itemView.findViewById<TextView>(R.id.tv_item_tournament_deal_ladder_passed).hide()
                itemView.findViewById<FrameLayout>(R.id.fl_item_tournament_deal_ladder).show()
                itemView.findViewById<PlayerTrumpView>(R.id.trump_item_tournament_deal_ladder).setContract(data.contract)
                itemView.findViewById<TextView>(R.id.tv_item_tournament_deal_ladder_result).text = data.score.toString()
                itemView.findViewById<ImageView>(R.id.iv_item_tournament_deal_ladder_detail).show()
            }

            // isUser is tested before isFriend, so the user's own row gets neutral100 even if it
            // is also marked as a friend.
            @ColorInt
            val color = if (data.player.isUser) {
                ContextCompat.getColor(itemView.context, R.color.neutral100)
            } else if (data.player.isFriend) {
                // An alpha of 76 out of 255 leaves the green at about 30% opacity.
                ColorUtils.setAlphaComponent(ContextCompat.getColor(itemView.context, R.color.green100), 76)
            } else {
                ContextCompat.getColor(itemView.context, R.color.neutral25)
            }
            itemView.findViewById<ConstraintLayout>(R.id.cl_item_tournament_deal_adapter).setBackgroundColor(color)

            itemView.findViewById<TextView>(R.id.tv_item_tournament_deal_ladder_rank).text = data.rank.toString()
            // Ranks 1 to 3 get gold, silver and bronze medals. Any other value, including 0 or a
            // negative rank, hides the medal, so a recycled row never keeps an old one.
            when (data.rank) {
                1 -> {
                    itemView.findViewById<ImageView>(R.id.iv_item_tournament_deal_ladder_medal).show()
                    itemView.findViewById<ImageView>(R.id.iv_item_tournament_deal_ladder_medal).setImageResource(R.drawable.ic_gold)
                }
                2 -> {
                    itemView.findViewById<ImageView>(R.id.iv_item_tournament_deal_ladder_medal).show()
                    itemView.findViewById<ImageView>(R.id.iv_item_tournament_deal_ladder_medal).setImageResource(R.drawable.ic_silver)
                }
                3 -> {
                    itemView.findViewById<ImageView>(R.id.iv_item_tournament_deal_ladder_medal).show()
                    itemView.findViewById<ImageView>(R.id.iv_item_tournament_deal_ladder_medal).setImageResource(R.drawable.ic_bronze)
                }
                else -> {
                    itemView.findViewById<ImageView>(R.id.iv_item_tournament_deal_ladder_medal).hide()
                }
            }

            // Listeners are set again on every bind, so a recycled row reports its current player,
            // not the one it showed before.
            itemView.findViewById<AvatarImageView>(R.id.avatar_item_tournament_deal_ladder).setOnClickListener {
                onAvatarClick(data.player)
            }
            itemView.findViewById<TextView>(R.id.tv_item_tournament_deal_ladder_name).setOnClickListener {
                onAvatarClick(data.player)
            }
        }
    }
}
