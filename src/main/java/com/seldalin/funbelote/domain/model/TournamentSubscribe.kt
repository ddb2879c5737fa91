/*
 * Pairs a subscription type string with a game mode.
 */
package com.seldalin.funbelote.domain.model

data class TournamentSubscribe(val type: String, val mode: GameMode)
