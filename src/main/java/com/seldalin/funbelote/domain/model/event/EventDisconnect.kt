/*
 * A plain Event rather than a GameEvent: it records a DisconnectReason and a timestamp, without
 * step, gameId or dealId.
 */
package com.seldalin.funbelote.domain.model.event

class EventDisconnect(
    val reason: DisconnectReason,
    override val timestamp: Long,
) : Event
