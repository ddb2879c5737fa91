/*
 * Pairs an optional TournamentDeal with a cell status and a deal number.
 */
package com.seldalin.funbelote.presentation.model

import com.seldalin.funbelote.domain.model.TournamentDeal

data class TournamentDealCell(
    val deal: TournamentDeal?,
    val status: TournamentDealCellStatus,
    val dealNumber: Int
) {
    /**
     * Defaults to no deal, EMPTY status and number 0.
     */
    constructor() : this(null, TournamentDealCellStatus.EMPTY, 0)
}
