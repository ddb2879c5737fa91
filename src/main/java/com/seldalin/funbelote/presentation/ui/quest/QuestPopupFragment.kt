/*
 * Shows one quest in an immersive dialog: its goal, gain, quest points and score/target text, plus
 * a bar whose filled part is sized from score over target once the track has been laid out. The
 * refresh icon and the finished group are always hidden here, and the close icon dismisses the
 * dialog.
 */
package com.seldalin.funbelote.presentation.ui.quest

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.presentation.model.EventQuestUI
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import com.seldalin.funbelote.show
import kotlinx.android.synthetic.main.fragment_quest_popup.*
import kotlin.math.min

class QuestPopupFragment : ImmersiveDialogFragment(R.layout.fragment_quest_popup, true) {

    companion object {
        private const val ARG_EVENT_QUEST = "ARG_EVENT_QUEST"

        /**
         * Puts the quest into the arguments bundle, which onViewCreated reads back with a non-null
         * assertion, so the fragment has to be created through this method.
         */
        fun start(eventQuest: EventQuestUI): QuestPopupFragment {
            return QuestPopupFragment().apply {
                arguments = bundleOf(ARG_EVENT_QUEST to eventQuest)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val eventQuest = requireArguments().getParcelable<EventQuestUI>(ARG_EVENT_QUEST)!!
        tv_item_quest.text = eventQuest.questItem.goal
        tv_item_quest_gain.text =
            requireContext().getString(R.string.quest_gain, eventQuest.questItem.gain.toString())
        tv_item_quest_points.text = requireContext().getString(
            R.string.quest_points,
            eventQuest.questItem.questPoints.toString()
        )
        tv_item_quest_progress.text =
            "${eventQuest.questItem.score}/${eventQuest.questItem.target}"
        // Posted so the track already has a measured width. Multiplying before dividing keeps
        // integer precision: score 3, target 10 and width 300 give 90, while score 15 would give
        // 450 and is clamped to 300.
        view_item_quest_progress.post {
            val parentWidth = view_item_quest_progress.width
            view_item_quest_progress_value.layoutParams =
                view_item_quest_progress_value.layoutParams.apply {
                    width = min(
                        parentWidth,
                        eventQuest.questItem.score * parentWidth / eventQuest.questItem.target
                    )
                }
            view_item_quest_progress_value.show()
        }
        iv_item_quest_refresh.hide()
        group_item_quest_finished.hide()
        iv_quest_popup_close.setOnClickListener {
            dismiss()
        }
    }
}
