/*
 * Loads data for main-screen actions and hands it to the UI through three LiveEvent streams.
 * Opening an action first fetches the game tree levels, then emits them paired with the chosen
 * opener. Fetching a player notification maps the domain player to PlayerUI. An unavailable game
 * mode is signalled with Unit. Both loads go through viewModelSuspendCallResult, whose second
 * lambda receives the first lambda's result.
 */
package com.seldalin.funbelote.presentation.ui.main

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.GameTree
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.NotificationUseCase
import com.seldalin.funbelote.presentation.mapper.PlayerUIMapper
import com.seldalin.funbelote.presentation.model.ActionOpenerUI
import com.seldalin.funbelote.presentation.model.PlayerUI

class ActionOpenerViewModel(private val notificationUseCase: NotificationUseCase,
                            private val gameUseCase: GameUseCase): BaseViewModel() {

    val notificationPlayerLiveData = LiveEvent<PlayerUI>()
    val openActionLiveData = LiveEvent<Pair<ActionOpenerUI, GameTree>>()
    val modeNotAvailableLiveEvent = LiveEvent<Unit>()

    fun open(actionOpener: ActionOpenerUI) {
        viewModelSuspendCallResult({ gameUseCase.getTreeLevels(false) },
            {
                openActionLiveData.value =  Pair(actionOpener, it)
            })
    }

    /**
     * playerId may be null and is passed unchanged to the use case.
     */
    fun getPlayerNotification(playerId: Long?) {
        viewModelSuspendCallResult({ notificationUseCase.getPlayerNotification(playerId) },
            { notificationPlayerLiveData.value = PlayerUIMapper().mapFromDomain(it)})
    }

    fun gameModeNotAvailable() {
        modeNotAvailableLiveEvent.value = Unit
    }
}
