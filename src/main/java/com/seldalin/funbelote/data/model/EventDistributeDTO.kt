/*
 * Game event with a dealer, four card lists named cardsN, cardsE, cardsS and cardsW, and a
 * flippedCard that may be null.
 */
package com.seldalin.funbelote.data.model

class EventDistributeDTO(
    val dealer: String,
    val cardsN: List<String>,
    val cardsE: List<String>,
    val cardsS: List<String>,
    val cardsW: List<String>,
    val flippedCard: String?,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long,
    override val type: String
) : EventDTO(), EventGameDTO
