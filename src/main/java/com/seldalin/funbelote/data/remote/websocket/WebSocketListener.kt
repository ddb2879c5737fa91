package com.seldalin.funbelote.data.remote.websocket

import com.seldalin.funbelote.domain.model.EventConnectionStatus

/**
 * What WebSocketService reports of its socket: opened, closed or failed (with the status that
 * tells which), and each text message received.
 */
interface WebSocketListener {
    fun onOpen()
    fun onClose(connectionStatus: EventConnectionStatus)
    fun onMessage(message: String?)
}
