/*
 * Converts the server's login response into a LoginResult. Each nested part is delegated to its
 * own mapper, and the achievements list is passed through unchanged.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.login.LoginResponseDTO
import com.seldalin.funbelote.domain.model.LoginResult

class LoginResultMapper {

    fun mapFromDTO(loginResponse: LoginResponseDTO): LoginResult {
        // gameRecovery and moderation are optional: they are mapped only when present and
        // otherwise stay null. User, settings and serverConfig are always mapped.
        return LoginResult(
            token = loginResponse.token,
            playerUser = UserMapper().mapFromDTO(loginResponse.user),
            gameRecovery = loginResponse.gameRecovery?.let { GameRecoveryMapper().mapFromDTO(it) },
            settings = SettingsMapper().mapFromDTO(loginResponse.userSettings),
            serverConfig = ServerConfigMapper().mapFromDTO(loginResponse.serverConfig),
            achievements = loginResponse.achievements,
            moderation = loginResponse.moderation?.let { NotificationMapper().mapFromDTO(it) }
        )
    }
}
