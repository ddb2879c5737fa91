/*
 * Translates the transfer-layer user role enum into the domain role, mapping USER, ADMIN, TESTER
 * and SUPER_ADMIN each to the constant of the same name.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.UserRoleDTO
import com.seldalin.funbelote.domain.model.UserRole

class UserRoleMapper: Mapper<UserRoleDTO, UserRole> {
    override fun mapFromDTO(dto: UserRoleDTO): UserRole {
        // With no else branch, a new UserRoleDTO constant breaks the build until it is mapped
        // here.
        return when(dto) {
            UserRoleDTO.USER -> UserRole.USER
            UserRoleDTO.ADMIN -> UserRole.ADMIN
            UserRoleDTO.TESTER -> UserRole.TESTER
            UserRoleDTO.SUPER_ADMIN -> UserRole.SUPER_ADMIN
        }
    }

    override fun mapToDTO(data: UserRole): UserRoleDTO {
        TODO("not implemented")
    }
}
