/*
 * Loads and updates quests through DataNetwork and converts each result with automaticMapper. The
 * full quest set maps with QuestMapper. Claim and refresh each return one quest item, mapped by
 * QuestItemMapper.
 */
package com.seldalin.funbelote.data.repository

import com.seldalin.funbelote.data.mapper.QuestItemMapper
import com.seldalin.funbelote.data.mapper.QuestMapper
import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.domain.model.Quest
import com.seldalin.funbelote.domain.model.QuestItem
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.repository.QuestRepository

internal class QuestRepositoryImpl(
    private val dataNetwork: DataNetwork
) : QuestRepository {

    override suspend fun getQuests(): Result<Quest> {
        return dataNetwork.getQuests()
            .automaticMapper(QuestMapper())
    }

    override suspend fun claimQuest(questId: Long): Result<QuestItem> {
        return dataNetwork.claimQuest(questId)
            .automaticMapper(QuestItemMapper())
    }

    /**
     * Refresh reuses the claim mapper, so both network calls must return the item shape that
     * QuestItemMapper accepts.
     */
    override suspend fun refreshQuest(questId: Long): Result<QuestItem> {
        return dataNetwork.refreshQuest(questId)
            .automaticMapper(QuestItemMapper())
    }
}
