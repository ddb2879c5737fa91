/*
 * Loads, claims and refreshes quests for a screen by passing a use-case call, a success handler
 * and a ServerError handler to viewModelSuspendCallResult. Each handler maps its domain result to
 * a UI model and posts it to a LiveData stream. Quest lists go to a MutableLiveData that keeps the
 * last value, while claim and refresh results go to LiveEvent streams. Load and claim failures
 * share one error stream, and refresh failures have their own, so a screen can tell them apart.
 */
package com.seldalin.funbelote.presentation.ui.quest

import androidx.lifecycle.MutableLiveData
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.Quest
import com.seldalin.funbelote.domain.model.QuestItem
import com.seldalin.funbelote.domain.model.error.ServerError
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.QuestUseCase
import com.seldalin.funbelote.presentation.mapper.QuestItemUIMapper
import com.seldalin.funbelote.presentation.mapper.QuestUIMapper
import com.seldalin.funbelote.presentation.mapper.ServerErrorUIMapper
import com.seldalin.funbelote.presentation.mapper.UserUIMapper
import com.seldalin.funbelote.presentation.model.QuestItemUI
import com.seldalin.funbelote.presentation.model.QuestUI
import com.seldalin.funbelote.presentation.model.ServerErrorUI
import com.seldalin.funbelote.presentation.model.UserUI

class QuestViewModel(
    private val questUseCase: QuestUseCase,
    private val accountUseCase: AccountUseCase
) : BaseViewModel() {

    /**
     * Holds the latest mapped QuestUI from getQuests and is the source for getLastQuest.
     */
    val questsLiveData = MutableLiveData<QuestUI>()
    val updateQuestLiveData = LiveEvent<QuestItemUI>()
    val questRefreshedLiveData = LiveEvent<QuestItemUI>()
    val questRefreshErrorLiveData = LiveEvent<ServerErrorUI>()
    /**
     * Receives errors from both getQuests and claimQuest.
     */
    val questErrorLiveData = LiveEvent<ServerErrorUI>()

    fun getUser(): UserUI {
        return UserUIMapper().mapFromDomain(accountUseCase.getSavedUser())
    }

    fun getQuests() {
        viewModelSuspendCallResult(
            {
                questUseCase.getQuests()
            },
            { it: Quest ->
                questsLiveData.value = QuestUIMapper().mapFromDomain(it)
            },
            { it: ServerError ->
                questErrorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
            }
        )
    }

    /**
     * Only the item's id is sent, and the claimed item goes to updateQuestLiveData. questsLiveData
     * is not changed, so getLastQuest still returns the list from the last getQuests.
     */
    fun claimQuest(questItem: QuestItemUI) {
        viewModelSuspendCallResult(
            {
                questUseCase.claimQuest(questItem.id)
            },
            { it: QuestItem ->
                updateQuestLiveData.value = QuestItemUIMapper().mapFromDomain(it)
            },
            { it: ServerError ->
                questErrorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
            }
        )
    }

    fun refreshQuest(questId: Long) {
        viewModelSuspendCallResult(
            {
                questUseCase.refreshQuest(questId)
            },
            { it: QuestItem ->
                questRefreshedLiveData.value = QuestItemUIMapper().mapFromDomain(it)
            },
            { it: ServerError ->
                questRefreshErrorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
            }
        )
    }


    /**
     * Returns null until a getQuests call has succeeded.
     */
    fun getLastQuest(): QuestUI? {
        return questsLiveData.value
    }
}
