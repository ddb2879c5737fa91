/*
 * Binds tournament history entries to list rows inflated from item_tournament_history. Each row
 * shows the tournament type and start date, the score and the rank. The top three ranks also get a
 * medal icon, and the icon is hidden for every other rank.
 */
package com.seldalin.funbelote.presentation.ui.tournament.history

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.domain.model.TournamentHistory
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.presentation.ui.GenericAdapter
import com.seldalin.funbelote.show
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TournamentHistoryAdapter : GenericAdapter<TournamentHistory>() {

	override fun getViewHolder(
		view: View
	): AdapterBinder<TournamentHistory> = ViewHolder(view)

	class ViewHolder(
		itemView: View
	) : AdapterBinder<TournamentHistory>(itemView) {
		override fun bind(
			data: TournamentHistory,
			position: Int
		) {
			val tvDate = itemView.findViewById<TextView>(R.id.tv_item_tournament_history_date)
			val tournamentType = data.type
			val date = data.startDate
			// startDate is passed to Date as epoch milliseconds and printed as dd/MM/yy in the
			// default locale, so type 4 reads "#4 - " followed by day, month and two-digit year.
			tvDate.text =
				"#${tournamentType} - ${SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(Date(date))}"
			itemView.findViewById<TextView>(R.id.tv_item_tournament_history_result).text = data.score.toString()
			itemView.findViewById<TextView>(R.id.tv_item_tournament_history_rank).text = data.rank.toString()
			val rank = data.rank
			// Ranks 1, 2 and 3 get the gold, silver and bronze icons, and any other value,
			// including 0 or a negative one, hides the icon. Each medal branch shows the icon
			// again because a recycled row may have hidden it while bound to a rank above 3.
			when (rank) {
				1 -> {
					itemView.findViewById<ImageView>(R.id.iv_item_tournament_detail_rank).show()
					itemView.findViewById<ImageView>(R.id.iv_item_tournament_detail_rank)
						.setImageResource(R.drawable.ic_gold)
				}
				2 -> {
					itemView.findViewById<ImageView>(R.id.iv_item_tournament_detail_rank).show()
					itemView.findViewById<ImageView>(R.id.iv_item_tournament_detail_rank)
						.setImageResource(R.drawable.ic_silver)
				}
				3 -> {
					itemView.findViewById<ImageView>(R.id.iv_item_tournament_detail_rank).show()
					itemView.findViewById<ImageView>(R.id.iv_item_tournament_detail_rank)
						.setImageResource(R.drawable.ic_bronze)
				}
				else -> {
					itemView.findViewById<ImageView>(R.id.iv_item_tournament_detail_rank).hide()
				}
			}
		}
	}

	override fun updateItemsWithDiff(
		items: List<TournamentHistory>
	) {
		TODO("not implemented")
	}

	override fun getLayoutId(): Int = R.layout.item_tournament_history
}
