/*
 * Read-only parameters of one matchmaking request: type, mode, level, bet and gain.
 */
package com.seldalin.funbelote.domain.model

class MatchmakingSubscribe(

    val type: GameType,

    val mode: GameMode,

    val gameLevel: Int,

    val bet: Int,

    val gain: Int,
)
