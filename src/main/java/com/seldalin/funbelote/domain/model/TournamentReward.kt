/*
 * Holds one reward entry as start, end, gain and scale values.
 */
package com.seldalin.funbelote.domain.model

data class TournamentReward(val start: Int, val end: Int, val gain: Int, val scale: String)
