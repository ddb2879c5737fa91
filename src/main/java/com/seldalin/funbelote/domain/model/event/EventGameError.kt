/*
 * Carries an error message tied to a game, deal and step; as a plain class it compares by
 * identity.
 */
package com.seldalin.funbelote.domain.model.event

class EventGameError(
    val errorMessage: String,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long,
    override val timestamp: Long
) : GameEvent
