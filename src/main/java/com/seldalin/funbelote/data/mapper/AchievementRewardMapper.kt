/*
 * Converts an AchievementRewardDTO into an AchievementReward by copying its icon and target
 * unchanged; AchievementMapper calls it once for each reward of an achievement.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.AchievementRewardDTO
import com.seldalin.funbelote.domain.model.AchievementReward

class AchievementRewardMapper : Mapper<AchievementRewardDTO, AchievementReward> {

    override fun mapFromDTO(dto: AchievementRewardDTO): AchievementReward {
        return AchievementReward(
                dto.icon,
                dto.target
        )
    }

    override fun mapToDTO(data: AchievementReward): AchievementRewardDTO {
        TODO("not implemented")
    }

}
