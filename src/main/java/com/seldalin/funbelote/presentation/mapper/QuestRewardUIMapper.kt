/*
 * Copies a QuestReward's coins and target into a QuestRewardUI. QuestUIMapper applies it to each
 * reward of a quest.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.QuestReward
import com.seldalin.funbelote.presentation.model.QuestRewardUI

class QuestRewardUIMapper : MapperUI<QuestReward, QuestRewardUI> {
    override fun mapFromDomain(domain: QuestReward) = QuestRewardUI(
        domain.coins,
        domain.target
    )

    override fun mapToDomain(view: QuestRewardUI): QuestReward {
        TODO("not implemented")
    }
}
