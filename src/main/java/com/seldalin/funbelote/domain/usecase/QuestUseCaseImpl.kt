/*
 * Implements the quest use case by handing each call straight to the injected QuestRepository:
 * fetching quests, and claiming or refreshing one quest by its id. Each call returns the
 * repository's Result as is.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.Quest
import com.seldalin.funbelote.domain.model.QuestItem
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.repository.QuestRepository

class QuestUseCaseImpl(private val questRepository: QuestRepository) : QuestUseCase {

  override suspend fun getQuests(): Result<Quest> {
    return questRepository.getQuests()
  }

  override suspend fun claimQuest(questId: Long): Result<QuestItem> {
    return questRepository.claimQuest(questId)
  }

  override suspend fun refreshQuest(questId: Long): Result<QuestItem> {
    return questRepository.refreshQuest(questId)
  }

}
