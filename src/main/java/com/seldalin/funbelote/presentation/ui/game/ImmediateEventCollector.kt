/*
 * Applies events that skip the view model's message queue straight to its state as they arrive.
 * Nothing is done until the game has been set. After that, each event is routed by subtype. Emotes
 * and player changes are always published, and a kick only when it targets the user in the current
 * game. An unlocked subtype is stored, and a game error requests a sync.
 */
package com.seldalin.funbelote.presentation.ui.game

import com.seldalin.funbelote.domain.model.event.Event
import com.seldalin.funbelote.domain.model.event.EventEmote
import com.seldalin.funbelote.domain.model.event.EventGameError
import com.seldalin.funbelote.domain.model.event.EventPlayer
import com.seldalin.funbelote.domain.model.event.EventPlayerKicked
import com.seldalin.funbelote.domain.model.event.EventUnlockedSubtype
import com.seldalin.funbelote.presentation.mapper.EventEmoteUIMapper
import com.seldalin.funbelote.presentation.mapper.EventPlayerUIMapper
import com.seldalin.funbelote.presentation.mapper.PlayerKickedReasonUIMapper
import com.seldalin.funbelote.presentation.mapper.toUI

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Collector for some events which must be processed immediately and not added to message queue
 * @param viewModel view model where message should be processed
 */
internal class ImmediateEventCollector(private val viewModel: GameViewModel) : FlowCollector<Event> {

    /**
     * Writes live data values directly, so collection has to run on the main thread, as LiveData
     * requires for value assignment.
     */
    override suspend fun emit(value: Event) {
        // game is a lateinit property: reading it before it is set fails
        if (runCatching { viewModel.game }.isFailure) {
            Timber.e("[GAME] Impossible to process immediate event, game is not ready")
        } else {
            Timber.i("[GAME] Process an immediate event => $value - game ${viewModel.game.id} deal ${viewModel.deal.id} player ${viewModel.userId}")
            when (value) {
                is EventEmote -> {
                    viewModel.eventEmoteLiveData.value = EventEmoteUIMapper().mapFromDomain(value)
                }
                is EventPlayer -> {
                    // The game is updated before the UI event is published, so observers of the
                    // player live data read the new player.
                    viewModel.game.setPlayerChange(value.player, value.position)
                    viewModel.eventPlayerLiveData.value = EventPlayerUIMapper().mapFromDomain(value)
                }
                is EventPlayerKicked -> {
                    // Kicks for another seat or another game id leave the view untouched.
                    if (viewModel.isUserPosition(value.playerPosition.toUI()) && value.gameId == viewModel.game.id) {
                        viewModel.eventPlayerKickedLiveData.value = PlayerKickedReasonUIMapper().mapFromDomain(value.reason)
                        // The freeze timer is stopped once the user is removed, so it cannot fire
                        // for a player no longer seated.
                        viewModel.cancelFreezeGameTimer()
                    }
                }
                is EventUnlockedSubtype -> {
                    viewModel.unlockedLevel = value.unlockedSubType
                }
                is EventGameError -> {
                    viewModel.syncGameLiveData.call()
                    Timber.e("[GAME] Event game error => ${value.errorMessage}")
                }
            }
        }
    }
}
