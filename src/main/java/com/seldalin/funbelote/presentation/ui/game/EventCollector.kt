package com.seldalin.funbelote.presentation.ui.game

import com.seldalin.funbelote.domain.model.event.GameEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for game events which are handed to the view model for processing
 * @param viewModel view model where message should be processed
 */
internal class EventCollector(private val viewModel: GameViewModel) : FlowCollector<GameEvent> {

    /**
     * Each event goes straight to the view model as it arrives; this collector keeps no state of
     * its own.
     */
    override suspend fun emit(value: GameEvent) = viewModel.gameEventProcess(value)
}
