/*
 * Converts a user bonus both ways. Reading keeps the raw type value as key beside its mapped
 * BonusType, and writing sends that key back, so the original type value survives a round trip.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.UserBonusDTO
import com.seldalin.funbelote.domain.model.UserBonus

class UserBonusMapper: Mapper<UserBonusDTO, UserBonus> {
    override fun mapFromDTO(dto: UserBonusDTO): UserBonus {
        return UserBonus(
            type = BonusTypeMapper().mapFromDTO(dto.type),
            key = dto.type,
            amount = dto.amount
        )
    }

    override fun mapToDTO(data: UserBonus): UserBonusDTO {
        return UserBonusDTO(
            type = data.key,
            amount = data.amount
        )
    }
}
