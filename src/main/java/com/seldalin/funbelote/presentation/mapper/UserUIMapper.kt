/*
 * Turns a domain user into a display user. The display user holds a PlayerUI built inline from the
 * user's own fields, and it keeps the role, email, coins and bonus at the outer level. Player
 * type, experience and role go through their own mappers, and the creation date becomes a
 * java.util.Date.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.User
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.model.UserUI
import java.util.Date

class UserUIMapper : MapperUI<User, UserUI> {
    override fun mapFromDomain(domain: User): UserUI {
        // PlayerUI is built here directly instead of through PlayerUIMapper. A field added to
        // PlayerUI must therefore also be filled in here.
        return UserUI(
            player = PlayerUI(
                id = domain.id,
                displayName = domain.displayName,
                type = PlayerTypeUIMapper().mapFromDomain(domain.type),
                creationDate = Date(domain.creationDate),
                avatarId = domain.avatarId,
                avatarUrl = domain.avatarUrl,
                playerXp = PlayerXpUIMapper().mapFromDomain(domain.playerXp),
                isConnected = domain.isConnected,
                isFriend = domain.isFriend,
                accountType = domain.accountType,
                badConnection = domain.badConnection),
            role = UserRoleUIMapper().mapFromDomain(domain.role),
            email = domain.email,
            coins = domain.coins,
            bonus = domain.bonus,
        )
    }

    override fun mapToDomain(view: UserUI): User {
        TODO("not implemented")
    }
}
