/*
 * Groups four GameTreeLevel values: training, multiPlayer, challenge and lancelotChallenge.
 */
package com.seldalin.funbelote.domain.model

data class GameTree(
    val training: GameTreeLevel,
    val multiPlayer: GameTreeLevel,
    val challenge: GameTreeLevel,
    val lancelotChallenge: GameTreeLevel,
)
