// Stand-in for the game server (not rebuilt): the app's events — the web socket
// wss://<host>/funbelote-server/websocket/event?token=… (answers ping with pong, ignores purge,
// hands other client messages to the handlers a game area registers) and the polling fallback
// POST rest/websockets/events {timestamp}. Events go out in the envelope of UntreatedEventDTO.
package stubs.server

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

class EventRoutes(private val state: StandInState) : Router {
    /** Open sockets by user id (the latest one of each user). */
    private val sockets = mutableMapOf<Long, WebSocket>()

    /**
     * What the client sends on the socket besides ping and purge (EventSenderDTO types such as
     * belote_game_card, connection_status), by type: handler(user, data).
     */
    val handlers = mutableMapOf<String, (Account, Map<String, Any?>?) -> Unit>()

    /** The web socket's handshake refused (503): the app falls back to polling. */
    @Volatile var socketRefused = false

    override fun route(call: Call) =
        call.match("GET", "websocket/event")?.let {
            if (socketRefused) errorResponse(503, "UNAVAILABLE", "SERVICE_UNAVAILABLE", "web socket refused") else upgrade(call)
        }
            ?: call.match("POST", "rest/websockets/events")?.let {
                val user = call.requireUser()
                json(state.pollAfter(user.id, (call.body["timestamp"] as? Number)?.toLong() ?: 0L).map { it.toJson() })
            }

    /** Queues an event for [userId] and writes the queue to the user's socket if one is open. */
    fun send(userId: Long, type: String, data: Map<String, Any?>?) {
        state.enqueue(userId, type, data)
        flush(userId)
    }

    /** A new session of [userId] began (a login): its earlier session's open socket is told (disconnection, new_session). */
    fun newSession(userId: Long) = synchronized(sockets) {
        val event = Event(System.currentTimeMillis(), "disconnection", mapOf("reason" to "new_session"))
        sockets[userId]?.send(Json.write(event.toJson()))
    }

    private fun flush(userId: Long) = synchronized(sockets) {
        val socket = sockets[userId] ?: return
        state.drain(userId).forEach { socket.send(Json.write(it.toJson())) }
    }

    private fun upgrade(call: Call): MockResponse {
        val user = call.requireUser()
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                log("socket of ${user.id} open")
                synchronized(sockets) { sockets[user.id] = webSocket }
                flush(user.id)
            }

            @Suppress("UNCHECKED_CAST")
            override fun onMessage(webSocket: WebSocket, text: String) {
                val message = Json.read(text) as? Map<String, Any?> ?: return
                val type = message["type"] as? String
                val data = message["data"] as? Map<String, Any?>
                when (type) {
                    // pong has no payload class in EventParserDTO, so its data stays null
                    "ping" -> webSocket.send(
                        Json.write(mapOf("timestamp" to System.currentTimeMillis(), "type" to "pong", "data" to null)),
                    )
                    "purge" -> Unit
                    else -> handlers[type]?.invoke(user, data) ?: log("socket message not handled: $text")
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
                forget(webSocket)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = forget(webSocket)

            private fun forget(webSocket: WebSocket) = synchronized(sockets) {
                if (sockets[user.id] === webSocket) sockets.remove(user.id)
            }
        })
    }

    /** Closes every open socket (the server going down). */
    fun closeAll() = synchronized(sockets) {
        sockets.values.forEach { it.close(1001, "stand-in server down") }
        sockets.clear()
    }
}
