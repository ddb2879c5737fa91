/*
 * Game event naming a position; as a data class, its equality ignores the inherited timestamp.
 */
package com.seldalin.funbelote.data.model

data class EventCurrentPlayerDTO(
    val position: String,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long,
    override val type: String
) : EventDTO(), EventGameDTO
