/*
 * Copies a SubAchievement's label, target and score into a SubAchievementUI in the same order,
 * with no conversion.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.SubAchievement
import com.seldalin.funbelote.presentation.model.SubAchievementUI

class SubAchievementUIMapper : MapperUI<SubAchievement, SubAchievementUI> {
    override fun mapFromDomain(domain: SubAchievement) = SubAchievementUI(
        domain.label,
        domain.target,
        domain.score
    )

    override fun mapToDomain(view: SubAchievementUI): SubAchievement {
        TODO("not implemented")
    }
}
