/*
 * Game event tying an emote to a player's position; the emote string and EmoteKey are both
 * nullable, so either may be absent.
 */
package com.seldalin.funbelote.domain.model.event

import com.seldalin.funbelote.domain.model.PlayerPosition

data class EventEmote(
    val playerPosition: PlayerPosition,
    val emote: String?,
    val key: EmoteKey?,
    override val timestamp: Long,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long,
) : GameEvent
