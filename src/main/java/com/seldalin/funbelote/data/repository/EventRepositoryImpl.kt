/*
 * Routes event traffic through one of two EventManagers, socket or polling, chosen by the mutable
 * eventMode field, and maps their payload DTOs to domain events. Lifecycle calls (connect, stop,
 * purgeEvent, setIsPollingMode) act only on the manager the current mode selects. The subscribe
 * methods merge the streams of both managers, so subscribers keep receiving events after the mode
 * changes without subscribing again. The connection status stream changes the mode itself: an
 * ERROR from either manager flips eventMode, stores the new mode under the IS_POLLING_MODE
 * preference and starts the other manager. connect also launches the ping latency check, whose
 * handle stop later cancels.
 */
package com.seldalin.funbelote.data.repository

import com.seldalin.funbelote.data.local.SharedPref
import com.seldalin.funbelote.data.mapper.EventAchievementMapper
import com.seldalin.funbelote.data.mapper.EventAuctionMapper
import com.seldalin.funbelote.data.mapper.EventBidEndMapper
import com.seldalin.funbelote.data.mapper.EventBidMapper
import com.seldalin.funbelote.data.mapper.EventCardMapper
import com.seldalin.funbelote.data.mapper.EventChallengeUpdateMapper
import com.seldalin.funbelote.data.mapper.EventContractMapper
import com.seldalin.funbelote.data.mapper.EventCurrentPlayerMapper
import com.seldalin.funbelote.data.mapper.EventDealEndMapper
import com.seldalin.funbelote.data.mapper.EventDisconnectMapper
import com.seldalin.funbelote.data.mapper.EventDistributeMapper
import com.seldalin.funbelote.data.mapper.EventEmoteMapper
import com.seldalin.funbelote.data.mapper.EventGameEndMapper
import com.seldalin.funbelote.data.mapper.EventGameErrorMapper
import com.seldalin.funbelote.data.mapper.EventMaintenanceMapper
import com.seldalin.funbelote.data.mapper.EventMatchmakingFinishedMapper
import com.seldalin.funbelote.data.mapper.EventMatchmakingGameReadyMapper
import com.seldalin.funbelote.data.mapper.EventMatchmakingKickedMapper
import com.seldalin.funbelote.data.mapper.EventMatchmakingPlayerMapper
import com.seldalin.funbelote.data.mapper.EventNotificationMapper
import com.seldalin.funbelote.data.mapper.EventPlayerConnectionMapper
import com.seldalin.funbelote.data.mapper.EventPlayerKickedMapper
import com.seldalin.funbelote.data.mapper.EventPlayerMapper
import com.seldalin.funbelote.data.mapper.EventPlayerTimerMapper
import com.seldalin.funbelote.data.mapper.EventPurgeMapper
import com.seldalin.funbelote.data.mapper.EventQuestMapper
import com.seldalin.funbelote.data.mapper.EventQuestSeasonMapper
import com.seldalin.funbelote.data.mapper.EventTrickMapper
import com.seldalin.funbelote.data.mapper.EventUnlockedSubtypeMapper
import com.seldalin.funbelote.data.model.EventAchievementDTO
import com.seldalin.funbelote.data.model.EventAuctionDTO
import com.seldalin.funbelote.data.model.EventBidDTO
import com.seldalin.funbelote.data.model.EventBidEndDTO
import com.seldalin.funbelote.data.model.EventCardDTO
import com.seldalin.funbelote.data.model.EventChallengeUpdateDTO
import com.seldalin.funbelote.data.model.EventContractDTO
import com.seldalin.funbelote.data.model.EventCurrentPlayerDTO
import com.seldalin.funbelote.data.model.EventDealEndDTO
import com.seldalin.funbelote.data.model.EventDisconnectDTO
import com.seldalin.funbelote.data.model.EventDistributeDTO
import com.seldalin.funbelote.data.model.EventEmoteDTO
import com.seldalin.funbelote.data.model.EventGameEndDTO
import com.seldalin.funbelote.data.model.EventGameErrorDTO
import com.seldalin.funbelote.data.model.EventGameStartDTO
import com.seldalin.funbelote.data.model.EventMaintenanceDTO
import com.seldalin.funbelote.data.model.EventMatchmakingFinishedDTO
import com.seldalin.funbelote.data.model.EventMatchmakingGameReadyDTO
import com.seldalin.funbelote.data.model.EventMatchmakingKickedDTO
import com.seldalin.funbelote.data.model.EventMatchmakingPlayerDTO
import com.seldalin.funbelote.data.model.EventMode
import com.seldalin.funbelote.data.model.EventNotificationDTO
import com.seldalin.funbelote.data.model.EventPlayerConnectionDTO
import com.seldalin.funbelote.data.model.EventPlayerDTO
import com.seldalin.funbelote.data.model.EventPlayerKickedDTO
import com.seldalin.funbelote.data.model.EventPlayerTimerDTO
import com.seldalin.funbelote.data.model.EventQuestDTO
import com.seldalin.funbelote.data.model.EventQuestSeasonDTO
import com.seldalin.funbelote.data.model.EventTrickDTO
import com.seldalin.funbelote.data.model.EventUnlockedSubtypeDTO
import com.seldalin.funbelote.data.model.EventUserRefreshDTO
import com.seldalin.funbelote.data.remote.PingLatency
import com.seldalin.funbelote.data.remote.event.EventManager
import com.seldalin.funbelote.domain.model.EventConnectionStatus
import com.seldalin.funbelote.domain.model.EventPurge
import com.seldalin.funbelote.domain.model.EventStart
import com.seldalin.funbelote.domain.model.LatencyStatus
import com.seldalin.funbelote.domain.model.error.GameError
import com.seldalin.funbelote.domain.model.event.Event
import com.seldalin.funbelote.domain.model.event.EventUserRefresh
import com.seldalin.funbelote.domain.model.event.GameEvent
import com.seldalin.funbelote.domain.repository.EventRepository

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Implementation of EventRepository interface
 *
 * It will manage all event streams for the domain
 *
 * Depending of the mode the event repository will give access to the socket event manager or to the polling
 * event manager
 */
