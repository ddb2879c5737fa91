/*
 * Routes server events from EventRepository to the rest of the app. Queued game events are
 * collected into a priority queue ordered by step. A polling flow releases them one at a time,
 * each time the consumer opens the canProcessEvent gate. Immediate events come through one shared
 * broadcast flow, split by class into game, global, challenge, matchmaking and notification
 * streams, with side effects such as building avatar URLs. startCollectingEvent must run before
 * queued events can arrive, and stopCollectingEvent cancels collection and closes the gate.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.EventAchievement
import com.seldalin.funbelote.domain.model.EventConnectionStatus
import com.seldalin.funbelote.domain.model.EventPurge
import com.seldalin.funbelote.domain.model.EventQuest
import com.seldalin.funbelote.domain.model.EventQuestSeason
import com.seldalin.funbelote.domain.model.LatencyStatus
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.event.Event
import com.seldalin.funbelote.domain.model.event.EventChallengeUpdate
import com.seldalin.funbelote.domain.model.event.EventDisconnect
import com.seldalin.funbelote.domain.model.event.EventEmote
import com.seldalin.funbelote.domain.model.event.EventGameEnd
import com.seldalin.funbelote.domain.model.event.EventGameError
import com.seldalin.funbelote.domain.model.event.EventMaintenance
import com.seldalin.funbelote.domain.model.event.EventMatchmakingFinished
import com.seldalin.funbelote.domain.model.event.EventMatchmakingGameReady
import com.seldalin.funbelote.domain.model.event.EventMatchmakingKicked
import com.seldalin.funbelote.domain.model.event.EventMatchmakingPlayer
import com.seldalin.funbelote.domain.model.event.EventNotification
import com.seldalin.funbelote.domain.model.event.EventPlayer
import com.seldalin.funbelote.domain.model.event.EventPlayerConnection
import com.seldalin.funbelote.domain.model.event.EventPlayerKicked
import com.seldalin.funbelote.domain.model.event.EventUnlockedSubtype
import com.seldalin.funbelote.domain.model.event.EventUserRefresh
import com.seldalin.funbelote.domain.model.event.GameEvent
import com.seldalin.funbelote.domain.repository.EventRepository

import java.util.concurrent.PriorityBlockingQueue

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.broadcastIn
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class EventUseCaseImpl(
    private val eventRepository: EventRepository,
    private val playerUseCase: PlayerUseCase,
    private val accountUseCase: AccountUseCase,
) : EventUseCase {
    /**
     * Guards against launching a second collector; it turns true only after connect and the launch
     * succeed.
     */
    private var isStarted = false
    private lateinit var eventJob: Job
    private lateinit var immediateFlowEvent: Flow<Event>
    /**
     * Gate for the queue flow: each emission clears it, so the consumer must call
     * canProcessEvent() again before the next event is released.
     */
    private var canProcessEvent = false
    /**
     * The lowest step is taken first, whatever the arrival order: if steps 5 then 3 arrive, step 3
     * is emitted first. The capacity of 10 is only initial, since the queue grows.
     */
    private val gameEventQueue = PriorityBlockingQueue(10, compareBy<GameEvent> { it.step })
    /**
     * Matching compares exact javaClass values, so a subclass of a listed type is not routed to
     * this stream.
     */
    private val gameEventType = listOf(
        EventEmote::class.java,
        EventPlayer::class.java,
        EventPlayerKicked::class.java,
        EventUnlockedSubtype::class.java,
        EventGameError::class.java,
    )
    private val globalEventType = listOf(
        EventPlayerConnection::class.java,
        EventDisconnect::class.java,
        EventUserRefresh::class.java,
        EventMaintenance::class.java,
        EventAchievement::class.java,
        EventQuest::class.java,
        EventQuestSeason::class.java,
    )
    private val matchmakingEventType = listOf(
        EventMatchmakingPlayer::class.java,
        EventMatchmakingGameReady::class.java,
        EventMatchmakingKicked::class.java,
        EventMatchmakingFinished::class.java,
    )

    init {
        // Assigned asynchronously. The subscribe methods wait for it before reading it. broadcastIn
        // shares one upstream subscription among all collectors.
        GlobalScope.launch {
            @Suppress("DEPRECATION_ERROR")
            this@EventUseCaseImpl.immediateFlowEvent =
                eventRepository.subscribeToImmediateEvents().broadcastIn(this).asFlow()
        }
    }

    override suspend fun startCollectingEvent(): Result<Boolean> {
        if (isStarted) {
            Timber.d("[EVENT] Don't start a new event collector, one is already started")
            return Result.Success(false)
        }
        eventRepository.connect()
        // Drops events left from an earlier session before the new subscription starts filling the
        // queue.
        gameEventQueue.clear()
        eventJob = GlobalScope.launch {
            eventRepository.subscribeToGameEvents().collect { event ->
                gameEventQueue.add(event)
            }
        }
        isStarted = true
        return Result.Success(true)
    }

    override suspend fun stopCollectingEvent(): Result<Boolean> {
        // When not started, this returns false without stopping the repository.
        if (isStarted) {
            eventJob.cancel()
            resetProcessEvent("Stop collect")
            isStarted = false
            eventRepository.stop()
            return Result.Success(true)
        }
        return Result.Success(false)
    }

    override suspend fun subscribeToGameQueueEvent(): Flow<GameEvent> = flow {
        // Events buffered before this flow is collected are discarded, so only events arriving
        // after subscription are emitted.
        gameEventQueue.clear()
        while (true) {
            // The gate is cleared before take, so one call to canProcessEvent() lets exactly one
            // event through. Because the queue was just seen non-empty, take returns at once
            // unless another consumer removed the element first.
            if (canProcessEvent && gameEventQueue.isNotEmpty()) {
                resetProcessEvent("Game event subscriber")
                val event: GameEvent = gameEventQueue.take()
                if (event is EventGameEnd) {
                    // getUser is awaited before an EventGameEnd is passed to the collector.
                    accountUseCase.getUser()
                }
                emit(event)
                // emit suspends until the collector has handled the event, so the purge with its
                // timestamp happens only after handling.
                eventRepository.purgeEvent(EventPurge(event.timestamp))
            }
            // Polls every 100 ms; the loop ends only when the collector is cancelled.
            delay(100)
        }
    }

    override suspend fun subscribeToGameEvent(): Flow<Event> {
        return awaitImmediateFlowEvent().filter {
            gameEventType.contains(it.javaClass)
        }.onEach { event: Event ->
            if (event is EventPlayer) {
                // An EventPlayer with a null player passes through without an avatar URL being
                // built.
                event.player?.let { player ->
                    playerUseCase.buildAvatarUrl(player)
                }
            } else if (event is EventUnlockedSubtype) {
                accountUseCase.getUser()
            }
        }
    }

    override suspend fun subscribeToGlobalEvent(): Flow<Event> {
        return awaitImmediateFlowEvent().filter {
            globalEventType.contains(it.javaClass)
        }.onEach { event: Event ->
            if (event is EventDisconnect) {
                // onEach runs before the event reaches collectors, so collection is already
                // stopped when they see EventDisconnect.
                stopCollectingEvent()
            } else if (event is EventUserRefresh) {
                accountUseCase.getUser()
            } else if (event is EventMaintenance) {
                accountUseCase.getHomeMenu()
            }
        }
    }

    override suspend fun subscribeToChallengeEvent(): Flow<EventChallengeUpdate> {
        return awaitImmediateFlowEvent().filter {
            it is EventChallengeUpdate
        }.map {
            it as EventChallengeUpdate
        }
    }

    override suspend fun subscribeToMatchmakingEvent(): Flow<Event> {
        return awaitImmediateFlowEvent().filter {
            matchmakingEventType.contains(it.javaClass)
        }.onEach {event ->
            if (event is EventMatchmakingPlayer) {
                playerUseCase.buildAvatarUrl(event.player)
                // Marks whether this player is the saved account by comparing ids. For example, a
                // player id equal to getSavedUser().id gives isUser true.
                event.player.isUser = event.player.id == accountUseCase.getSavedUser().id
            } else if (event is EventMatchmakingFinished) {
                // Every player in the finished match gets an avatar URL and its isUser flag, the
                // same as a single EventMatchmakingPlayer.
                event.players.values.forEach { player ->
                    playerUseCase.buildAvatarUrl(player)
                    player.isUser = player.id == accountUseCase.getSavedUser().id
                }
            }
        }
    }

    override suspend fun subscribeToNotification(): Flow<EventNotification> {
        return awaitImmediateFlowEvent().filter {
            it is EventNotification
        }.map {
            it as EventNotification
        }
    }

    override suspend fun subscribeToConnectionStatus(): Flow<EventConnectionStatus> {
        return eventRepository.subscribeToConnectionStatus()
    }

    override suspend fun subscribeToLatency(): Flow<LatencyStatus> {
        return eventRepository.subscribeToPingLatency()
    }

    /**
     * Opens the gate for exactly one queued game event.
     */
    override fun canProcessEvent() {
        canProcessEvent = true
        Timber.d("canProcessEvent TRUE")
    }

    /**
     * The from text only labels the log line.
     */
    override fun resetProcessEvent(from: String) {
        canProcessEvent = false
        Timber.d("canProcessEvent FALSE $from")
    }

    /**
     * Unlike stopping collection, this keeps the collector running and empties only what is
     * buffered so far.
     */
    override fun clearEventQueue() {
        gameEventQueue.clear()
    }

    override suspend fun setIsPollingMode(isPollingMode: Boolean) {
        eventRepository.setIsPollingMode(isPollingMode)
    }

    override fun getIsPollingMode(): Boolean = eventRepository.getIsPollingMode()

    override fun getMaxPingAllowed(): Int = eventRepository.getMaxPingAllowed()

    private suspend fun awaitImmediateFlowEvent(): Flow<Event> {
        // Checks every 100 ms until init assigns the shared flow; if that launch never assigns it,
        // callers wait indefinitely.
        while (!this::immediateFlowEvent.isInitialized) {
            //Immediate flow isn't created yet
            Timber.d("Immediate event is not ready")
            delay(100)
        }
        return immediateFlowEvent
    }

}
