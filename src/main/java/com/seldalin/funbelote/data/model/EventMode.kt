/*
 * Closed set of exactly two event modes, POLLING and SOCKET, with no extra state.
 */
package com.seldalin.funbelote.data.model

enum class EventMode {
    POLLING,
    SOCKET
}
