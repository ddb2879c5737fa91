/*
 * Builds a domain Achievement from its DTO and hands rewards, sub-achievements and help to their
 * own mappers.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.AchievementDTO
import com.seldalin.funbelote.domain.model.Achievement
import java.util.Date

class AchievementMapper : Mapper<AchievementDTO, Achievement> {

    override fun mapFromDTO(dto: AchievementDTO): Achievement {
        // endDate goes to Date and is read as milliseconds since the epoch. A null help gives a
        // null help, and each list keeps its order and size.
        return Achievement(
                dto.id,
                Date(dto.endDate),
                dto.progressLabel,
                dto.score,
                dto.maxScore,
                dto.rewards.map { AchievementRewardMapper().mapFromDTO(it) },
                dto.subAchievements.map { SubAchievementMapper().mapFromDTO(it) },
                dto.help?.let { NotificationMapper().mapFromDTO(it) }
        )
    }

    override fun mapToDTO(data: Achievement): AchievementDTO {
        TODO("not implemented")
    }

}
