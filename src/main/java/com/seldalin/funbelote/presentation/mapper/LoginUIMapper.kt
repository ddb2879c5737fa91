/*
 * Carries login credentials between the screen and the domain in both directions. Every field is
 * copied unchanged except the login type, which goes through its enum mapper.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.login.LoginData
import com.seldalin.funbelote.presentation.model.LoginUI

class LoginUIMapper : MapperUI<LoginData, LoginUI> {
    override fun mapFromDomain(domain: LoginData): LoginUI {
        // No field is checked here, and empty values pass through as they are.
        return LoginUI(
            loginType = LoginTypeUIMapper().mapFromDomain(domain.loginType),
            email = domain.email,
            username = domain.username,
            firstName = domain.firstName,
            lastName = domain.lastName,
            password = domain.password,
            externalId = domain.externalId,
            externalToken = domain.externalToken,
        )
    }

    override fun mapToDomain(view: LoginUI): LoginData {
        // Mirrors mapFromDomain, so mapping to the screen model and back gives equal field values.
        return LoginData(
            loginType = LoginTypeUIMapper().mapToDomain(view.loginType),
            email = view.email,
            username = view.username,
            firstName = view.firstName,
            lastName = view.lastName,
            password = view.password,
            externalId = view.externalId,
            externalToken = view.externalToken,
        )
    }
}
