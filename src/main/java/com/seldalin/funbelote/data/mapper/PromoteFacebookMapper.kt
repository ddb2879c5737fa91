/*
 * Packs the external id and external token from LoginData, together with the caller-supplied
 * userId, into a PromoteFacebookDTO, with externalId sent as facebookID.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.login.PromoteFacebookDTO
import com.seldalin.funbelote.domain.model.login.LoginData

class PromoteFacebookMapper {
    fun mapToDTO(promote: LoginData, userId: Long): PromoteFacebookDTO {
        return PromoteFacebookDTO(
            facebookID = promote.externalId,
            token = promote.externalToken,
            id = userId
        )
    }

}
