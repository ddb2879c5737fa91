/*
 * Turns one leaderboard line into its display form by delegating the player to PlayerUIMapper and
 * copying rank, score and deal counts unchanged.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.TournamentLadder
import com.seldalin.funbelote.presentation.model.TournamentLadderUI

class TournamentLadderUIMapper : MapperUI<TournamentLadder, TournamentLadderUI> {
    /**
     * The domain field clientPlayer becomes the display field player, and every other value passes
     * through as it is.
     */
    override fun mapFromDomain(domain: TournamentLadder): TournamentLadderUI {
        return TournamentLadderUI(
            player = PlayerUIMapper().mapFromDomain(domain.clientPlayer),
            rank = domain.rank,
            score = domain.score,
            nbDealsPlayed = domain.nbDealsPlayed,
            nbDealsToPlay = domain.nbDealsToPlay
        )
    }

    override fun mapToDomain(view: TournamentLadderUI): TournamentLadder {
        TODO("not implemented")
    }
}
