/*
 * Converts challenge invitations in both directions, copying bet, gain, receiver and random
 * unchanged and re-encoding only the game mode through GameModeMapper.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.ChallengeInviteDTO
import com.seldalin.funbelote.domain.model.ChallengeInvite

class ChallengeInviteMapper: Mapper<ChallengeInviteDTO, ChallengeInvite> {
    override fun mapFromDTO(dto: ChallengeInviteDTO): ChallengeInvite {
        return ChallengeInvite(
            bet = dto.bet,
            gain = dto.gain,
            mode = GameModeMapper().mapFromDTO(dto.mode),
            receiver = dto.receiver,
            random = dto.random
        )
    }

    override fun mapToDTO(data: ChallengeInvite): ChallengeInviteDTO {
        // Mirrors mapFromDTO field for field, so an invite built in the domain layer can be turned
        // back into a DTO with only the mode converted.
        return ChallengeInviteDTO(
            bet = data.bet,
            gain = data.gain,
            mode = GameModeMapper().mapToDTO(data.mode),
            receiver = data.receiver,
            random = data.random
        )
    }
}
