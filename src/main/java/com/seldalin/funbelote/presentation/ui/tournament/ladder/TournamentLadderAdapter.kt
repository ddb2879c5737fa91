/*
 * Fills one tournament-ladder row per entry: rank, score, deals played out of deals to play, a
 * highlight for the user or friends, a medal for the top three, and the player's name and avatar.
 * `TournamentLadderAdapter` supplies the row layout and builds `ViewHolder` instances that share
 * one click callback. The rows are refreshed through a `DiffUtil` pass. Set the callback with
 * `setOnAvatarClick` before rows are created, because each holder copies the function it is given.
 */
package com.seldalin.funbelote.presentation.ui.tournament.ladder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.DiffUtil

import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.show
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.model.TournamentLadderUI
import com.seldalin.funbelote.presentation.ui.GenericAdapter
import com.seldalin.funbelote.presentation.ui.avatar.AvatarImageView
import com.seldalin.funbelote.presentation.ui.tournament.TournamentLadderDiffUtil

class TournamentLadderAdapter : GenericAdapter<TournamentLadderUI>() {
    /**
     * Defaults to a no-op, so a tap before `setOnAvatarClick` is called does nothing instead of
     * failing.
     */
    private var onAvatarClick: (PlayerUI) -> Unit = {}

    fun setOnAvatarClick(onAvatarClick: (PlayerUI) -> Unit) {
        this.onAvatarClick = onAvatarClick
    }

    override fun getLayoutId(): Int = R.layout.item_tournament_ladder

    /**
     * The callback is passed by value here, so holders created earlier keep whatever function was
     * set when they were built.
     */
    override fun getViewHolder(view: View): AdapterBinder<TournamentLadderUI> = ViewHolder(view, onAvatarClick)

    class ViewHolder(
        itemView: View,
        private val onAvatarClick: (PlayerUI) -> Unit
    ): AdapterBinder<TournamentLadderUI>(itemView) {
        // Every view is written on each call, with both branches of each condition setting a
        // value. Recycled rows therefore never keep the colour, medal or listener of the item they
        // showed before.
        override fun bind(data: TournamentLadderUI, position: Int) {
            itemView.run {
                findViewById<TextView>(R.id.tv_item_tournament_ladder_position).text = data.rank.toString()
                findViewById<TextView>(R.id.tv_item_tournament_ladder_result).text = data.score.toString()
                findViewById<TextView>(R.id.tv_item_tournament_ladder_deal).text =
                    "${data.nbDealsPlayed}/${data.nbDealsToPlay}"
                // A row with 4/4 deals turns green, while 3/4 stays blue. With 0 deals to play and
                // 0 played, it also counts as complete.
                if (data.nbDealsPlayed == data.nbDealsToPlay) {
                    findViewById<TextView>(R.id.tv_item_tournament_ladder_deal).setTextColor(ContextCompat.getColor(context, R.color.green500))
                } else {
                    findViewById<TextView>(R.id.tv_item_tournament_ladder_deal).setTextColor(ContextCompat.getColor(context, R.color.blue800))
                }
                // When a player is both the user and a friend, the user's background wins because
                // it is checked first.
                if (data.player.isUser) {
                    findViewById<ConstraintLayout>(R.id.cl_item_tournament_ladder).setBackgroundColor(ContextCompat.getColor(context, R.color.neutral100))
                } else if (data.player.isFriend) {
                    // An alpha of 76 out of 255 draws the friend colour at about 30% opacity over
                    // whatever lies behind the row.
                    findViewById<ConstraintLayout>(R.id.cl_item_tournament_ladder).setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.green100), 76))
                } else {
                    findViewById<ConstraintLayout>(R.id.cl_item_tournament_ladder).setBackgroundColor(ContextCompat.getColor(context, R.color.neutral25))
                }
                // Only ranks 1, 2 and 3 get a medal. Any other rank, including 0 or a negative
                // value, hides the image so a recycled row loses its old medal.
                when (data.rank) {
                    1 -> findViewById<ImageView>(R.id.iv_item_tournament_ladder_medal).run {
                        show()
                        setImageResource(R.drawable.ic_gold)
                    }
                    2 -> findViewById<ImageView>(R.id.iv_item_tournament_ladder_medal).run {
                        show()
                        setImageResource(R.drawable.ic_silver)
                    }
                    3 -> findViewById<ImageView>(R.id.iv_item_tournament_ladder_medal).run {
                        show()
                        setImageResource(R.drawable.ic_bronze)
                    }
                    else -> findViewById<ImageView>(R.id.iv_item_tournament_ladder_medal).run { hide() }
                }
                findViewById<TextView>(R.id.tv_item_tournament_ladder_name).text = data.player.displayName
                data.player.showAvatar(context, findViewById<AvatarImageView>(R.id.avatar_item_tournament_ladder))
                // The avatar and the name both report the same player, so either tap opens the
                // same action.
                findViewById<AvatarImageView>(R.id.avatar_item_tournament_ladder).setOnClickListener {
                    onAvatarClick(data.player)
                }
                findViewById<TextView>(R.id.tv_item_tournament_ladder_name).setOnClickListener {
                    onAvatarClick(data.player)
                }
            }
        }
    }

    override fun updateItemsWithDiff(items: List<TournamentLadderUI>) {
        // The diff must be computed against the old contents before they are cleared. Computing it
        // afterwards would compare the new list with itself and dispatch no changes.
        val diff = DiffUtil.calculateDiff(TournamentLadderDiffUtil(this.listItems, items))
        this.listItems.clear()
        this.listItems.addAll(items)
        diff.dispatchUpdatesTo(this)
    }
}
