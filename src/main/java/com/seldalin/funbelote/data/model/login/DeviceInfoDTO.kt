/*
 * Immutable record of client version, operating system, timezone offset, country, display language
 * and debug flag, nested in every login DTO here.
 */
package com.seldalin.funbelote.data.model.login

data class DeviceInfoDTO (
    val clientVersion: String,
    val osType: String,
    val osVersion: Int,
    val timezone: String,
    val secondsFromGMT: Int,
    val type: String,
    val country: String,
    val displayLang: String,
    val debugSession: Boolean
)
