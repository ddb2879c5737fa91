/*
 * Data class describing one tournament, with nested reward tiers and an optional player entry and
 * group.
 */
package com.seldalin.funbelote.data.model

data class TournamentInfoDTO(
    val id: Long,
    val startDate: Long,
    val endDate: Long,
    val subscriptionDate: Long,
    val startEvent: Long,
    val endEvent: Long,
    val type: String,
    val mode: String,
    val nextDate: Long,
    val bet: Int,
    val bestReward: Int,
    val label: String?,
    val icon: String?,
    val nbDealsToPlay: Int,
    val rewards: List<TournamentRewardDTO>,
    val tournamentPlayer: TournamentPlayerDTO?,
    val group: TournamentGroupDTO?
)
