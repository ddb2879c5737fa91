/*
 * Copies a quest reward's coins and target from the DTO into the domain QuestReward; no value is
 * converted or checked.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.QuestRewardDTO
import com.seldalin.funbelote.domain.model.QuestReward

class QuestRewardMapper : Mapper<QuestRewardDTO, QuestReward> {
    override fun mapFromDTO(dto: QuestRewardDTO): QuestReward = QuestReward(
        coins = dto.coins,
        target = dto.target
    )

    override fun mapToDTO(data: QuestReward): QuestRewardDTO {
        TODO("not implemented")
    }
}
