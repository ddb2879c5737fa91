/*
 * One trick: its index, opening player, four card slots, winner and value, all but index nullable.
 */
package com.seldalin.funbelote.data.model

class TrickDTO(
    val index: Int,
    val openingPlayer: String?,
    var openingCard: String?,
    var card2: String?,
    var card3: String?,
    var card4: String?,
    val winner: String?,
    val value: Int?
)
