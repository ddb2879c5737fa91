/*
 * Builds a domain QuestGroup from its DTO, turning the end date into a java.util.Date.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.QuestGroupDTO
import com.seldalin.funbelote.domain.model.QuestGroup
import java.util.Date

class QuestGroupMapper : Mapper<QuestGroupDTO, QuestGroup> {
    override fun mapFromDTO(dto: QuestGroupDTO): QuestGroup = QuestGroup(
        name = dto.name,
        endDate = Date(dto.endDate),
        quests = dto.quests.map { QuestItemMapper().mapFromDTO(it) }
    )

    override fun mapToDTO(data: QuestGroup): QuestGroupDTO {
        TODO("not implemented")
    }
}
