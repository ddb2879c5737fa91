/*
 * Holds the credentials and identity of one login attempt. Every field except loginType defaults
 * to an empty string or false, and email, username and password stay mutable.
 */
package com.seldalin.funbelote.domain.model.login

data class LoginData(
    val loginType: LoginType,
    var email: String = "",
    var username: String = "",
    val firstName: String = "",
    val lastName: String = "",
    var password: String = "",
    val externalId: String = "",
    val externalToken: String = "",
    val funUserAccount: Boolean = false
)
