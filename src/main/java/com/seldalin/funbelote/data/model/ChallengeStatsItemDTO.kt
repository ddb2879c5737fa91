/*
 * Pairs an opponent PlayerDTO with nbVictories and nbLosses, all mutable var fields.
 */
package com.seldalin.funbelote.data.model

data class ChallengeStatsItemDTO (
    var opponent : PlayerDTO,
    var nbVictories : Int,
    var nbLosses : Int
)
