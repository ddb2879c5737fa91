/*
 * Builds a TournamentDealLadderUI from a domain TournamentDealLadder. It converts the contract and
 * the client player through their mappers and copies game, deal, score, rank and finished
 * unchanged.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.TournamentDealLadder
import com.seldalin.funbelote.presentation.model.TournamentDealLadderUI

class TournamentDealLadderUIMapper : MapperUI<TournamentDealLadder, TournamentDealLadderUI> {

    override fun mapFromDomain(domain: TournamentDealLadder): TournamentDealLadderUI {
        // A null contract stays null, while clientPlayer is always passed to a new PlayerUIMapper.
        return TournamentDealLadderUI(
            domain.contract?.let { ContractUIMapper().mapFromDomain(it) },
            PlayerUIMapper().mapFromDomain(domain.clientPlayer),
            domain.game,
            domain.deal,
            domain.score,
            domain.rank,
            domain.finished
        )
    }

    override fun mapToDomain(view: TournamentDealLadderUI): TournamentDealLadder {
        TODO("not implemented")
    }

}
