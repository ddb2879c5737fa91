/*
 * Turns a quest event into its UI model by converting the one quest item it wraps.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.EventQuest
import com.seldalin.funbelote.presentation.model.EventQuestUI

class EventQuestUIMapper : MapperUI<EventQuest, EventQuestUI> {
    /**
     * QuestItemUIMapper does the actual conversion, and this method only rewraps its result.
     */
    override fun mapFromDomain(domain: EventQuest): EventQuestUI =
        EventQuestUI(questItem = QuestItemUIMapper().mapFromDomain(domain.questItem))

    override fun mapToDomain(view: EventQuestUI): EventQuest {
        TODO("not implemented")
    }
}
