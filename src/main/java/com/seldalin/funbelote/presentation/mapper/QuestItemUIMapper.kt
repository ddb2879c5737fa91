/*
 * Copies the eight fields of a domain QuestItem into a QuestItemUI with no conversion, as the last
 * step of the Quest to QuestGroup to QuestItem mapping chain.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.QuestItem
import com.seldalin.funbelote.presentation.model.QuestItemUI

class QuestItemUIMapper : MapperUI<QuestItem, QuestItemUI> {
    override fun mapFromDomain(domain: QuestItem) = QuestItemUI(
        domain.id,
        domain.goal,
        domain.score,
        domain.target,
        domain.gain,
        domain.questPoints,
        domain.nextQuestDate,
        domain.refresh
    )

    override fun mapToDomain(view: QuestItemUI): QuestItem {
        TODO("not implemented")
    }
}
