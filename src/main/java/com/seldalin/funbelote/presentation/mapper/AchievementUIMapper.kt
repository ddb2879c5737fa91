/*
 * Builds an achievement's UI form by copying its scalar fields and handing rewards,
 * sub-achievements and the optional help notice to their own mappers.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.Achievement
import com.seldalin.funbelote.presentation.model.AchievementUI

class AchievementUIMapper : MapperUI<Achievement, AchievementUI> {
    /**
     * A new child mapper is created for each list element, and a null help stays null instead of
     * being mapped.
     */
    override fun mapFromDomain(domain: Achievement): AchievementUI =
        AchievementUI(
            domain.id,
            domain.endDate,
            domain.progressLabel,
            domain.score,
            domain.maxScore,
            domain.rewards.map{AchievementRewardUIMapper().mapFromDomain(it)},
            domain.subAchievements.map { SubAchievementUIMapper().mapFromDomain(it) },
            domain.help?.let{NotificationUIMapper().mapFromDomain(it)}
        )

    override fun mapToDomain(view: AchievementUI): Achievement = TODO("not implemented")
}
