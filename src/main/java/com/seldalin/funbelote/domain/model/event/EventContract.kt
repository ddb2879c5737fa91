package com.seldalin.funbelote.domain.model.event

import com.seldalin.funbelote.domain.model.Contract
import com.seldalin.funbelote.domain.model.PlayerPosition

/**
 * The announced contract and the seat of the [declarer].
 */
data class EventContract(
    val contract: Contract,
    val declarer: PlayerPosition,
    override val timestamp: Long = 0L,
    override val step: Int = 0,
    override val gameId: Long = 0L,
    override val dealId: Long = 0L,
) : GameEvent
