/*
 * Copies the password, Facebook id and Apple id from the transfer object into the domain
 * VerifyEmail, without checks or conversion.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.VerifyEmailDTO
import com.seldalin.funbelote.domain.model.VerifyEmail

class VerifyEmailMapper: Mapper<VerifyEmailDTO, VerifyEmail> {
    override fun mapFromDTO(dto: VerifyEmailDTO): VerifyEmail {
        return VerifyEmail(
            password = dto.password,
            facebookId = dto.facebookId,
            appleId = dto.appleId
        )
    }

    override fun mapToDTO(data: VerifyEmail): VerifyEmailDTO {
        TODO("not implemented")
    }
}
