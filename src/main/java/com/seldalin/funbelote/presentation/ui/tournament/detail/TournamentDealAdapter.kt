/*
 * Shows a tournament's deals as a list of cells, one row per position, on top of GenericAdapter.
 * The adapter supplies the row layout and creates one ViewHolder per row, handing each the
 * continue callback. Each holder's bind chooses which views to show from the cell status, then
 * fills in the contract, score and rank. showDealLadder draws a medal for ranks one to three. Set
 * the listener before holders are created, because each holder keeps the function it was given at
 * construction.
 */
package com.seldalin.funbelote.presentation.ui.tournament.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.presentation.mapper.ContractUIMapper
import com.seldalin.funbelote.presentation.model.TournamentDealCell
import com.seldalin.funbelote.presentation.model.TournamentDealCellStatus
import com.seldalin.funbelote.presentation.ui.GenericAdapter
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.game.decoration.PlayerTrumpView
import com.seldalin.funbelote.show

class TournamentDealAdapter : GenericAdapter<TournamentDealCell>() {
  /**
   * Defaults to a no-op, so tapping continue in a row built before a listener is set does nothing.
   */
  private var onContinueListener: () -> Unit = {}

  /**
   * Passes the listener's current value, so holders that already exist keep the function they were
   * built with.
   */
  override fun getViewHolder(view: View): AdapterBinder<TournamentDealCell> =
    ViewHolder(view, onContinueListener)

  override fun updateItemsWithDiff(items: List<TournamentDealCell>) {
    TODO("not implemented")
  }

  fun setOnContinueListener(onContinueListener: () -> Unit) {
    this.onContinueListener = onContinueListener
  }

  override fun getLayoutId(): Int = R.layout.item_tournament_deal

