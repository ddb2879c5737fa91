/*
 * Turns a domain QuestGroup into a QuestGroupUI. QuestUIMapper calls it once for each group of a
 * quest.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.QuestGroup
import com.seldalin.funbelote.presentation.model.QuestGroupUI

class QuestGroupUIMapper : MapperUI<QuestGroup, QuestGroupUI> {
    /**
     * Each quest is mapped by a new QuestItemUIMapper and keeps its list order; an empty list
     * gives an empty list.
     */
    override fun mapFromDomain(domain: QuestGroup) = QuestGroupUI(
        domain.name,
        domain.endDate,
        domain.quests.map { QuestItemUIMapper().mapFromDomain(it) }
    )

    override fun mapToDomain(view: QuestGroupUI): QuestGroup {
        TODO("not implemented")
    }
}
