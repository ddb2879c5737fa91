/*
 * Holds one tournament's timing, mode, stakes, rewards and optional player and group entries; only
 * the player entry can be reassigned.
 */
package com.seldalin.funbelote.domain.model

data class TournamentInfo(
    val id: Long,
    val startDate: Long,
    val endDate: Long,
    val subscriptionDate: Long,
    val nextDate: Long,
    val startEvent: Long,
    val endEvent: Long,
    val gameMode: GameMode,
    val tournamentType: String,
    val bet: Int,
    val bestReward: Int,
    val label: String?,
    val icon: String?,
    val nbDealsToPlay: Int,
    val rewards: List<TournamentReward>,
    var tournamentPlayer: TournamentPlayer?,
    val tournamentGroup: TournamentGroup?
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy starts
     * false.
     */
    var showFinishedPopup = false
}
