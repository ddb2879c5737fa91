/*
 * Binds each row of a deal-by-deal comparison list, where one row holds a player's result and an
 * opponent's result for the same deal, numbered from its list position. The adapter supplies the
 * row layout and creates ViewHolder instances that carry its continue callback. bind branches on
 * the cell status to choose what is visible: nothing, a continue button, both results, or only the
 * player's result. For full rows it then compares the two scores to mark the winner, and other
 * statuses hide both markers. showPlayerHistory and showOpponentHistory fill each side the same
 * way from one DealHistoryUI.
 */
package com.seldalin.funbelote.presentation.ui.challenge.history.game

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.invisible
import com.seldalin.funbelote.show
import com.seldalin.funbelote.presentation.model.DealHistoryCell
import com.seldalin.funbelote.presentation.model.DealHistoryCellStatus
import com.seldalin.funbelote.presentation.model.DealHistoryUI
import com.seldalin.funbelote.presentation.ui.GenericAdapter
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.game.decoration.PlayerTrumpView

class DealComparisonAdapter : GenericAdapter<DealHistoryCell>() {

		/**
		 * Callback run when the continue button in a CONTINUE_BUTTON row is tapped. getViewHolder
		 * passes the lambda held at that moment into each new holder, so assign it before holders
		 * are created; a later assignment does not reach holders that already exist.
		 */
		var onContinueListener: () -> Unit = {}

		override fun getLayoutId(): Int = R.layout.item_deal_comparison

		override fun getViewHolder(view: View): AdapterBinder<DealHistoryCell> = ViewHolder(view, onContinueListener)

		/**
		 * Keeps the callback it was given at creation. Every bind looks its views up again by id
		 * from itemView, so the holder stores no view references of its own.
		 */
		class ViewHolder(itemView: View, private val onContinueListener: () -> Unit) : AdapterBinder<DealHistoryCell>(itemView) {

