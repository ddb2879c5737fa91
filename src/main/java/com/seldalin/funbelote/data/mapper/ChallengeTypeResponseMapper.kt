/*
 * Reduces a ChallengeTypeResponseDTO to its single challengeOnlyFriends flag, so callers get a
 * plain Boolean instead of a model object.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.ChallengeTypeResponseDTO

class ChallengeTypeResponseMapper: Mapper<ChallengeTypeResponseDTO, Boolean> {
    override fun mapFromDTO(dto: ChallengeTypeResponseDTO): Boolean {
        return dto.challengeOnlyFriends
    }

    override fun mapToDTO(data: Boolean): ChallengeTypeResponseDTO {
        TODO("not implemented")
    }
}
