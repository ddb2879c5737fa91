/*
 * Bundles email, token, first and last name with device details into one value.
 */
package com.seldalin.funbelote.data.model.login

data class LoginGoogleDTO(
    val email: String,
    val token: String,
    val firstName: String,
    val lastName: String,
    val deviceInfo: DeviceInfoDTO
)
