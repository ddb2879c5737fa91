package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.login.DeviceInfoDTO
import com.seldalin.funbelote.data.model.login.LoginFacebookDTO
import com.seldalin.funbelote.domain.model.login.LoginData

class LoginFacebookMapper {

    /**
     * Facebook login sends externalId as facebookID and externalToken as token, plus the device
     * info.
     */
    fun mapToDTO(data: LoginData, deviceInfo: DeviceInfoDTO): LoginFacebookDTO {
        return LoginFacebookDTO(
            facebookID = data.externalId,
            token = data.externalToken,
            deviceInfo = deviceInfo
        )
    }
}
