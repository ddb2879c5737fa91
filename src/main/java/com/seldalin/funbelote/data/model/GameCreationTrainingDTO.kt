/*
 * Training game creation request: a bet, with level, mode and type values.
 */
package com.seldalin.funbelote.data.model

class GameCreationTrainingDTO(
    val bet: Long,
    val level: Int,
    val mode: String,
    val type: String
)
