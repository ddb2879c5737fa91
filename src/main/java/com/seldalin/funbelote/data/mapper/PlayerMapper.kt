/*
 * Builds the domain Player from a PlayerDTO. The XP, player type and account type sub-objects go
 * through their own mappers, and the remaining fields are copied across.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.PlayerDTO
import com.seldalin.funbelote.domain.model.Player

class PlayerMapper : Mapper<PlayerDTO, Player> {
    override fun mapFromDTO(dto: PlayerDTO): Player {
        // Nested values are converted before the constructor call, and a new instance of each
        // sub-mapper is created on every call.
        val playerXp = PlayerXpMapper().mapFromDTO(dto.playerXp)
        val type = PlayerTypeMapper().mapFromDTO(dto.type)
        val accountType = AccountTypeMapper().mapFromDTO(dto.accountType)
        // Some fields are renamed on the way: avatar becomes avatarId, connected becomes
        // isConnected and friend becomes isFriend.
        return Player(
            id = dto.id,
            displayName = dto.displayName,
            type = type,
            creationDate = dto.creationDate,
            avatarId=dto.avatar,
            playerXp=playerXp,
            isConnected = dto.connected,
            isFriend = dto.friend,
            accountType = accountType,
            badConnection = dto.badConnection,
        )
    }

    override fun mapToDTO(data: Player): PlayerDTO {
        TODO("not implemented")
    }
}
