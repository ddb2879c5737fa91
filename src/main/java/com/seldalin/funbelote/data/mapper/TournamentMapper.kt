/*
 * Converts a player's tournament participation record into the domain TournamentPlayer. Game id,
 * deal and participant counts, rank and score are copied, and both game status and tournament
 * status go through their own mappers.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.TournamentPlayerDTO
import com.seldalin.funbelote.domain.model.TournamentPlayer

class TournamentMapper: Mapper<TournamentPlayerDTO, TournamentPlayer> {
    override fun mapFromDTO(dto: TournamentPlayerDTO): TournamentPlayer {
        // Going by the code, input and output are the TournamentPlayer types, not a whole
        // tournament.
        return TournamentPlayer(
            gameId = dto.gameId,
            gamesStatus = GameStatusMapper().mapFromDTO(dto.gamesStatus),
            id = dto.id,
            nbDealsPlayed = dto.nbDealsPlayed,
            nbParticipants = dto.nbParticipants,
            rank = dto.rank,
            score = dto.score,
            status = TournamentStatusMapper().mapFromDTO(dto.status),
        )
    }

    override fun mapToDTO(data: TournamentPlayer): TournamentPlayerDTO {
        TODO("not implemented")
    }
}
