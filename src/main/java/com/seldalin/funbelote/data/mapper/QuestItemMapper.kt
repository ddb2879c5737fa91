/*
 * Copies a quest item's fields one to one into the domain QuestItem, and the next quest date is
 * the only field that changes type.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.QuestItemDTO
import com.seldalin.funbelote.domain.model.QuestItem
import java.util.Date

class QuestItemMapper : Mapper<QuestItemDTO, QuestItem> {
    /**
     * A null nextQuestDate stays null instead of a Date.
     */
    override fun mapFromDTO(dto: QuestItemDTO): QuestItem = QuestItem(
        id = dto.id,
        goal = dto.goal,
        score = dto.score,
        target = dto.target,
        gain = dto.gain,
        questPoints = dto.questPoints,
        nextQuestDate = dto.nextQuestDate?.let { Date(it) },
        refresh = dto.refresh
    )

    override fun mapToDTO(data: QuestItem): QuestItemDTO {
        TODO("not implemented")
    }
}
