/*
 * Binds SubAchievementUI items into achievement rows for a generic adapter. Each row shows a
 * label, a "score/target" text and a progress view whose width is scaled from the measured width
 * of a goal view.
 */
package com.seldalin.funbelote.presentation.ui.achievement

import android.view.View
import android.widget.TextView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.invisible
import com.seldalin.funbelote.presentation.model.SubAchievementUI
import com.seldalin.funbelote.presentation.ui.GenericAdapter
import com.seldalin.funbelote.show

class AchievementAdapter : GenericAdapter<SubAchievementUI>() {

    override fun getLayoutId(): Int = R.layout.item_achievement

    override fun getViewHolder(view: View): AdapterBinder<SubAchievementUI> {
        return ViewHolder(view)
    }

    override fun updateItemsWithDiff(items: List<SubAchievementUI>) {
        TODO("not implemented")
    }

    class ViewHolder(itemView: View) : AdapterBinder<SubAchievementUI>(itemView) {
        override fun bind(data: SubAchievementUI, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_item_achievement_title).text = data.label
            // A zero or negative score hides the progress view but keeps its layout space.
            if (data.score > 0) {
                // Posted so the goal view has been laid out; before layout its width reads as
                // zero.
                itemView.findViewById<View>(R.id.view_item_sub_goal).post {
                    val fullWidth = itemView.findViewById<View>(R.id.view_item_sub_goal).width
                    val params =
                        itemView.findViewById<View>(R.id.view_item_achievement_progress).layoutParams
                    // Multiplies before dividing so integer division keeps precision: score 3,
                    // target 10, width 500 gives 1500 / 10 = 150 px.
                    params.width = data.score * fullWidth / data.target
                    itemView.findViewById<View>(R.id.view_item_achievement_progress).layoutParams =
                        params
                    itemView.findViewById<View>(R.id.view_item_achievement_progress).show()
                }
            } else {
                itemView.findViewById<View>(R.id.view_item_achievement_progress).invisible()
            }
            itemView.findViewById<TextView>(R.id.tv_item_achievement_progress).text =
                "${data.score}/${data.target}"
        }
    }
}
