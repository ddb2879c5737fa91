/*
 * Maps a domain Quest to QuestUI by copying its scalar fields and passing rewards and groups down
 * to the QuestReward and QuestGroup mappers.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.Quest
import com.seldalin.funbelote.presentation.model.QuestUI

class QuestUIMapper : MapperUI<Quest, QuestUI> {
    /**
     * Rewards and groups keep their order and size, and a new mapper is created for each element.
     */
    override fun mapFromDomain(domain: Quest) = QuestUI(
        domain.endDate,
        domain.progressLabel,
        domain.score,
        domain.maxScore,
        domain.rewards.map { QuestRewardUIMapper().mapFromDomain(it) },
        domain.questGroups.map { QuestGroupUIMapper().mapFromDomain(it) }
    )

    override fun mapToDomain(view: QuestUI): Quest {
        TODO("not implemented")
    }
}
