/*
 * Builds the display view of a player's standing in one tournament by copying its counters and
 * converting the game status and tournament status through their own mappers.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.TournamentPlayer
import com.seldalin.funbelote.presentation.model.TournamentPlayerUI

class TournamentUIMapper : MapperUI<TournamentPlayer, TournamentPlayerUI> {
    /**
     * Despite the class name, this maps a TournamentPlayer, and TournamentInfoUIMapper calls it
     * only for its optional tournamentPlayer.
     */
    override fun mapFromDomain(domain: TournamentPlayer): TournamentPlayerUI {
        return TournamentPlayerUI(
            gameId = domain.gameId,
            gamesStatus = GameStatusUIMapper().mapFromDomain(domain.gamesStatus),
            id = domain.id,
            nbDealsPlayed = domain.nbDealsPlayed,
            nbParticipants = domain.nbParticipants,
            rank = domain.rank,
            score = domain.score,
            status = TournamentStatusUIMapper().mapFromDomain(domain.status),
        )
    }

    override fun mapToDomain(view: TournamentPlayerUI): TournamentPlayer {
        TODO("not implemented")
    }
}
