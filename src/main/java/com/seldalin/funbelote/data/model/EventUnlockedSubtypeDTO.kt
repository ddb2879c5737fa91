/*
 * Event that carries a newly unlocked game tree level item, together with a type string.
 */
package com.seldalin.funbelote.data.model

class EventUnlockedSubtypeDTO(
    val unlockedSubType: GameTreeLevelItemDTO,
    val type: String
) : EventDTO()