  class ViewHolder(itemView: View, private val onContinueListener: () -> Unit) :
    AdapterBinder<TournamentDealCell>(itemView) {

    /**
     * Read once from the layout's initial text, before bind can overwrite the label with "-". This
     * lets a recycled row that last showed a hidden deal get its original passed label back.
     */
    private val passedText: CharSequence =
      itemView.findViewById<TextView>(R.id.tv_item_tournament_deal_passed).text

    override fun bind(data: TournamentDealCell, position: Int) {
      with(itemView) {
        // position is zero-based, so the title adds one: position 0 shows as "1" through the
        // common_position string.
        val title = context.getString(R.string.common_position, "${position + 1}")
        findViewById<TextView>(R.id.tv_item_tournament_deal).text = title
        // Each listed branch sets the visibility of the row's views itself, so a recycled row does
        // not keep what the previous cell showed. Any other status changes nothing and leaves the
        // row as it was.
        when (data.status) {
          TournamentDealCellStatus.EMPTY -> {
            findViewById<Group>(R.id.group_item_tournament_deal_data).hide()
            findViewById<PlayerTrumpView>(R.id.trump_item_tournament_deal_contract).hide()
            findViewById<MediumButtonView>(R.id.bt_item_tournament_deal_continue).hide()
            findViewById<ImageView>(R.id.iv_item_tournament_deal_show).hide()
            findViewById<ImageView>(R.id.iv_item_tournament_deal_rank).hide()
            findViewById<TextView>(R.id.tv_item_tournament_deal_passed).hide()
          }

          TournamentDealCellStatus.CONTINUE_BUTTON -> {
            findViewById<Group>(R.id.group_item_tournament_deal_data).hide()
            findViewById<PlayerTrumpView>(R.id.trump_item_tournament_deal_contract).hide()
            findViewById<MediumButtonView>(R.id.bt_item_tournament_deal_continue).show()
            findViewById<ImageView>(R.id.iv_item_tournament_deal_show).hide()
            findViewById<ImageView>(R.id.iv_item_tournament_deal_rank).hide()
            findViewById<TextView>(R.id.tv_item_tournament_deal_passed).hide()
          }

          TournamentDealCellStatus.FULL, TournamentDealCellStatus.FULL_DATA_REPLAY_BLOCK -> {
            // FULL and FULL_DATA_REPLAY_BLOCK are drawn the same way here. Both require data.deal
            // to be non-null, and a null deal throws a NullPointerException.
            val deal = data.deal!!
            findViewById<Group>(R.id.group_item_tournament_deal_data).show()
            findViewById<MediumButtonView>(R.id.bt_item_tournament_deal_continue).hide()
            findViewById<ImageView>(R.id.iv_item_tournament_deal_show).show()
            // A deal with no contract is shown as passed: the passed label takes the place of the
            // trump view.
            if (deal.contract == null) {
              findViewById<TextView>(R.id.tv_item_tournament_deal_passed).text = passedText
              findViewById<TextView>(R.id.tv_item_tournament_deal_passed).show()
              findViewById<PlayerTrumpView>(R.id.trump_item_tournament_deal_contract).hide()
            } else {
              findViewById<TextView>(R.id.tv_item_tournament_deal_passed).hide()
              findViewById<PlayerTrumpView>(R.id.trump_item_tournament_deal_contract).show()
              // The domain contract is converted to its UI model with a new ContractUIMapper on
              // each bind.
              findViewById<PlayerTrumpView>(R.id.trump_item_tournament_deal_contract).setContract(
                ContractUIMapper().mapFromDomain(
                  deal.contract
                )
              )
            }
            showDealLadder(deal.rank)
            findViewById<TextView>(R.id.tv_item_tournament_deal_points).text = deal.score.toString()
          }

          // Hidden data keeps the rank visible but hides the show icon and masks the passed text
          // and points with "-".
          TournamentDealCellStatus.FULL_DATA_HIDDEN -> {
            val deal = data.deal!!
            findViewById<Group>(R.id.group_item_tournament_deal_data).show()
            findViewById<MediumButtonView>(R.id.bt_item_tournament_deal_continue).hide()
            findViewById<TextView>(R.id.tv_item_tournament_deal_passed).show()
            findViewById<PlayerTrumpView>(R.id.trump_item_tournament_deal_contract).hide()
            findViewById<ImageView>(R.id.iv_item_tournament_deal_show).hide()
            findViewById<TextView>(R.id.tv_item_tournament_deal_passed).text = "-"
            findViewById<TextView>(R.id.tv_item_tournament_deal_points).text = "-"
            showDealLadder(deal.rank)
          }

          else -> {}
        }

        // Listeners
        findViewById<MediumButtonView>(R.id.bt_item_tournament_deal_continue).setOnClickListener {
          onContinueListener()
        }
      }
    }

    /**
     * Ranks 1, 2 and 3 map to the gold, silver and bronze icons, and any other rank hides the
     * icon. For example, rank 5 shows no medal but still shows the text "5".
     */
    private fun showDealLadder(rank: Int) {
      with(itemView) {
        when (rank) {
          1 -> {
            findViewById<ImageView>(R.id.iv_item_tournament_deal_rank).show()
            findViewById<ImageView>(
              R.id.iv_item_tournament_deal_rank
            ).setImageResource(
              R.drawable.ic_gold
            )
          }

          2 -> {
            findViewById<ImageView>(R.id.iv_item_tournament_deal_rank).show()
            findViewById<ImageView>(
              R.id.iv_item_tournament_deal_rank
            ).setImageResource(
              R.drawable.ic_silver
            )
          }

          3 -> {
            findViewById<ImageView>(R.id.iv_item_tournament_deal_rank).show()
            findViewById<ImageView>(
              R.id.iv_item_tournament_deal_rank
            ).setImageResource(
              R.drawable.ic_bronze
            )
          }

          else -> findViewById<ImageView>(R.id.iv_item_tournament_deal_rank).hide()
        }
        // The number is written in every case, including ranks that get no medal.
        findViewById<TextView>(R.id.tv_item_tournament_deal_rank).text = rank.toString()
      }
    }
  }
}
