/*
 * Builds the Google login request body from the login data and the device info. Email, token and
 * names are taken straight from LoginData.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.login.DeviceInfoDTO
import com.seldalin.funbelote.data.model.login.LoginGoogleDTO
import com.seldalin.funbelote.domain.model.login.LoginData

class LoginGoogleMapper {

    fun mapToDTO(data: LoginData, deviceInfo: DeviceInfoDTO): LoginGoogleDTO {
        // The token field is filled from externalToken, the same source used by the Facebook
        // request.
        return LoginGoogleDTO(
            email = data.email,
            token = data.externalToken,
            firstName = data.firstName,
            lastName = data.lastName,
            deviceInfo = deviceInfo
        )
    }
}