class EventRepositoryImpl(
    private val socketEventManager: EventManager,
    private val pollingEventManager: EventManager,
    private val sharedPref: SharedPref,
    private val pingLatency: PingLatency
) : EventRepository {

    /**
     * job of the ping latency coroutine
     */
    private var latencyJob: Job? = null

    /**
     * Current mode of the fetching events.
     */
    private var eventMode = EventMode.SOCKET

    /**
     * Return the event manager
     */
    private fun getEventManager(): EventManager {
        // eventMode is read on each call, so a switch made by setIsPollingMode or by an ERROR
        // status redirects every later connect, stop and purgeEvent call.
        return if (eventMode == EventMode.SOCKET) socketEventManager else pollingEventManager
    }

    /**
     * Last published connection status. Only changes of the status are published on the flow.
     */
    private var lastConnectionStatus = EventConnectionStatus.DISCONNECTED

    /**
     * Start the connection of the current event manager and the ping latency
     */
    override suspend fun connect() {
        // The manager is chosen from the mode at call time: with eventMode POLLING the polling
        // manager starts, otherwise the socket manager does.
        getEventManager().startConnection()
        // The IS_POLLING_MODE preference is rewritten on each connect so that it matches the
        // manager just started.
        if (eventMode == EventMode.POLLING) {
            sharedPref.setBoolean("IS_POLLING_MODE", true)
        } else if (eventMode == EventMode.SOCKET) {
            sharedPref.setBoolean("IS_POLLING_MODE", false)
        }
        // The ping check runs in GlobalScope, detached from the caller's coroutine, so the Job is
        // kept for stop to cancel. The threshold is read once here, so a changed
        // MAX_CONNECTION_PING value takes effect only on the next connect.
        latencyJob = GlobalScope.launch {
            pingLatency.startPingLatency(getMaxPingAllowed())
        }
    }

    /**
     * Call the stop method
     */
    override suspend fun stop() {
        // Only the manager chosen by the current mode is stopped.
        getEventManager().stop()
        // latencyJob is null until connect has run; in that case nothing is cancelled.
        latencyJob?.cancel()
    }

    /**
     * Call the game events
     */
    override suspend fun subscribeToGameEvents(): Flow<GameEvent> {
        // flattenMerge collects both managers' flows concurrently. Events from whichever manager
        // is producing reach the same downstream collector, whatever the current mode.
        return flowOf(
            socketEventManager.subscribeToEvent(),
            pollingEventManager.subscribeToEvent()
        ).flattenMerge()
            .map {
                // A new mapper instance is created for each event. EventGameStartDTO has no mapper
                // and is built inline, taking its timestamp from the envelope and the step, game
                // and deal ids from the payload.
                when (val data = it.data) {
                    is EventDistributeDTO -> EventDistributeMapper().mapFromDTO(data)
                    is EventCurrentPlayerDTO -> EventCurrentPlayerMapper().mapFromDTO(data)
                    is EventCardDTO -> EventCardMapper().mapFromDTO(data)
                    is EventTrickDTO -> EventTrickMapper().mapFromDTO(data)
                    is EventAuctionDTO -> EventAuctionMapper().mapFromDTO(data)
                    is EventContractDTO -> EventContractMapper().mapFromDTO(data)
                    is EventDealEndDTO -> EventDealEndMapper().mapFromDTO(data)
                    is EventBidDTO -> EventBidMapper().mapFromDTO(data)
                    is EventGameEndDTO -> EventGameEndMapper().mapFromDTO(data)
                    is EventGameStartDTO -> EventStart(
                        timestamp = it.timestamp,
                        step = data.step,
                        gameId = data.gameId,
                        dealId = data.dealId
                    )
                    is EventBidEndDTO -> EventBidEndMapper().mapFromDTO(data)
                    is EventPlayerTimerDTO -> EventPlayerTimerMapper().mapFromDTO(data)
                    else -> {
                        // Throwing inside map ends the merged flow for the collector, so one
                        // unmapped game payload stops all later game events on this subscription.
                        throw GameError.EventNotMapped("${it.type} : ${it.javaClass.name} is not mapped")
                    }
                }
            }
    }

    /**
     * Call the immediate events
     */
    override suspend fun subscribeToImmediateEvents(): Flow<Event> {
        // Immediate events are merged from both managers in the same way as game events, but
        // through a separate subscription on each manager.
        return flowOf(
            socketEventManager.subscribeToImmediateEvent(),
            pollingEventManager.subscribeToImmediateEvent()
        ).flattenMerge()
            .map {
                // EventUserRefresh is built inline from the payload's own timestamp, not from the
                // envelope as the game start event is.
                when (val data = it.data) {
                    is EventEmoteDTO -> EventEmoteMapper().mapFromDTO(data)
                    is EventPlayerDTO -> EventPlayerMapper().mapFromDTO(data)
                    is EventPlayerKickedDTO -> EventPlayerKickedMapper().mapFromDTO(data)
                    is EventDisconnectDTO -> EventDisconnectMapper().mapFromDTO(data)
                    is EventPlayerConnectionDTO -> EventPlayerConnectionMapper().mapFromDTO(data)
                    is EventChallengeUpdateDTO -> EventChallengeUpdateMapper().mapFromDTO(data)
                    is EventUserRefreshDTO -> EventUserRefresh(data.timestamp)
                    is EventUnlockedSubtypeDTO -> EventUnlockedSubtypeMapper().mapFromDTO(data)
                    is EventNotificationDTO -> EventNotificationMapper().mapFromDTO(data)
                    is EventMaintenanceDTO -> EventMaintenanceMapper().mapFromDTO(data)
                    is EventGameErrorDTO -> EventGameErrorMapper().mapFromDTO(data)
                    is EventMatchmakingPlayerDTO -> EventMatchmakingPlayerMapper().mapFromDTO(data)
                    is EventMatchmakingGameReadyDTO -> EventMatchmakingGameReadyMapper().mapFromDTO(data)
                    is EventMatchmakingFinishedDTO -> EventMatchmakingFinishedMapper().mapFromDTO(data)
                    is EventMatchmakingKickedDTO -> EventMatchmakingKickedMapper().mapFromDTO(data)
                    is EventAchievementDTO -> EventAchievementMapper().mapFromDTO(data)
                    is EventQuestDTO -> EventQuestMapper().mapFromDTO(data)
                    is EventQuestSeasonDTO -> EventQuestSeasonMapper().mapFromDTO(data)
                    else -> {
                        // As for game events, an unknown payload type throws and terminates this
                        // flow.
                        throw GameError.EventNotMapped("${it.type} : ${it.javaClass.name} is not mapped")
                    }
                }
            }
    }

    /**
     * Merge the connection status of both event managers, switch of mode on error and publish only the
     * status changes.
     */
    override suspend fun subscribeToConnectionStatus(): Flow<EventConnectionStatus> {
        // Both managers' statuses feed one flow. Mode switching happens in the first onEach,
        // before deduplication, so it reacts to every ERROR, including repeated ones.
        return flowOf(
            socketEventManager.subscribeToConnectionStatus(),
            pollingEventManager.subscribeToConnectionStatus()
        ).flattenMerge()
            .onEach {
                // Each status is logged here, including repeats that the later filter drops.
                Timber.d("[EVENT] Connection status change => $it")
                // ERROR from either manager flips the mode. For example, if the socket reports
                // ERROR the mode becomes POLLING, the preference becomes true and the polling
                // manager starts; a later ERROR flips it back to SOCKET.
                if (it == EventConnectionStatus.ERROR) {
                    // in case of error, Switch of mode!
                    eventMode = if (eventMode == EventMode.SOCKET) {
                        // This branch runs when the mode was SOCKET when the ERROR arrived.
                        Timber.d("[EVENT]Socket connection failed. App goes to polling mode.")
                        // The preference is updated together with the in-memory mode so both
                        // record polling.
                        sharedPref.setBoolean("IS_POLLING_MODE", true)
                        // The branch value becomes the new eventMode.
                        EventMode.POLLING
                    } else {
                        // This branch covers the POLLING mode.
                        Timber.d("[EVENT]Polling connection failed. App goes to socket mode.")
                        // Writing false records that the socket manager is active again.
                        sharedPref.setBoolean("IS_POLLING_MODE", false)
                        // Assigning SOCKET makes getEventManager return the socket manager from
                        // here on.
                        EventMode.SOCKET
                    }
                    // getEventManager now returns the manager for the flipped mode, so this starts
                    // the other manager.
                    getEventManager().startConnection()
                } else if (it == EventConnectionStatus.CONNECTED) {
                    // A CONNECTED status from either manager clears the stopped flag on both
                    // managers.
                    pollingEventManager.setIsStopped(false)
                    // The socket manager's flag is cleared in the same step as the polling
                    // manager's.
                    socketEventManager.setIsStopped(false)
                }
            }
            .filter {
                // Only changes against the last published value pass. Because lastConnectionStatus
                // starts as DISCONNECTED, an initial DISCONNECTED is dropped, and DISCONNECTED,
                // CONNECTED, CONNECTED publishes only one CONNECTED.
                it != lastConnectionStatus
            }
            .onEach {
                // The field is updated after the filter, so it holds the last value actually
                // published. The field is shared by every collector of flows built here.
                lastConnectionStatus = it
            }
    }

    /**
     * Call the purge event
     */
    override suspend fun purgeEvent(eventPurge: EventPurge) {
        // The purge DTO is sent only through the manager the current mode selects.
        getEventManager().sendEvent(EventPurgeMapper().mapToDTO(eventPurge))
    }

    /**
     * Set the event mode.
     *
     * It will stop the current eventManager, and start the new eventManager
     * depending of the isPollingMode
     */
    override suspend fun setIsPollingMode(isPollingMode: Boolean) {
        // The current manager is stopped before the mode is reassigned. Without this, the old
        // manager would be unreachable through getEventManager and would never be stopped.
        getEventManager().stop()
        // Unlike connect and the ERROR path, this does not write IS_POLLING_MODE. The preference
        // changes only at the next connect or ERROR switch.
        eventMode = if (isPollingMode) {
            // Polling is chosen when the caller passes true.
            EventMode.POLLING
        } else {
            // Any false value selects the socket manager.
            EventMode.SOCKET
        }
        // If the mode did not change, this restarts the same manager that was just stopped.
        getEventManager().startConnection()
    }

    /**
     * Read the event mode:
     * - if it is polling => isPollingMode = true
     * - if it is socket => isPollingMode = false
     */
    override fun getIsPollingMode(): Boolean {
        // The result reflects the in-memory mode, which an ERROR status can flip at any time. It
        // does not read the stored preference.
        return eventMode == EventMode.POLLING
    }

    /**
     * Subscribe to the ping latency
     */
    override suspend fun subscribeToPingLatency(): Flow<LatencyStatus> {
        // The latency flow is returned from pingLatency unchanged; nothing here maps or filters
        // it.
        return pingLatency.subscribeToPingLatency()
    }

    /**
     * Return the max ping allowed in ms, read from the shared pref.
     *
     * NB: By default if we can not load a value to shared pref, it is set to 750ms.
     */
    override fun getMaxPingAllowed(): Int {
        // The maximum ping is stored as a string under MAX_CONNECTION_PING.
        val maxPing = sharedPref.getString("MAX_CONNECTION_PING")
        // A stored "500" gives 500. A missing value, or text that is not an integer such as "abc",
        // gives the default 750.
        return maxPing?.toIntOrNull() ?: 750
    }
}
