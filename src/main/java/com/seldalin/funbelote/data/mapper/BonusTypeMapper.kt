/*
 * Maps a bonus identifier to a BonusType: text starting with daily gives DAILY, and everything
 * else, empty text included, gives WELCOME.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.BonusType

class BonusTypeMapper : Mapper<String, BonusType> {
    override fun mapFromDTO(dto: String): BonusType {
        return if (dto.startsWith("daily")) BonusType.DAILY else BonusType.WELCOME
    }

    override fun mapToDTO(data: BonusType): String {
        TODO("not implemented")
    }

}
