/*
 * Converts an AdRewardDTO into an AdReward by copying name, multiple and value across in that
 * order, with no checks or changes.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.AdRewardDTO
import com.seldalin.funbelote.domain.model.AdReward

class AdRewardMapper : Mapper<AdRewardDTO, AdReward> {

    override fun mapFromDTO(dto: AdRewardDTO): AdReward {
        return AdReward(
                dto.name,
                dto.multiple,
                dto.value
        )
    }

    override fun mapToDTO(data: AdReward): AdRewardDTO {
        TODO("not implemented")
    }

}
