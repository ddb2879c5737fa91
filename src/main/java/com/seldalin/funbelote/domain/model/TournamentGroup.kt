/*
 * Immutable value describing one tournament group's index, size and next-tournament price,
 * discount and type.
 */
package com.seldalin.funbelote.domain.model

data class TournamentGroup(
    val index: Int,
    val size: Int,
    val nextTournamentPrice: Int,
    val nextTournamentDiscount: Int,
    val nextTournamentType: String
)
