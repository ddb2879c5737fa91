/*
 * Bundles a game, its deal, per-deal score history and a server offset.
 */
package com.seldalin.funbelote.domain.model

data class GameData(
    val game: Game,
    val deal: Deal,
    val previousScoresNS: List<Int>?,
    val previousScoresEW: List<Int>?,
    val serverOffset: Long
) {
    /**
     * Sums the first dealIndex entries, e.g. [80, 100, 60] at 2 gives 180; a null history gives 0.
     */
    fun getTotalScoreNS(dealIndex: Int) = previousScoresNS?.take(dealIndex)?.sum() ?: 0x0

    fun getTotalScoreEW(dealIndex: Int) = previousScoresEW?.take(dealIndex)?.sum() ?: 0x0
}
