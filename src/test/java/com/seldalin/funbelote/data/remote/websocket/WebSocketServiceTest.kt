/*
 * Drives WebSocketService.connect against local servers and checks which EventConnectionStatus
 * reaches the listener's onClose. One kind of server is a raw socket that answers the upgrade with
 * a plain HTTP status. The other is a set of MockWebServer sessions that upgrade and are then
 * closed by one side or the other. statusOnConnect blocks for up to ten seconds waiting for the
 * first status and returns null if none comes.
 */
package com.seldalin.funbelote.data.remote.websocket

import com.seldalin.funbelote.domain.model.EventConnectionStatus
import java.net.ServerSocket
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

/** How a web socket that doesn't open or closes is reported: a refused login, a lost connection, a close asked for. */
class WebSocketServiceTest {

    /** Answers one handshake on the loopback with the given HTTP status and returns the ws url. */
    private fun refusingServer(status: String): String {
        // Port 0 picks any free port; a backlog of 1 and the loopback address are enough for the
        // single connection made here.
        val server = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            server.use {
                it.accept().use { socket ->
                    val reader = socket.getInputStream().bufferedReader()
                    // Reads the request headers up to the blank line that ends them before
                    // answering, so the client has sent its whole handshake.
                    while (reader.readLine()?.isNotEmpty() == true) { }
                    // A status with no body and Connection close: the handshake fails with that
                    // status instead of upgrading.
                    socket.getOutputStream().write("HTTP/1.1 $status\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                }
            }
        }
        return "ws://127.0.0.1:${server.localPort}/funbelote-server/websocket/event?token=t"
    }

    private fun statusOnConnect(url: String, closeOnOpen: Boolean = false): EventConnectionStatus? {
        // Capacity 1 keeps only the first status; offer drops any later one instead of blocking
        // the socket's thread.
        val statuses = ArrayBlockingQueue<EventConnectionStatus>(1)
        val service = WebSocketService()
        service.connect(url, object : WebSocketListener {
            // Closing from onOpen makes the close come from the app's side, which the test expects
            // as DISCONNECTED.
            override fun onOpen() { if (closeOnOpen) service.close() }
            override fun onClose(connectionStatus: EventConnectionStatus) { statuses.offer(connectionStatus) }
            override fun onMessage(message: String?) {}
        })
        return statuses.poll(10, TimeUnit.SECONDS)
    }

    @Test
    fun refusedHandshakeIsNotLoggedOtherFailuresAreErrors() {
        assertEquals(EventConnectionStatus.NOT_LOGGED, statusOnConnect(refusingServer("401 Unauthorized")))
        assertEquals(EventConnectionStatus.NOT_LOGGED, statusOnConnect(refusingServer("403 Forbidden")))
        assertEquals(EventConnectionStatus.ERROR, statusOnConnect(refusingServer("500 Internal Server Error")))
    }

    @Test
    fun closeByTheServerIsALostConnectionCloseByTheAppIsNot() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().withWebSocketUpgrade(object : okhttp3.WebSocketListener() {
                // Each enqueued response serves one connection in order: on the first, the server
                // closes with 1001 right after opening, and the test expects ERROR.
                override fun onOpen(webSocket: WebSocket, response: Response) { webSocket.close(1001, "going away") }
            }))
            server.enqueue(MockResponse().withWebSocketUpgrade(object : okhttp3.WebSocketListener() {
                // The second session only answers the close that the client starts.
                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(code, null) }
            }))
            // MockWebServer hands out an http URL; replacing the first http gives the ws scheme
            // the service is given.
            val url = server.url("/funbelote-server/websocket/event?token=t").toString().replaceFirst("http", "ws")
            assertEquals(EventConnectionStatus.ERROR, statusOnConnect(url))
            assertEquals(EventConnectionStatus.DISCONNECTED, statusOnConnect(url, closeOnOpen = true))
        }
    }
}
