package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.QuestItemDTO
import com.seldalin.funbelote.domain.model.QuestItem
import java.util.Date

class QuestItemMapper : Mapper<QuestItemDTO, QuestItem> {
    /**
     * A null nextQuestDate gives a null nextDate instead of a Date; questPoints is renamed to
     * points.
     */
    override fun mapFromDTO(dto: QuestItemDTO): QuestItem = QuestItem(
        id = dto.id,
        goal = dto.goal,
        score = dto.score,
        target = dto.target,
        gain = dto.gain,
        points = dto.questPoints,
        nextDate = dto.nextQuestDate?.let { Date(it) },
        refresh = dto.refresh
    )

    override fun mapToDTO(data: QuestItem): QuestItemDTO {
        TODO("not implemented")
    }
}
