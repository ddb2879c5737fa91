/*
 * Game event tied to a position, where the emote and the key may each be null.
 */
package com.seldalin.funbelote.data.model

class EventEmoteDTO(
    val emote: String?,
    val key: String?,
    val position: String,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long,
    override val type: String
) : EventDTO(), EventGameDTO
