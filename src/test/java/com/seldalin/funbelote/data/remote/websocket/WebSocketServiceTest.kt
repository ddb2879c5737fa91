package com.seldalin.funbelote.data.remote.websocket

import com.seldalin.funbelote.domain.model.EventConnectionStatus
import java.net.ServerSocket
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test

/** How a web socket that doesn't open is reported: a refused login apart from other failures. */
class WebSocketServiceTest {

    /** Answers one handshake on the loopback with the given HTTP status and returns the ws url. */
    private fun refusingServer(status: String): String {
        val server = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            server.use {
                it.accept().use { socket ->
                    val reader = socket.getInputStream().bufferedReader()
                    while (reader.readLine()?.isNotEmpty() == true) { }
                    socket.getOutputStream().write("HTTP/1.1 $status\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                }
            }
        }
        return "ws://127.0.0.1:${server.localPort}/funbelote-server/websocket/event?token=t"
    }

    private fun statusOnConnect(url: String): EventConnectionStatus? {
        val statuses = ArrayBlockingQueue<EventConnectionStatus>(1)
        WebSocketService().connect(url, object : WebSocketListener {
            override fun onOpen() {}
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
}
