/*
 * Builds the domain User from its transfer object. Account type, experience, role and each bonus
 * go through their own mappers, and id, avatar, creation date, email, coins and training level are
 * copied.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.UserDTO
import com.seldalin.funbelote.domain.model.PlayerType
import com.seldalin.funbelote.domain.model.User

class UserMapper: Mapper<UserDTO, User> {
    override fun mapFromDTO(dto: UserDTO): User {
        // Every User made here is set to HUMAN and connected, whatever the DTO holds. The display
        // name gets its first character upper-cased, so "ace" becomes "Ace". Bonuses land in a
        // mutable list.
        return User(
            id = dto.id,
            displayName = dto.displayName.capitalize(),
            avatar = dto.avatar,
            type = PlayerType.HUMAN,
            creationDate = dto.creationDate,
            accountType = AccountTypeMapper().mapFromDTO(dto.type),
            isConnected = true,
            playerXp = PlayerXpMapper().mapFromDTO(dto.playerXp),
            email = dto.email,
            role = UserRoleMapper().mapFromDTO(dto.role),
            coins = dto.coins,
            bonus = dto.bonus.map { UserBonusMapper().mapFromDTO(it) }.toMutableList(),
            unlockedTrainingLevel = dto.unlockedTrainingLevel
        )
    }

    override fun mapToDTO(data: User): UserDTO {
        TODO("not implemented")
    }
}
