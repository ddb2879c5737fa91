/*
 * Data class holding a group's index, size and next-tournament price, discount and type.
 */
package com.seldalin.funbelote.data.model

data class TournamentGroupDTO (
    val index: Int,
    val size: Int,
    val nextTournamentPrice: Int,
    val nextTournamentDiscount: Int,
    val nextTournamentType: String,

)
