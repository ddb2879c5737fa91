/*
 * Copies a sub-achievement's label, target and score from the DTO into the domain SubAchievement,
 * with no check that score stays within target.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.SubAchievementDTO
import com.seldalin.funbelote.domain.model.SubAchievement

class SubAchievementMapper : Mapper<SubAchievementDTO, SubAchievement> {
    override fun mapFromDTO(dto: SubAchievementDTO): SubAchievement = SubAchievement(
        label = dto.label,
        target = dto.target,
        score = dto.score
    )

    override fun mapToDTO(data: SubAchievement): SubAchievementDTO {
        TODO("not implemented")
    }
}
