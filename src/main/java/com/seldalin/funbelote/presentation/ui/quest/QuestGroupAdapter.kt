/*
 * Renders a list of quest groups, each as a title, a countdown to the group's end date and a
 * GridLayout holding one card per quest. The adapter passes its claim and refresh callbacks to
 * each ViewHolder it creates. bind clears the grid and rebuilds every card, while updateQuest
 * replaces a single card in place with a fade. Every card comes from buildQuestItem, which picks
 * one of three builders from the quest's next date and score. Each builder inflates a layout, tags
 * it with the quest id and inserts it into the grid at a given index, and updateQuest later
 * matches that tag to find the card to replace.
 */
package com.seldalin.funbelote.presentation.ui.quest

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.isTablet
import com.seldalin.funbelote.presentation.model.QuestGroupUI
import com.seldalin.funbelote.presentation.model.QuestItemUI
import com.seldalin.funbelote.presentation.ui.CountDownLabel
import com.seldalin.funbelote.presentation.ui.GenericAdapter
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.show
import kotlin.math.min

class QuestGroupAdapter : GenericAdapter<QuestGroupUI>() {

    /**
     * Both callbacks default to doing nothing, so a click before a listener is set has no effect.
     */
    private var onClaimListener: (QuestItemUI) -> Unit = {}
    private var onRefreshListener: (Long) -> Unit = {}

    fun setOnClaimListener(onClaimListener: (QuestItemUI) -> Unit) {
        this.onClaimListener = onClaimListener
    }

    fun setOnRefreshListener(onRefreshListener: (Long) -> Unit) {
        this.onRefreshListener = onRefreshListener
    }

    override fun getLayoutId(): Int = R.layout.item_quest_group

    /**
     * The listeners are read when each holder is created and stored in it, so setOnClaimListener
     * and setOnRefreshListener must be called before holders exist; a later call only reaches
     * holders created afterwards.
     */
    override fun getViewHolder(view: View): AdapterBinder<QuestGroupUI> = ViewHolder(
        view,
        onClaimListener = onClaimListener,
        onRefreshListener = onRefreshListener
    )

    override fun updateItemsWithDiff(items: List<QuestGroupUI>) {
        TODO("not implemented")
    }

    /**
     * Keeps the two callbacks it was built with and uses them for every card it builds, both in
     * bind and in updateQuest.
     */
    class ViewHolder(
        itemView: View,
        private val onClaimListener: (QuestItemUI) -> Unit,
        private val onRefreshListener: (Long) -> Unit
    ) : AdapterBinder<QuestGroupUI>(itemView) {

        override fun bind(data: QuestGroupUI, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_item_quest_group_title).text = data.name

            itemView.findViewById<CountDownLabel>(R.id.tv_item_quest_group_time_remaining).apply {
                startTimer(data.endDate)
            }

            // Tablets lay out two quests per row and other devices one per row; each card's width
            // of 0 with weight 1 then splits the row evenly.
            if (itemView.context.isTablet()) {
                itemView.findViewById<GridLayout>(R.id.ll_item_quest_group).columnCount = 2
            } else {
                itemView.findViewById<GridLayout>(R.id.ll_item_quest_group).columnCount = 1
            }

            // Holders are reused for other groups, so the old cards must be removed before new
            // ones are added; without this the grid would keep the previous group's quests.
            itemView.findViewById<GridLayout>(R.id.ll_item_quest_group).removeAllViews()

            // Passing the list index as the insert position keeps the cards in the group's quest
            // order.
            data.quests.forEachIndexed { index: Int, questItem: QuestItemUI ->
                buildQuestItem(itemView.context, itemView.findViewById<GridLayout>(R.id.ll_item_quest_group), questItem, index)
            }
        }

