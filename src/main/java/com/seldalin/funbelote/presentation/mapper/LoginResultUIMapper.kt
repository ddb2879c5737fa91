/*
 * Prepares a login result for display, converting the user through its mapper and copying the
 * settings unchanged.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.LoginResult
import com.seldalin.funbelote.presentation.model.LoginResultUI

class LoginResultUIMapper : MapperUI<LoginResult, LoginResultUI> {
    override fun mapFromDomain(domain: LoginResult): LoginResultUI {
        // Game recovery and the moderation notice are optional: each is mapped only when present
        // and stays null otherwise.
        return LoginResultUI(
            playerUser = UserUIMapper().mapFromDomain(domain.playerUser),
            gameRecovery = domain.gameRecovery?.let { GameRecoveryUIMapper().mapFromDomain(it) },
            settings = domain.settings,
            moderation = domain.moderation?.let { NotificationUIMapper().mapFromDomain(it) }
        )
    }

    override fun mapToDomain(view: LoginResultUI): LoginResult {
        TODO("not implemented")
    }
}
