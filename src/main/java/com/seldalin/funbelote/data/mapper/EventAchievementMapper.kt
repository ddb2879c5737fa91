/*
 * Builds an EventAchievement from its DTO by copying the label, type, scores and timestamp, and
 * converting each reward with AchievementRewardMapper.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventAchievementDTO
import com.seldalin.funbelote.domain.model.EventAchievement

class EventAchievementMapper: Mapper<EventAchievementDTO, EventAchievement> {

    override fun mapFromDTO(dto: EventAchievementDTO): EventAchievement {
        // Rewards keep the DTO's order, and an empty rewards list gives an empty list.
        return EventAchievement(
            label = dto.label,
            type = dto.type,
            rewards = dto.rewards.map { AchievementRewardMapper().mapFromDTO(it) },
            score = dto.score,
            maxScore = dto.maxScore,
            timestamp = dto.timestamp,
        )
    }

    override fun mapToDTO(data: EventAchievement): EventAchievementDTO {
        TODO("not implemented")
    }

}
