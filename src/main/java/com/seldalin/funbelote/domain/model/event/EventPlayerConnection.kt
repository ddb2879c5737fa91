/*
 * Reports a player's connection by playerId and userName, with the connected flag.
 */
package com.seldalin.funbelote.domain.model.event

data class EventPlayerConnection(
    val playerId: Long,
    val userName: String,
    val connected: Boolean,
    override val timestamp: Long
) : Event
