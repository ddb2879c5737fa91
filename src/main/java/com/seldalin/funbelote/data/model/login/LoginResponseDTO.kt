package com.seldalin.funbelote.data.model.login

import com.seldalin.funbelote.data.model.NotificationDTO
import com.seldalin.funbelote.data.model.SettingsDTO
import com.seldalin.funbelote.data.model.UserDTO

/**
 * gameRecovery and moderation are the only nullable fields; token is assigned after construction,
 * not passed in.
 */
data class LoginResponseDTO(
    val user: UserDTO,
    val serverConfig: ServerConfigResponseDTO,
    val gameRecovery: GameRecoveryDTO?,
    val userSettings: SettingsDTO,
    val achievements: List<String>,
    val moderation: NotificationDTO?,
) {
    // Declared in the body so it stays out of equals, hashCode, toString and copy.
    var token: String = ""
}
