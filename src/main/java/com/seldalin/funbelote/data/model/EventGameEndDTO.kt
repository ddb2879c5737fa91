/*
 * Game-end event with both scores, XP progression, coins, a gain that may be null and two Boolean
 * flags, plus the EventGameDTO identifiers.
 */
package com.seldalin.funbelote.data.model

class EventGameEndDTO(
    val scoreSN: Int,
    val scoreEW: Int,
    val xp: XpProgressionDTO,
    val coins: Int,
    val gain: Int?,
    val displayGuestPopup: Boolean,
    val betterThanLancelot: Boolean,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long,
    override val type: String
) : EventDTO(), EventGameDTO
