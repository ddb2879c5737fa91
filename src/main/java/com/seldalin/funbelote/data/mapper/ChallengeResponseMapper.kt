/*
 * Turns a ChallengeResponseDTO into a ChallengeResponse and hands each of the two challenge groups
 * to a new ChallengeGroupMapper.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.ChallengeResponseDTO
import com.seldalin.funbelote.domain.model.ChallengeResponse

class ChallengeResponseMapper: Mapper<ChallengeResponseDTO, ChallengeResponse> {
    override fun mapFromDTO(dto: ChallengeResponseDTO): ChallengeResponse {
        // A null group in the DTO stays null rather than becoming an empty group, and the two
        // badge counts are copied straight across.
        return ChallengeResponse(
            followedChallenges = if (dto.followedChallenges == null) null else ChallengeGroupMapper().mapFromDTO(dto.followedChallenges),
            globalChallenges = if (dto.globalChallenges == null) null else ChallengeGroupMapper().mapFromDTO(dto.globalChallenges),
            nbFollowedChallenges = dto.nbFollowedChallengesBadge,
            nbGlobalChallenges = dto.nbGlobalChallengesBadge
        )
    }

    override fun mapToDTO(data: ChallengeResponse): ChallengeResponseDTO {
        TODO("not implemented")
    }
}
