package com.seldalin.funbelote.data.remote.websocket

import com.seldalin.funbelote.domain.model.EventConnectionStatus
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString
import timber.log.Timber

/**
 * One web socket to the game server, shared by DataNetworkWebSocket (which sends on it) and
 * EventManagerWebSocket (which connects it and receives). A new connect replaces the socket before;
 * callbacks of a replaced socket are no longer reported. A close that the app asked for is reported
 * as DISCONNECTED, a refused handshake (401/403) as NOT_LOGGED and any other failure, or a close by
 * the server, as ERROR (a lost connection).
 */
class WebSocketService {

    private val client = OkHttpClient()

    @Volatile
    private var webSocket: WebSocket? = null

    @Volatile
    private var currentListener: okhttp3.WebSocketListener? = null

    @Volatile
    private var closeAsked = false

    fun connect(url: String, listener: WebSocketListener) {
        val request = Request.Builder().url(url).build()
        val socketListener = object : okhttp3.WebSocketListener() {
            private fun isCurrent() = this === currentListener

            override fun onOpen(webSocket: WebSocket, response: Response) {
                if (isCurrent()) listener.onOpen()
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                if (isCurrent()) listener.onMessage(text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                if (isCurrent()) listener.onMessage(bytes.utf8())
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Answers the server's close frame, which completes the close (onClosed follows).
                webSocket.close(NORMAL_CLOSURE, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                Timber.d("[WS] Closed => $code $reason")
                if (isCurrent()) {
                    listener.onClose(if (closeAsked) EventConnectionStatus.DISCONNECTED else EventConnectionStatus.ERROR)
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Timber.d("[WS] Failure => ${response?.code} ${t.message}")
                if (isCurrent()) {
                    listener.onClose(
                        if (response?.code == 401 || response?.code == 403) EventConnectionStatus.NOT_LOGGED
                        else EventConnectionStatus.ERROR
                    )
                }
            }
        }
        val previous = webSocket
        closeAsked = false
        currentListener = socketListener
        webSocket = client.newWebSocket(request, socketListener)
        previous?.close(NORMAL_CLOSURE, null)
    }

    /**
     * False when there is no socket, or it is closing or closed.
     */
    fun sendMessage(message: String): Boolean {
        return webSocket?.send(message) ?: false
    }

    fun close() {
        closeAsked = true
        webSocket?.close(NORMAL_CLOSURE, null)
    }

    companion object {
        private const val NORMAL_CLOSURE = 1000
    }
}
