/*
 * Holds a QuestUI event that QuestProgressFragment observes; updateQuestProgress sets the value,
 * and the fragment redraws its bar from it.
 */
package com.seldalin.funbelote.presentation.ui.quest

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.presentation.model.QuestUI

class QuestProgressViewModel : BaseViewModel() {

    val updateQuestProgressLiveData = LiveEvent<QuestUI>()

    fun updateQuestProgress(quest: QuestUI) {
        updateQuestProgressLiveData.value = quest
    }
}
