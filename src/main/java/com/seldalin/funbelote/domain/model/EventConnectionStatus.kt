/*
 * Possible states of the event connection: connected, disconnected, not logged in, or error.
 */
package com.seldalin.funbelote.domain.model

enum class EventConnectionStatus {
    CONNECTED,
    DISCONNECTED,
    NOT_LOGGED,
    ERROR,
}
