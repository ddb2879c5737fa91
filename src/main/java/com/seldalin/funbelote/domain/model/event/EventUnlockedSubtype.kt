/*
 * Signals that a subtype item of a game type was unlocked; it is a plain event, so it has no step,
 * game or deal.
 */
package com.seldalin.funbelote.domain.model.event

import com.seldalin.funbelote.domain.model.GameTreeLevelItem
import com.seldalin.funbelote.domain.model.GameType

class EventUnlockedSubtype(val unlockedSubType: GameTreeLevelItem, val type: GameType, override val timestamp: Long) : Event
