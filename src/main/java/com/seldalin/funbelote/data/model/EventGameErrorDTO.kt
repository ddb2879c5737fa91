/*
 * Game event carrying an errorMessage and an errorType, plus the EventGameDTO identifiers.
 */
package com.seldalin.funbelote.data.model

class EventGameErrorDTO(
    val errorMessage: String,
    val errorType: String,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long,
    override val type: String
) : EventDTO(), EventGameDTO
