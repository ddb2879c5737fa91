/*
 * Packs the email, external token, first name and last name from LoginData, plus the
 * caller-supplied userId, into a PromoteGoogleDTO. Unlike the Facebook variant, no external id is
 * sent.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.login.PromoteGoogleDTO
import com.seldalin.funbelote.domain.model.login.LoginData

class PromoteGoogleMapper {
    fun mapToDTO(promote: LoginData, userId: Long): PromoteGoogleDTO {
        return PromoteGoogleDTO(
            email = promote.email,
            token = promote.externalToken,
            firstName = promote.firstName,
            lastName = promote.lastName,
            id = userId
        )
    }

}
