/*
 * Streams connection latency to the UI: subscribeToLatency launches a coroutine in viewModelScope
 * that copies each LatencyStatus from the use case into pingStatusLiveData, and the maximum
 * allowed ping comes straight from the use case.
 */
package com.seldalin.funbelote.presentation.ui.badconnection

import androidx.lifecycle.viewModelScope

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.LatencyStatus
import com.seldalin.funbelote.domain.usecase.EventUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BadConnectionViewModel(
    private val eventUseCase: EventUseCase
) : BaseViewModel() {

    val pingStatusLiveData = LiveEvent<LatencyStatus>()

    /**
     * Each call starts a new collector, so two uncancelled Jobs both write to pingStatusLiveData;
     * collection also stops when viewModelScope is cancelled.
     */
    fun subscribeToLatency(): Job {
        return viewModelScope.launch {
            eventUseCase.subscribeToLatency().collect {
                pingStatusLiveData.value = it
            }
        }
    }

    fun getMaxPingAllowed() = eventUseCase.getMaxPingAllowed()

}
