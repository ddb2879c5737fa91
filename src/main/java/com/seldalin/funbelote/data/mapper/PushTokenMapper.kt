/*
 * Wraps the push notification token in and out of its DTO, reading fcmToken and writing it back
 * under the same name.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.PushTokenDTO
import com.seldalin.funbelote.domain.model.PushToken

class PushTokenMapper : Mapper<PushTokenDTO, PushToken> {
    override fun mapFromDTO(dto: PushTokenDTO): PushToken {
        return PushToken(fcmToken = dto.fcmToken)
    }

    override fun mapToDTO(data: PushToken): PushTokenDTO {
        // The current token is always sent as fcmToken.
        return PushTokenDTO(apnsToken = "", fcmToken = data.fcmToken)
    }

}
