/*
 * Builds a Challenge from its DTO, mapping sender and receiver through PlayerMapper and copying
 * both win counts unchanged.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.ChallengeDTO
import com.seldalin.funbelote.domain.model.Challenge

class ChallengeMapper: Mapper<ChallengeDTO, Challenge> {
    override fun mapFromDTO(dto: ChallengeDTO): Challenge {
        return Challenge(
            sender = PlayerMapper().mapFromDTO(dto.sender),
            receiver = PlayerMapper().mapFromDTO(dto.receiver),
            nbWinSender = dto.nbWinSender,
            nbWinReceiver = dto.nbWinReceiver,
            challengeDetails = dto.challengeDetails.map { ChallengeDetailMapper().mapFromDTO(it) }
        )
    }

    override fun mapToDTO(data: Challenge): ChallengeDTO {
        TODO("not implemented")
    }
}
