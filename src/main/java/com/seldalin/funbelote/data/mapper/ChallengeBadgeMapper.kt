/*
 * Copies the two challenge badge counts into a presentation model: the global count becomes
 * globalBadge and the followed count becomes friendsBadge.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.ChallengeBadgeDTO
import com.seldalin.funbelote.presentation.model.ChallengeBadge

class ChallengeBadgeMapper : Mapper<ChallengeBadgeDTO, ChallengeBadge> {
    override fun mapFromDTO(dto: ChallengeBadgeDTO): ChallengeBadge {
        return ChallengeBadge(
            globalBadge = dto.nbGlobalChallengesBadge,
            friendsBadge = dto.nbFollowedChallengesBadge
        )
    }

    override fun mapToDTO(data: ChallengeBadge): ChallengeBadgeDTO {
        TODO("not implemented")
    }
}
