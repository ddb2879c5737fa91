/*
 * Game snapshot: one nullable player per seat (N, E, S, W), the local player's position, the SN
 * and EW team scores, and the score to reach.
 */
package com.seldalin.funbelote.data.model

class GameDTO(
    val id: Long,
    val creationDate: Long,
    val playerN: PlayerDTO?,
    val playerE: PlayerDTO?,
    val playerS: PlayerDTO?,
    val playerW: PlayerDTO?,
    val cardSkin: String?,
    val backCardSkin: String?,
    val playerPosition: String,
    val scoreSN: Int,
    val scoreEW: Int,
    val level: Int,
    val mode: String,
    val type: String,
    val finished: Boolean,
    val scoreToReach: Int
)
