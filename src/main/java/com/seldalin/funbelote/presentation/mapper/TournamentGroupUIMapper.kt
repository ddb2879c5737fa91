/*
 * Copies a TournamentGroup's index, size and next-tournament price, discount and type into a
 * TournamentGroupUI, field for field in constructor order.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.TournamentGroup
import com.seldalin.funbelote.presentation.model.TournamentGroupUI

class TournamentGroupUIMapper : MapperUI<TournamentGroup, TournamentGroupUI> {
    override fun mapFromDomain(domain: TournamentGroup) = TournamentGroupUI(
        domain.index,
        domain.size,
        domain.nextTournamentPrice,
        domain.nextTournamentDiscount,
        domain.nextTournamentType
    )

    override fun mapToDomain(view: TournamentGroupUI): TournamentGroup {
        TODO("not implemented")
    }
}
