/*
 * Packs the email, password and username from LoginData, together with the caller-supplied userId,
 * into a PromoteFunDTO.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.login.PromoteFunDTO
import com.seldalin.funbelote.domain.model.login.LoginData

class PromoteFunMapper {
    fun mapToDTO(promote: LoginData, userId: Long): PromoteFunDTO {
        return PromoteFunDTO(
            email = promote.email,
            password = promote.password,
            username = promote.username,
            id = userId
        )
    }

}
