/*
 * Maps login types between the domain and screen enums in both directions, constant for constant,
 * so a round trip returns the same value.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.login.LoginType
import com.seldalin.funbelote.presentation.model.LoginTypeUI

class LoginTypeUIMapper : MapperUI<LoginType, LoginTypeUI> {
    override fun mapFromDomain(domain: LoginType): LoginTypeUI {
        // Both when blocks are exhaustive expressions, so adding a constant to either enum fails
        // to compile until the matching block handles it.
        return when (domain) {
            LoginType.FUN -> LoginTypeUI.FUN
            LoginType.FACEBOOK -> LoginTypeUI.FACEBOOK
            LoginType.GOOGLE -> LoginTypeUI.GOOGLE
            LoginType.APPLE -> LoginTypeUI.APPLE
            LoginType.GUEST -> LoginTypeUI.GUEST
        }
    }

    override fun mapToDomain(view: LoginTypeUI): LoginType {
        return when (view) {
            LoginTypeUI.FUN -> LoginType.FUN
            LoginTypeUI.FACEBOOK -> LoginType.FACEBOOK
            LoginTypeUI.GOOGLE -> LoginType.GOOGLE
            LoginTypeUI.APPLE -> LoginType.APPLE
            LoginTypeUI.GUEST -> LoginType.GUEST
        }
    }
}
