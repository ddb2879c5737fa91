/*
 * Extends Event with a step, a game id and a deal id, which tie each game event to one deal of one
 * game.
 */
package com.seldalin.funbelote.domain.model.event

interface GameEvent : Event {
    val step: Int
    val gameId: Long
    val dealId: Long
}
