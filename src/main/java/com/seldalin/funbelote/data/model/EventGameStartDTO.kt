/*
 * Game event holding only the EventGameDTO fields; as a data class, its equality leaves out
 * timestamp.
 */
package com.seldalin.funbelote.data.model

data class EventGameStartDTO(
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long,
    override val type: String
) : EventDTO(), EventGameDTO
