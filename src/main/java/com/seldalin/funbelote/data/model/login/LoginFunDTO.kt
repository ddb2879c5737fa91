/*
 * Bundles an email and password with device details into one immutable value.
 */
package com.seldalin.funbelote.data.model.login

data class LoginFunDTO(
    val email: String,
    val password: String,
    val deviceInfo: DeviceInfoDTO
)
