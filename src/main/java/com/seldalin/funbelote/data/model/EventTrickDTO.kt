/*
 * Trick event that carries a trick and, through EventGameDTO, its game id, deal id, step and type.
 */
package com.seldalin.funbelote.data.model

class EventTrickDTO(
    val trick: TrickDTO,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long,
    override val type: String
) : EventDTO(), EventGameDTO {}
