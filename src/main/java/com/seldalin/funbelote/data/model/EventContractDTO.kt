/*
 * Game event naming a contract and its declarer, plus the EventGameDTO identifiers.
 */
package com.seldalin.funbelote.data.model

class EventContractDTO(
    val contract: String,
    val declarer: String,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long,
    override val type: String
) : EventDTO(), EventGameDTO
