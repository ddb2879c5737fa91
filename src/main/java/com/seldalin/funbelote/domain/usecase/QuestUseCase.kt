package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.Quest
import com.seldalin.funbelote.domain.model.QuestItem
import com.seldalin.funbelote.domain.model.Result

/**
 * Quest access. Refresh and claim each return the single updated quest item.
 */
interface QuestUseCase {

    /**
     * Récupère les quêtes du client
     */
    suspend fun getQuests(): Result<Quest>

    /**
     *  Demande le rafraichissement d'une quête
     */
    suspend fun refreshQuest(questId: Long) : Result<QuestItem>

    /**
     *  Demande le claim d'une quête complétée
     */
    suspend fun claimQuest(questId: Long) : Result<QuestItem>
}
