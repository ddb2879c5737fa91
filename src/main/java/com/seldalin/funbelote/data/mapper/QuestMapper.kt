/*
 * Builds the domain Quest from its DTO, converting the end date and handing rewards and groups to
 * their own mappers.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.QuestDTO
import com.seldalin.funbelote.domain.model.Quest
import java.util.Date

class QuestMapper : Mapper<QuestDTO, Quest> {
    override fun mapFromDTO(dto: QuestDTO): Quest = Quest(
        endDate = Date(dto.endDate),
        progressLabel = dto.progressLabel,
        score = dto.score,
        maxScore = dto.maxScore,
        rewards = dto.rewards.map { QuestRewardMapper().mapFromDTO(it) },
        questGroups = dto.questGroups.map { QuestGroupMapper().mapFromDTO(it) }
    )

    override fun mapToDTO(data: Quest): QuestDTO {
        TODO("not implemented")
    }
}
