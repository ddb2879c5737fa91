/*
 * Builds the screen model for an achievement event by copying its label, type, score and maxScore
 * and converting each reward.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.EventAchievement
import com.seldalin.funbelote.presentation.model.EventAchievementUI

class EventAchievementUIMapper : MapperUI<EventAchievement, EventAchievementUI> {
    /**
     * A new AchievementRewardUIMapper is created for each reward inside map. Rewards keep their
     * order, and an empty list yields an empty list.
     */
    override fun mapFromDomain(domain: EventAchievement): EventAchievementUI =
        EventAchievementUI(
            label = domain.label,
            type = domain.type,
            rewards = domain.rewards.map { AchievementRewardUIMapper().mapFromDomain(it) },
            score = domain.score,
            maxScore = domain.maxScore
        )

    override fun mapToDomain(view: EventAchievementUI): EventAchievement {
        TODO("not implemented")
    }
}