        // Fades out the view tagged with questId, then replaces it with a freshly built one that fades in
        fun updateQuest(questId: Long, questItem: QuestItemUI) {
            val nbChild = itemView.findViewById<GridLayout>(R.id.ll_item_quest_group).childCount
            if (nbChild > 0) {
                for (i in 0 until nbChild) {
                    val child = itemView.findViewById<GridLayout>(R.id.ll_item_quest_group).getChildAt(i)
                    // Every builder sets the tag to questItem.id, so this matches the card for
                    // that quest; if no child carries the id, nothing happens.
                    if (child.tag == questId) {
                        // The card stays in the grid while it fades, and removal and rebuild wait
                        // for onAnimationEnd so the fade is visible.
                        ObjectAnimator.ofFloat(child, "alpha", 0f).apply {
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(p0: Animator) {}

                                override fun onAnimationEnd(p0: Animator) {
                                    itemView.findViewById<GridLayout>(R.id.ll_item_quest_group).removeView(child)
                                    // The replacement goes in at the old child's index i, so it
                                    // keeps its slot, and then fades from transparent to opaque.
                                    // buildQuestItem chooses the card type again, so a quest that
                                    // now meets its target comes back as a claim card.
                                    ObjectAnimator.ofFloat(buildQuestItem(itemView.context, itemView.findViewById<GridLayout>(R.id.ll_item_quest_group),questItem, i), "alpha", 0f, 1f).start()
                                }

                                override fun onAnimationCancel(p0: Animator) {}

                                override fun onAnimationRepeat(p0: Animator) {}
                            })
                            start()
                        }
                    }
                }
            }
        }

        // No next date and target not reached: in progress; no next date and target reached: claimable; otherwise finished
        private fun buildQuestItem(context: Context, parent: GridLayout, questItem: QuestItemUI, index: Int): View =
            if (questItem.nextQuestDate == null && questItem.score < questItem.target) {
                // For example, score 3 of target 5 with no next date lands here, score 5 of 5
                // takes the next branch, and any quest with a next date is shown as finished
                // whatever its score.
                inProgressQuest(context, parent, questItem, index)
            } else if (questItem.nextQuestDate == null && questItem.score >= questItem.target) {
                claimQuest(context, parent, questItem, index)
            } else {
                finishedQuest(context, parent, questItem, index)
            }

        private fun inProgressQuest(context: Context, parent: GridLayout, questItem: QuestItemUI, index: Int): View {
            // The layout is inflated without attaching so that the GridLayout params built below
            // can be supplied to addView.
            val layout = LayoutInflater.from(context).inflate(R.layout.item_quest, parent, false)
            // This id tag is how updateQuest finds the card again.
            layout.tag = questItem.id
            layout.findViewById<TextView>(R.id.tv_item_quest).text = questItem.goal
            layout.findViewById<TextView>(R.id.tv_item_quest_gain).text = context.getString(
                R.string.quest_gain, questItem.gain.toString()
            )
            layout.findViewById<TextView>(R.id.tv_item_quest_points).text = context.getString(
                R.string.quest_points, questItem.questPoints.toString()
            )

            layout.findViewById<TextView>(R.id.tv_item_quest_progress).text = "${questItem.score}/${questItem.target}"

            layout.findViewById<ImageButton>(R.id.iv_item_quest_refresh).setOnClickListener {
                onRefreshListener(questItem.id)
            }

            // post defers the sizing until the track has been laid out, because its width is 0
            // before then.
            layout.findViewById<View>(R.id.view_item_quest_progress).post {
                val maxWidth = layout.findViewById<View>(R.id.view_item_quest_progress).width
                val layoutParams = layout.findViewById<View>(R.id.view_item_quest_progress_value).layoutParams.apply {
                    // Integer math, capped at the track width: with a width of 300, score 3 and
                    // target 5 give 3*300/5 = 180, while score 7 of 5 would give 420, cut to 300.
                    width = min(maxWidth, (questItem.score * maxWidth / questItem.target))
                }
                layout.findViewById<View>(R.id.view_item_quest_progress_value).layoutParams = layoutParams
                layout.findViewById<View>(R.id.view_item_quest_progress_value).show()
            }
            layout.findViewById<Group>(R.id.group_item_quest_finished).hide()
            // A quest with refresh set hides its refresh button; otherwise a click on the button
            // sends the quest id to onRefreshListener.
            if (questItem.refresh) {
                layout.findViewById<ImageButton>(R.id.iv_item_quest_refresh).hide()
            } else {
                layout.findViewById<ImageButton>(R.id.iv_item_quest_refresh).show()
            }

            // Weight 1 on both axes, together with a width of 0, lets the grid share each row
            // evenly among its columns; height is fixed at 100dp, with 4dp side margins and an 8dp
            // top margin.
            val params: GridLayout.LayoutParams = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f)
            )
            params.width = 0;
            params.height = context.dpToPx(100)
            params.setMarginStart(context.dpToPx(4))
            params.setMarginEnd(context.dpToPx(4))
            params.topMargin = context.dpToPx(8)
            // Inserting at index rather than appending lets updateQuest put a rebuilt card back in
            // the slot it came from.
            parent.addView(layout, index, params)
            return layout
        }

        /**
         * Uses the same layout and content as the in-progress card, but with the finished
         * background, the finished group shown and the refresh button hidden.
         */
        private fun finishedQuest(context: Context, parent: GridLayout, questItem: QuestItemUI, index: Int): View {
            val layout =
                LayoutInflater.from(context).inflate(R.layout.item_quest, parent, false)
            layout.tag = questItem.id
            layout.findViewById<View>(R.id.view_item_quest_background).setBackgroundResource(R.drawable.background_quest_finished)
            layout.findViewById<TextView>(R.id.tv_item_quest).text = questItem.goal
            layout.findViewById<TextView>(R.id.tv_item_quest_gain).text = context.getString(
                R.string.quest_gain, questItem.gain.toString()
            )
            layout.findViewById<TextView>(R.id.tv_item_quest_points).text = context.getString(
                R.string.quest_points, questItem.questPoints.toString()
            )

            layout.findViewById<TextView>(R.id.tv_item_quest_progress).text = "${questItem.score}/${questItem.target}"

            // The listener is attached, but the button is hidden further down, so a finished card
            // offers no refresh.
            layout.findViewById<ImageButton>(R.id.iv_item_quest_refresh).setOnClickListener {
                onRefreshListener(questItem.id)
            }

            layout.findViewById<View>(R.id.view_item_quest_progress).post {
                val maxWidth = layout.findViewById<View>(R.id.view_item_quest_progress).width
                val layoutParams = layout.findViewById<View>(R.id.view_item_quest_progress_value).layoutParams.apply {
                    // Uses the same capped proportion as the in-progress card, so a finished quest
                    // whose score exceeds its target shows a full bar.
                    width = min(maxWidth, (questItem.score * maxWidth / questItem.target))
                }
                layout.findViewById<View>(R.id.view_item_quest_progress_value).layoutParams = layoutParams
                layout.findViewById<View>(R.id.view_item_quest_progress_value).show()
            }
            layout.findViewById<Group>(R.id.group_item_quest_finished).show()
            layout.findViewById<ImageButton>(R.id.iv_item_quest_refresh).hide()


            val params: GridLayout.LayoutParams = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f)
            )
            params.width = 0;
            params.height = context.dpToPx(100)
            params.setMarginStart(context.dpToPx(4))
            params.setMarginEnd(context.dpToPx(4))
            params.topMargin = context.dpToPx(8)
            parent.addView(layout, index, params)
            return layout
        }

        /**
         * Uses a separate layout that shows only gain, points and a claim button; no goal text or
         * progress bar is filled in.
         */
        private fun claimQuest(context: Context, parent: GridLayout, questItem: QuestItemUI, index: Int): View {
            val layout = LayoutInflater.from(context).inflate(R.layout.item_quest_claim, parent, false)
            layout.tag = questItem.id
            layout.findViewById<TextView>(R.id.tv_item_quest_claim_gain).text = context.getString(
                R.string.quest_gain, questItem.gain.toString()
            )
            layout.findViewById<TextView>(R.id.tv_item_quest_claim_points).text = context.getString(
                R.string.quest_points, questItem.questPoints.toString()
            )
            layout.findViewById<MediumButtonView>(R.id.bt_item_quest_claim).setOnClickListener {
                // Passes the whole QuestItemUI, whereas refresh sends only the id.
                onClaimListener(questItem)
            }
            // The finished group and the refresh button are also looked up in the claim layout,
            // and both are hidden.
            layout.findViewById<Group>(R.id.group_item_quest_finished).hide()
            layout.findViewById<ImageButton>(R.id.iv_item_quest_refresh).hide()

            val params: GridLayout.LayoutParams = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f)
            )
            params.width = 0;
            params.height = context.dpToPx(100)
            params.setMarginStart(context.dpToPx(4))
            params.setMarginEnd(context.dpToPx(4))
            params.topMargin = context.dpToPx(8)
            // Uses the same grid params and insert-at-index rule as the other two builders, so all
            // three card types line up in the grid.
            parent.addView(layout, index, params)
            return layout
        }

    }
}
