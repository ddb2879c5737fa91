/*
 * Passes a latency status to the view model only when its subtype differs from the last one
 * stored.
 */
package com.seldalin.funbelote.presentation.ui.game

import com.seldalin.funbelote.domain.model.LatencyStatus

import kotlinx.coroutines.flow.FlowCollector

internal class LatencyCollector(private val viewModel: GameViewModel) : FlowCollector<LatencyStatus> {

    override suspend fun emit(value: LatencyStatus) {
        val statusClass = value::class.java
        val lastStatusClass = viewModel.lastLatencyStatus::class.java
        // Classes are compared, not values, so two statuses of the same subtype count as no
        // change.
        if (statusClass.equals(lastStatusClass).not()) {
            viewModel.latencyStatusLiveData.value = value
            viewModel.setConnectionStatus(value is LatencyStatus.GoodConnection)
            viewModel.lastLatencyStatus = value
        }
    }
}
