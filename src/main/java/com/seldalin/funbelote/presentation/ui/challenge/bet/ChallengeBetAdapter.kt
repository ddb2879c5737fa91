/*
 * Renders each GameTreeLevelItem as a row with its bet, an optional gain and a challenge button,
 * dimmed and disabled when the user cannot access that level. The click callback stored by
 * setOnChallengeCLick is handed to each ViewHolder when it is created. It must therefore be set
 * before rows are first built, because holders created earlier keep the callback they received.
 */
package com.seldalin.funbelote.presentation.ui.challenge.bet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.domain.model.GameTreeLevelItem
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.presentation.ui.GenericAdapter
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.show

class ChallengeBetAdapter : GenericAdapter<GameTreeLevelItem>() {

	private var onChallengeClick: (GameTreeLevelItem) -> Unit = {}

	override fun getViewHolder(view: View): AdapterBinder<GameTreeLevelItem> {
		return ViewHolder(view, onChallengeClick)
	}

	override fun getLayoutId(): Int {
		return R.layout.item_challenge_bet
	}

	class ViewHolder(itemView: View, private val onChallengeClick: (GameTreeLevelItem) -> Unit) :
		AdapterBinder<GameTreeLevelItem>(itemView) {
		/**
		 * Every visual property is set in both branches because a recycled view keeps whatever
		 * state the previous item left on it.
		 */
		override fun bind(data: GameTreeLevelItem, position: Int) {
			itemView.findViewById<TextView>(R.id.tv_item_challenge_bet).text =
				itemView.context.getString(R.string.common_bet, data.bet.toString())
            // A gain of 0 hides both the gain icon and its text, while any other value, including
            // a negative one, is shown.
            if (data.gain != 0) {
				itemView.findViewById<ImageView>(R.id.iv_item_challenge_gain).show()
				itemView.findViewById<TextView>(R.id.tv_item_challenge_bet_gain)
					.apply {
						show()
						text = itemView.context.getString(R.string.common_gain, data.gain.toString())
					}
			} else {
				itemView.findViewById<ImageView>(R.id.iv_item_challenge_gain).hide()
				itemView.findViewById<TextView>(R.id.tv_item_challenge_bet_gain).hide()
			}

			// The listener is reassigned on every bind, so a recycled button reports the item it
			// currently shows.
			itemView.findViewById<MediumButtonView>(R.id.bt_item_challenge_bet_challenge).setOnClickListener {
				onChallengeClick(data)
			}
			if (!data.canUserAccess) {
				itemView.alpha = 0.5f
				itemView.findViewById<MediumButtonView>(R.id.bt_item_challenge_bet_challenge).disable()
			} else {
				itemView.alpha = 1f
				itemView.findViewById<MediumButtonView>(R.id.bt_item_challenge_bet_challenge).enable()
			}
		}
	}

	fun setOnChallengeCLick(onChallengeClick: (GameTreeLevelItem) -> Unit) {
		this.onChallengeClick = onChallengeClick
	}

	override fun updateItemsWithDiff(items: List<GameTreeLevelItem>) {
		TODO("not implemented")
	}
}
