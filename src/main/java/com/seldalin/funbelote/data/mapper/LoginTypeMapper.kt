/*
 * Produces the string sent to the server for each login type. Only the domain-to-string direction
 * is implemented.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.login.LoginType

class LoginTypeMapper : Mapper<String, LoginType> {

    override fun mapFromDTO(dto: String): LoginType {
        TODO("not implemented")
    }

    override fun mapToDTO(data: LoginType): String {
        return when (data) {
            LoginType.FACEBOOK -> "facebook"
            LoginType.GOOGLE -> "google"
            // Guest and fun logins share the same "fun" value, so the server cannot tell them
            // apart from this string.
            LoginType.GUEST, LoginType.FUN -> "fun"
            LoginType.APPLE -> "apple"
        }
    }
}
