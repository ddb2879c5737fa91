package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.Trick
import com.seldalin.funbelote.presentation.model.TrickUI

class TrickUIMapper : MapperUI<Trick, TrickUI> {
    /**
     * The opening player, the four card slots and the winner are all nullable, so a trick still in
     * progress keeps its empty slots as null. Every card's toUI call is given null as its
     * argument.
     */
    override fun mapFromDomain(domain: Trick): TrickUI {
        return TrickUI(
            index = domain.index,
            openingPlayer = domain.openingPlayer?.let { PlayerPositionUIMapper().mapFromDomain(it) },
            openingCard = domain.openingCard?.toUI(null),
            card2 = domain.card2?.toUI(null),
            card3 = domain.card3?.toUI(null),
            card4 = domain.card4?.toUI(null),
            winner = domain.winner?.let { PlayerPositionUIMapper().mapFromDomain(it) },
            value = domain.value,
        )
    }

    /**
     * This mirrors mapFromDomain field for field, and a null slot stays null in this direction
     * too.
     */
    override fun mapToDomain(view: TrickUI): Trick {
        return Trick(
            index = view.index,
            openingPlayer = view.openingPlayer?.let { PlayerPositionUIMapper().mapToDomain(it) },
            openingCard = view.openingCard?.toDomain(),
            card2 = view.card2?.toDomain(),
            card3 = view.card3?.toDomain(),
            card4 = view.card4?.toDomain(),
            winner = view.winner?.let { PlayerPositionUIMapper().mapToDomain(it) },
            value = view.value,
        )
    }
}
