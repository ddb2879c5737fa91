/*
 * Connects the event manager to the server over a WebSocket. startConnection builds a wss URL from
 * the server stored in shared preferences and the user's token. It then routes the socket's open,
 * close and message callbacks into the base class's connectionSuccess, connectionError and
 * receiveEvent, decoding each message with Moshi first.
 */
package com.seldalin.funbelote.data.remote.event

import com.seldalin.funbelote.data.local.SharedPref
import com.seldalin.funbelote.data.model.UntreatedEventDTO
import com.seldalin.funbelote.data.remote.websocket.WebSocketListener
import com.seldalin.funbelote.data.remote.websocket.WebSocketService
import com.seldalin.funbelote.domain.model.EventConnectionStatus
import com.seldalin.funbelote.domain.model.ServerUrl
import com.seldalin.funbelote.domain.repository.LoginRepository
import com.squareup.moshi.Moshi
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class EventManagerWebSocket(
    private val webSocketService: WebSocketService,
    private val sharedPref: SharedPref,
    private val moshiDecoder: Moshi
) : EventManager(moshiDecoder), KoinComponent {

    private val loginRepository: LoginRepository by inject()

    override fun startConnection() {
        // When nothing is stored this falls back to PROD's name; ServerUrl.valueOf throws
        // IllegalArgumentException for any stored string that is not a constant name.
        val serverUrl = sharedPref.getString(
            "USING_SERVER",
            ServerUrl.PROD.name
        ).let { ServerUrl.valueOf(it).url }
        val token = loginRepository.getUserToken()
        Timber.d("[WS] Create new websocket object")
        // The token goes into the query string unencoded, and the path is appended straight after
        // the enum's url with no separator added.
        val url = "wss://${serverUrl}funbelote-server/websocket/event?token=$token"
        webSocketService.connect(url, object : WebSocketListener {
            override fun onOpen() {
                connectionSuccess()
            }

            override fun onClose(connectionStatus: EventConnectionStatus) {
                connectionError(connectionStatus)
            }

            override fun onMessage(message: String?) {
                message?.let {
                    // A null message is skipped, but a JSON null literal fails the !! and
                    // malformed JSON makes Moshi throw; neither is caught here.
                    val newEvent = moshiDecoder.adapter(UntreatedEventDTO::class.java).fromJson(it)!!
                    Timber.d("[EVENT] WS Received => $newEvent")
                    receiveEvent(newEvent)
                }
            }
        })
    }

    override fun send(data: String) {
        webSocketService.sendMessage(data)
    }

    override fun stop() {
        super.stop()
        webSocketService.close()
    }
}
