/*
 * Declares the live event streams the app subscribes to, namely connection status, notifications,
 * challenge updates, global, game-queue, game and matchmaking events, and latency. It also
 * declares controls for the event queue, polling mode and starting or stopping collection.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.EventConnectionStatus
import com.seldalin.funbelote.domain.model.LatencyStatus
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.event.Event
import com.seldalin.funbelote.domain.model.event.EventChallengeUpdate
import com.seldalin.funbelote.domain.model.event.EventNotification
import com.seldalin.funbelote.domain.model.event.GameEvent

import kotlinx.coroutines.flow.Flow

interface EventUseCase {

    /**
     * Each subscription is a suspend function returning a Flow, so callers must be in a coroutine
     * to get the stream and then collect it.
     */
    suspend fun subscribeToConnectionStatus(): Flow<EventConnectionStatus>

    suspend fun subscribeToNotification(): Flow<EventNotification>

    suspend fun subscribeToChallengeEvent(): Flow<EventChallengeUpdate>

    suspend fun subscribeToGlobalEvent(): Flow<Event>

    suspend fun subscribeToLatency(): Flow<LatencyStatus>

    suspend fun subscribeToGameQueueEvent(): Flow<GameEvent>

    suspend fun subscribeToGameEvent(): Flow<Event>

    suspend fun subscribeToMatchmakingEvent(): Flow<Event>

    fun clearEventQueue()

    fun canProcessEvent()

    fun resetProcessEvent(from: String)

    fun getMaxPingAllowed(): Int

    fun getIsPollingMode(): Boolean

    suspend fun setIsPollingMode(isPollingMode: Boolean)

    /**
     * Starting and stopping collection report their outcome as a Result<Boolean>.
     */
    suspend fun startCollectingEvent(): Result<Boolean>

    suspend fun stopCollectingEvent(): Result<Boolean>
}
