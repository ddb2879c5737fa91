/*
 * Declares loading the quest set and refreshing or claiming one quest by id. Both per-quest calls
 * return a QuestItem wrapped in Result.
 */
package com.seldalin.funbelote.domain.repository

import com.seldalin.funbelote.domain.model.Quest
import com.seldalin.funbelote.domain.model.QuestItem
import com.seldalin.funbelote.domain.model.Result

/**
 * Quest repository
 *
 */
interface QuestRepository {
    suspend fun getQuests(): Result<Quest>
    suspend fun refreshQuest(questId: Long): Result<QuestItem>
    suspend fun claimQuest(questId: Long): Result<QuestItem>
}
