/*
 * Base class the event DTOs extend; timestamp is not a constructor parameter, so it stays 0 until
 * set after construction.
 */
package com.seldalin.funbelote.data.model

abstract class EventDTO {
    var timestamp: Long = 0
}
