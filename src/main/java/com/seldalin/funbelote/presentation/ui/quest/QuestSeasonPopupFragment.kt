/*
 * Shows a popup with a season event quest's progress, where the quest arrives as a Parcelable
 * argument. onViewCreated embeds a QuestProgressFragment built from the quest's score, max score
 * and rewards into the popup's container, and the close button dismisses the popup.
 */
package com.seldalin.funbelote.presentation.ui.quest

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.core.os.bundleOf
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.EventQuestSeasonUI
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment

class QuestSeasonPopupFragment : ImmersiveDialogFragment(R.layout.fragment_quest_season_popup, true) {

    companion object {
        private const val ARG_EVENT_QUEST = "ARG_QUEST"

        /**
         * Stores the quest under ARG_EVENT_QUEST; onViewCreated asserts it with !!, so the popup
         * should always be created through this method.
         */
        fun start(quest: EventQuestSeasonUI): QuestSeasonPopupFragment {
            return QuestSeasonPopupFragment().apply {
                arguments = bundleOf(Pair(ARG_EVENT_QUEST, quest))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val quest = requireArguments().getParcelable<EventQuestSeasonUI>(ARG_EVENT_QUEST)!!

        requireView().findViewById<ImageButton>(R.id.iv_quest_season_popup_close).setOnClickListener {
            dismiss()
        }

        // The child manager ties the progress fragment to this popup, and replace leaves a single
        // copy in the container even when onViewCreated runs again after recreation.
        childFragmentManager.beginTransaction().replace(
            R.id.container_quest_season_popup,
            QuestProgressFragment.start(
                quest.score,
                quest.maxScore,
                quest.rewards,
            )
        ).commit()
    }
}
