/*
 * Shows each referral bonus tier as one list row with its referral-count range and its gain. The
 * base GenericAdapter inflates getLayoutId for each row, wraps it through getViewHolder and fills
 * it with ViewHolder.bind.
 */
package com.seldalin.funbelote.presentation.ui.friends.referral

import android.view.View
import android.widget.TextView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.ReferralBonusUI
import com.seldalin.funbelote.presentation.ui.GenericAdapter

class ReferralBonusAdapter : GenericAdapter<ReferralBonusUI>() {

    override fun getLayoutId() = R.layout.item_referral_bonus

    override fun getViewHolder(view: View): AdapterBinder<ReferralBonusUI> {
        return ViewHolder(view)
    }

    override fun updateItemsWithDiff(items: List<ReferralBonusUI>) {
        TODO("not implemented")
    }


    class ViewHolder(itemView: View) : AdapterBinder<ReferralBonusUI>(itemView) {
        override fun bind(data: ReferralBonusUI, position: Int) {
            itemView.apply {
                // An end of -1 marks an open-ended tier, so only start goes into the common_bigger
                // text; otherwise both bounds fill tournament_reward_position (start 1, end 4
                // gives a range with "1" and "4"). The referral_referrer_number text is then
                // appended after a single space.
                findViewById<TextView>(R.id.tv_item_referral_bonus_limit).text =
                    (if (data.end == -1)
                        context.getString(R.string.common_bigger, data.start.toString())
                    else
                        context.getString(R.string.tournament_reward_position, data.start.toString(), data.end.toString())) + " " + context.getString(R.string.referral_referrer_number)

                findViewById<TextView>(R.id.tv_item_referral_bonus_gain).text =
                    context.getString(R.string.referral_gain, data.gain.toString())
            }
        }
    }

}
