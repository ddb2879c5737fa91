/*
 * Turns raw server events into typed streams and keeps the event connection alive, while
 * subclasses supply the transport through startConnection and send. Subclasses pass each incoming
 * event to receiveEvent and report their outcome to connectionSuccess or connectionError. Events
 * are routed by type into a game channel or an immediate channel, and status changes go to a third
 * channel. Errors stop pinging and either retry after two seconds or publish the status.
 */
package com.seldalin.funbelote.data.remote.event

import com.seldalin.funbelote.data.model.EventParserDTO
import com.seldalin.funbelote.data.model.EventPingDTO
import com.seldalin.funbelote.data.model.EventPurgeDTO
import com.seldalin.funbelote.data.model.EventTypeDTO
import com.seldalin.funbelote.data.model.UntreatedEventDTO
import com.seldalin.funbelote.domain.model.EventConnectionStatus
import com.seldalin.funbelote.domain.model.error.GameError
import com.squareup.moshi.Moshi

import java.util.Date
import java.util.Timer
import java.util.TimerTask

import kotlin.concurrent.timer

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow

import timber.log.Timber

abstract class EventManager(
    private val moshiBuilder: Moshi
) {
    companion object {
        /**
         * Ping period in milliseconds. With MAX_CONNECTION_FAILURE at 3, the first two consecutive
         * ERROR reports retry and the third publishes ERROR.
         */
        const val PING_INTERVAL = 6000L
        const val MAX_CONNECTION_FAILURE = 3
    }

    /**
     * Once true, connectionError publishes DISCONNECTED for any status and does nothing else; only
     * setIsStopped clears it.
     */
    private var isStopped = false
    private var pingTimer: Timer? = null
    private var retryTimer: Timer? = null
    private var isPinging = false

    private var connectionFailure = 0

    private var lastPingDate: Date? = null
    private var lastPongDate: Date? = null

    // Events
    //

    // Events sent on the immediate channel
    private val immediateGameEvent = listOf(
        EventTypeDTO.GAME_EMOTE,
        EventTypeDTO.GAME_PLAYER,
        EventTypeDTO.GAME_KICKED_PLAYER,
        EventTypeDTO.DISCONNECT,
        EventTypeDTO.PLAYER_CONNECTION,
        EventTypeDTO.CHALLENGE_UPDATE,
        EventTypeDTO.USER_REFRESH,
        EventTypeDTO.UNLOCKED_SUBTYPE,
        EventTypeDTO.NOTIFICATION,
        EventTypeDTO.MAINTENANCE,
        EventTypeDTO.GAME_ERROR,
        // Matchmaking
        EventTypeDTO.MATCHMAKING_FINISHED,
        EventTypeDTO.MATCHMAKING_GAME_READY,
        EventTypeDTO.MATCHMAKING_KICKED,
        EventTypeDTO.MATCHMAKING_MANAGE_PLAYER,
        // Events
        EventTypeDTO.ACHIEVEMENT,
        EventTypeDTO.QUEST,
        EventTypeDTO.QUEST_SEASON
    )

    // Events of the running game
    private val gameEvent = listOf(
        EventTypeDTO.GAME_START,
        EventTypeDTO.GAME_CURRENT_PLAYER,
        EventTypeDTO.GAME_AUCTION,
        EventTypeDTO.GAME_CARD,
        EventTypeDTO.GAME_CONTRACT,
        EventTypeDTO.GAME_TRICK,
        EventTypeDTO.GAME_DEAL_END,
        EventTypeDTO.GAME_END,
        EventTypeDTO.GAME_BID,
        EventTypeDTO.GAME_BID_END,
        EventTypeDTO.GAME_DISTRIBUTION,
        EventTypeDTO.GAME_PLAYER_TIMER
    )

    /**
     * Channel() makes rendezvous channels, so sendBlocking blocks the calling thread until a
     * collector takes the value; subscribe early.
     */
    private var eventEmitter: Channel<EventParserDTO> = Channel()
    private var immediateEventEmitter: Channel<EventParserDTO> = Channel()
    private var connectionStatusEmitter = Channel<EventConnectionStatus>()

    abstract fun startConnection()
    abstract fun send(data: String)

    open fun stop() {
        Timber.d("[EVENT] Stop !")
        isStopped = true
        retryTimer?.cancel()
        retryTimer = null
        stopPinging()
    }

    private fun stopPinging() {
        isPinging = false
        pingTimer?.cancel()
        pingTimer = null
        lastPingDate = null
        lastPongDate = null
    }

    private fun getActualDateMillis(): Long {
        return System.currentTimeMillis()
    }

    //
    // Ping Pong
    //

    private fun startPinging() {
        // Disable ping for polling
        if (pingTimer == null && this is EventManagerWebSocket) {
            // Runs at once and then every PING_INTERVAL ms on the timer thread. With a ping at
            // 6000 and no pong yet, the next tick sees 6000 > 0 and logs the loss, but pinging
            // goes on.
            pingTimer = Timer().apply {
                scheduleAtFixedRate(object: TimerTask() {
                    override fun run() {
                        // Check for last pong
                        if ((lastPingDate?.time ?: 0) > (lastPongDate?.time ?: 0)) {
                            Timber.e("[EVENT] Lost ping-pong connection with server")
                        }

                        lastPingDate = Date()
                        sendEvent(EventPingDTO(getActualDateMillis()))
                    }
                }, 0, PING_INTERVAL)
            }
        }
    }

    /**
     * Each call swaps in a new channel and returns a flow for it, so a flow returned earlier stops
     * receiving events.
     */
    fun subscribeToEvent(): Flow<EventParserDTO> {
        eventEmitter = Channel()
        return eventEmitter.consumeAsFlow()
    }

    fun subscribeToImmediateEvent(): Flow<EventParserDTO> {
        immediateEventEmitter = Channel()
        return immediateEventEmitter.consumeAsFlow()
    }

    fun subscribeToConnectionStatus(): Flow<EventConnectionStatus> {
        connectionStatusEmitter = Channel()
        return connectionStatusEmitter.consumeAsFlow()
    }

    /**
     * Types in gameEvent go to the game channel and types in immediateGameEvent go to the
     * immediate channel. Any other type, including PONG, is only returned.
     */
    fun receiveEvent(untreatedEvent: UntreatedEventDTO): EventParserDTO {
        val parser = EventParserDTO.decodeEvent(moshiBuilder, untreatedEvent)

        // Specific case of pong
        if (parser.type == EventTypeDTO.PONG) {
            lastPongDate = Date()
        }

        if (gameEvent.contains(parser.type)) {
            eventEmitter.sendBlocking(parser)
        } else if (immediateGameEvent.contains(parser.type)) {
            immediateEventEmitter.sendBlocking(parser)
        }

        return parser
    }

    /**
     * Any object other than a ping or purge throws GameError.UnknownEvent before serializing;
     * serializeNulls keeps the ping's null payload in the JSON.
     */
    fun sendEvent(event: Any) {
        val dto = when (event) {
            is EventPingDTO -> {
                EventParserDTO(Date().time, EventTypeDTO.PING, null)
            }
            is EventPurgeDTO -> {
                EventParserDTO(Date().time, EventTypeDTO.PURGE, event)
            }
            else -> {
                throw GameError.UnknownEvent()
            }
        }

        val json = moshiBuilder.adapter(
            EventParserDTO::class.java
        ).serializeNulls().toJson(
            dto
        )
        send(json)
    }

    /**
     * Every non-stopped path except CONNECTED, which throws, ends by stopping the ping timer.
     */
    fun connectionError(status: EventConnectionStatus) {
        if (isStopped) {
            connectionStatusChange(EventConnectionStatus.DISCONNECTED)
            return
        }

        when (status) {
            EventConnectionStatus.DISCONNECTED -> {
                connectionStatusChange(status)
            }
            // stop() runs after NOT_LOGGED is published, so later reports only publish
            // DISCONNECTED until setIsStopped(false).
            EventConnectionStatus.NOT_LOGGED -> {
                connectionStatusChange(status)
                // Stop pinging
                stop()
            }
            EventConnectionStatus.ERROR -> {
                // The count lasts until connectionSuccess resets it. Reports one and two schedule
                // startConnection after 2000 ms, replacing any pending retry; report three resets
                // it to 0 and publishes ERROR without retrying.
                Timber.d("[EVENT] Event connection error => ${++connectionFailure}")

                if (connectionFailure >= MAX_CONNECTION_FAILURE) {
                    connectionFailure = 0
                    connectionStatusChange(EventConnectionStatus.ERROR)
                } else {
                    // Retry in two seconds
                    retryTimer?.cancel()
                    retryTimer = Timer()
                    retryTimer?.schedule(object : TimerTask() {
                        override fun run() {
                            startConnection()
                        }
                    }, 2 * 1000)
                }
            }
            EventConnectionStatus.CONNECTED -> {
                throw GameError.GeneralGameError("Function for error only, should not append !")
            }
            else -> { }
        }

        stopPinging() // Stop the ping
    }

    fun connectionSuccess() {
        connectionFailure = 0
        // Pinging starts before CONNECTED is published, and only a WebSocket instance actually
        // pings.
        startPinging()
        connectionStatusChange(EventConnectionStatus.CONNECTED)
    }

    fun setIsStopped(isStopped: Boolean) {
        this.isStopped = isStopped
    }

    //
    // Private
    //

    private fun connectionStatusChange(connectionStatus: EventConnectionStatus) {
        Timber.d("Connection change => $connectionStatus")
        connectionStatusEmitter.sendBlocking(connectionStatus)
    }
}
