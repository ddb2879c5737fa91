/*
 * Outgoing event: a timestamp, the sender event type and an optional payload that can be
 * reassigned.
 */
package com.seldalin.funbelote.data.model

data class EventSenderDTO(
    val timestamp: Long,
    val type: EventTypeSenderDTO,
    var data: Any? = null
)
