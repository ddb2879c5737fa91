/*
 * Defines the event channel. connect and stop bracket the session. Game events, immediate events,
 * connection status and ping latency are each exposed as their own Flow.
 */
package com.seldalin.funbelote.domain.repository

import com.seldalin.funbelote.domain.model.EventConnectionStatus
import com.seldalin.funbelote.domain.model.EventPurge
import com.seldalin.funbelote.domain.model.LatencyStatus
import com.seldalin.funbelote.domain.model.event.Event
import com.seldalin.funbelote.domain.model.event.GameEvent

import kotlinx.coroutines.flow.Flow

interface EventRepository {
    /**
     * Polling mode is read synchronously but set through a suspend call.
     */
    fun getIsPollingMode(): Boolean
    suspend fun setIsPollingMode(isPollingMode: Boolean)
    /**
     * Returns an Int limit that callers can compare against latency values.
     */
    fun getMaxPingAllowed(): Int
    suspend fun connect(): Unit
    suspend fun stop(): Unit
    suspend fun subscribeToGameEvents(): Flow<GameEvent>
    suspend fun subscribeToImmediateEvents(): Flow<Event>
    suspend fun subscribeToConnectionStatus(): Flow<EventConnectionStatus>
    suspend fun subscribeToPingLatency(): Flow<LatencyStatus>
    /**
     * Takes an EventPurge describing which events to drop.
     */
    suspend fun purgeEvent(eventPurge: EventPurge): Unit
}
