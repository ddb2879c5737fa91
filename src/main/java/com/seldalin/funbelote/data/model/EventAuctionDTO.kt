/*
 * Game event carrying auction, position and autoPlay values, usable both as an EventDTO and as an
 * EventGameDTO.
 */
package com.seldalin.funbelote.data.model

class EventAuctionDTO(
    val auction: String,
    val position: String,
    val autoPlay: Int,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long,
    override val type: String
) : EventDTO(), EventGameDTO