				override fun bind(data: DealHistoryCell, position: Int) {
						val playerHistory = data.playerHistory
						val opponentHistory = data.opponentHistory
						// The header shows the 1-based position through the common_position
						// string, e.g. position 0 gives "1" and position 4 gives "5".
						itemView.findViewById<TextView>(R.id.tv_item_deal_comparison).text = itemView.context.getString(R.string.common_position, (position+1).toString())
						// Only these four statuses change the content views. Any other status
						// leaves them as the previous bind set them, and the check below then
						// hides both status icons.
						when (data.status) {
								DealHistoryCellStatus.EMPTY -> {
										itemView.findViewById<MediumButtonView>(R.id.bt_item_deal_comparison_continue).hide()
										itemView.findViewById<Group>(R.id.group_item_deal_comparison).hide()
										itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_opponent_no_contract).hide()
										itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_player_no_contract).hide()
								}
								DealHistoryCellStatus.CONTINUE_BUTTON -> {
										// The row container loses click, focus and background, so
										// in this row only the button reacts to taps.
										itemView.findViewById<ConstraintLayout>(R.id.cl_item_deal_comparison).isClickable = false
										itemView.findViewById<ConstraintLayout>(R.id.cl_item_deal_comparison).isFocusable = false
										itemView.findViewById<ConstraintLayout>(R.id.cl_item_deal_comparison).background = null
										itemView.findViewById<MediumButtonView>(R.id.bt_item_deal_comparison_continue).show()
										// The listener is set again on each bind, so a recycled
										// holder always invokes the callback it captured when it
										// was created.
										itemView.findViewById<MediumButtonView>(R.id.bt_item_deal_comparison_continue).setOnClickListener {
												onContinueListener()
										}
										itemView.findViewById<Group>(R.id.group_item_deal_comparison).hide()
										itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_opponent_no_contract).hide()
										itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_player_no_contract).hide()
								}
								DealHistoryCellStatus.FULL -> {
										itemView.findViewById<Group>(R.id.group_item_deal_comparison).show()
										itemView.findViewById<MediumButtonView>(R.id.bt_item_deal_comparison_continue).hide()
										// Both sides go through the same helpers, so a null
										// history on either side still shows "-" with the
										// not-played text.
										showPlayerHistory(playerHistory)
										showOpponentHistory(opponentHistory)
								}
								DealHistoryCellStatus.PLAYER_ONLY -> {
										itemView.findViewById<Group>(R.id.group_item_deal_comparison).show()
										itemView.findViewById<MediumButtonView>(R.id.bt_item_deal_comparison_continue).hide()
										showPlayerHistory(playerHistory)
										// The opponent side is filled inline the same way
										// showOpponentHistory fills it for a null history: "-",
										// the not-played text and an invisible trump view.
										itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_opponent_score).text = "-"
										itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_opponent_no_contract).text = itemView.context.getString(R.string.challenge_not_played)
										itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_opponent_no_contract).show()
										itemView.findViewById<PlayerTrumpView>(R.id.trump_item_deal_comparison_opponent).invisible()
								}
								else -> {}
						}

						// A missing score counts as -1, so any real score beats it. For example,
						// player 82 against a null opponent marks the player as winner, and two
						// null sides count as equal.
						if (data.status == DealHistoryCellStatus.FULL) {
								// The winning side shows its status icon and gets the winner
								// background, while the other side gets the plain score
								// background.
								if ((playerHistory?.score ?: -1) > (opponentHistory?.score ?: -1)) {
										itemView.findViewById<ImageView>(R.id.iv_item_deal_comparison_status_player).show()
										itemView.findViewById<ImageView>(R.id.iv_item_deal_comparison_status_opponent).hide()
										itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_player_score).setBackgroundResource(R.drawable.background_game_score_winner)
										itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_opponent_score).setBackgroundResource(R.drawable.background_game_score)
								} else if ((playerHistory?.score ?: -1) < (opponentHistory?.score ?: -1)) {
										itemView.findViewById<ImageView>(R.id.iv_item_deal_comparison_status_opponent).show()
										itemView.findViewById<ImageView>(R.id.iv_item_deal_comparison_status_player).hide()
										itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_player_score).setBackgroundResource(R.drawable.background_game_score)
										itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_opponent_score).setBackgroundResource(R.drawable.background_game_score_winner)
								} else if ((playerHistory?.score ?: -1) == (opponentHistory?.score ?: -1)) {
										itemView.findViewById<ImageView>(R.id.iv_item_deal_comparison_status_player).show()
										itemView.findViewById<ImageView>(R.id.iv_item_deal_comparison_status_opponent).show()
								}
						} else {
								itemView.findViewById<ImageView>(R.id.iv_item_deal_comparison_status_player).hide()
								itemView.findViewById<ImageView>(R.id.iv_item_deal_comparison_status_opponent).hide()
						}
				}

				// There are three outcomes. A null history shows "-", the not-played text and an
				// invisible trump view. A history with a contract shows its score and passes the
				// contract to the trump view. A history without a contract shows its score, with
				// the past-game text in place of the trump view.
				private fun showPlayerHistory(playerHistory: DealHistoryUI?) {
						if (playerHistory != null) {
								itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_player_score).text = "${playerHistory.score}"
								itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_player_no_contract).hide()
								if (playerHistory.contract != null) {
										itemView.findViewById<PlayerTrumpView>(R.id.trump_item_deal_comparison_player).setContract(playerHistory.contract)
										itemView.findViewById<PlayerTrumpView>(R.id.trump_item_deal_comparison_player).show()
										itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_player_no_contract).hide()
								} else {
										itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_player_no_contract).text = itemView.context.getString(R.string.challenge_past_game)
										itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_player_no_contract).show()
										itemView.findViewById<PlayerTrumpView>(R.id.trump_item_deal_comparison_player).invisible()
								}
						} else {
								itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_player_score).text = "-"
								itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_player_no_contract).text = itemView.context.getString(R.string.challenge_not_played)
								itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_player_no_contract).show()
								itemView.findViewById<PlayerTrumpView>(R.id.trump_item_deal_comparison_player).invisible()
						}
				}

				// Mirrors showPlayerHistory on the opponent's views, with the same three outcomes
				// for a null history, a history with a contract and a history without one.
				private fun showOpponentHistory(opponentHistory: DealHistoryUI?) {
						if (opponentHistory != null) {
								itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_opponent_score).text = "${opponentHistory.score}"
								itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_opponent_no_contract).hide()
								if (opponentHistory.contract != null) {
										itemView.findViewById<PlayerTrumpView>(R.id.trump_item_deal_comparison_opponent).setContract(opponentHistory.contract)
										itemView.findViewById<PlayerTrumpView>(R.id.trump_item_deal_comparison_opponent).show()
										itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_opponent_no_contract).hide()
								} else {
										itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_opponent_no_contract).text = itemView.context.getString(R.string.challenge_past_game)
										itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_opponent_no_contract).show()
										itemView.findViewById<PlayerTrumpView>(R.id.trump_item_deal_comparison_opponent).invisible()
								}
						} else {
								itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_opponent_score).text = "-"
								itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_opponent_no_contract).text = itemView.context.getString(R.string.challenge_not_played)
								itemView.findViewById<TextView>(R.id.tv_item_deal_comparison_opponent_no_contract).show()
								itemView.findViewById<PlayerTrumpView>(R.id.trump_item_deal_comparison_opponent).invisible()
						}
				}
		}

		override fun updateItemsWithDiff(items: List<DealHistoryCell>) {
				TODO("not implemented")
		}
}
