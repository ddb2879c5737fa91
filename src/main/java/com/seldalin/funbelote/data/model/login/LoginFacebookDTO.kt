/*
 * Bundles a Facebook ID and token with device details into one immutable value.
 */
package com.seldalin.funbelote.data.model.login

data class LoginFacebookDTO(
    val facebookID: String,
    val token: String,
    val deviceInfo: DeviceInfoDTO
)
