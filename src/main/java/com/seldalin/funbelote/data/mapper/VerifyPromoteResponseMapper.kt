/*
 * Maps a promote verification response into the domain result. The success flag is kept, and the
 * returned user, if any, is converted with UserMapper.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.VerifyPromoteResponseDTO
import com.seldalin.funbelote.domain.model.VerifyPromoteResponse

class VerifyPromoteResponseMapper: Mapper<VerifyPromoteResponseDTO, VerifyPromoteResponse> {
    override fun mapFromDTO(dto: VerifyPromoteResponseDTO): VerifyPromoteResponse {
        return VerifyPromoteResponse(
            success = dto.success,
            prevUser = if (dto.user == null) null else UserMapper().mapFromDTO(dto.user)
        )
    }

    override fun mapToDTO(data: VerifyPromoteResponse): VerifyPromoteResponseDTO {
        TODO("not implemented")
    }
}
