/*
 * Maps each of the four user roles to the display role of the same name.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.UserRole
import com.seldalin.funbelote.presentation.model.UserRoleUI

class UserRoleUIMapper : MapperUI<UserRole, UserRoleUI> {
    override fun mapFromDomain(domain: UserRole): UserRoleUI {
        // This when has no else branch, so a new UserRole constant needs its own branch here
        // before the code compiles.
        return when(domain) {
            UserRole.USER -> UserRoleUI.USER
            UserRole.ADMIN -> UserRoleUI.ADMIN
            UserRole.TESTER -> UserRoleUI.TESTER
            UserRole.SUPER_ADMIN -> UserRoleUI.SUPER_ADMIN
        }
    }

    override fun mapToDomain(view: UserRoleUI): UserRole {
        TODO("not implemented")
    }
}
