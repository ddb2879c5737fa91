/*
 * Immutable game-end report with scoreSN, scoreEW, XP progression, coins, a nullable gain and two
 * boolean flags, tagged with game, deal and step.
 */
package com.seldalin.funbelote.domain.model.event

data class EventGameEnd(
    val scoreSN: Int,
    val scoreEW: Int,
    val xp: XpProgression,
    val coins: Int,
    val gain: Int?,
    val displayGuestPopup: Boolean,
    val betterThanLancelot: Boolean,
    override val timestamp: Long,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long
) : GameEvent
