/*
 * Copies the friend, notification and bonus counts from the home badge DTO into the domain
 * HomeBadge unchanged, with no defaults or range checks applied.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.HomeBadgeDTO
import com.seldalin.funbelote.domain.model.HomeBadge

class HomeBadgeMapper : Mapper<HomeBadgeDTO, HomeBadge> {
    override fun mapFromDTO(dto: HomeBadgeDTO) = HomeBadge(
        nbFriends = dto.nbFriends,
        nbNotifications = dto.nbNotifications,
        nbBonus = dto.nbBonus
    )

    override fun mapToDTO(data: HomeBadge): HomeBadgeDTO {
        TODO("not implemented")
    }

}
