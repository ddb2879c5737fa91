/*
 * Converts a player between domain and presentation, copying most fields unchanged. Type and
 * experience are delegated to PlayerTypeUIMapper and PlayerXpUIMapper. Two fields change form on
 * the way to the UI: the display name gets its first character upper-cased, and the creation time
 * becomes a java.util.Date.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.Player
import com.seldalin.funbelote.presentation.model.PlayerUI
import java.util.Date

class PlayerUIMapper : MapperUI<Player, PlayerUI> {
    /**
     * Date(Long) reads creationDate as milliseconds since the epoch. capitalize() upper-cases only
     * the first character, so "player one" becomes "Player one".
     */
    override fun mapFromDomain(domain: Player) =
        PlayerUI(
            id = domain.id,
            displayName = domain.displayName.capitalize(),
            type = PlayerTypeUIMapper().mapFromDomain(domain.type),
            creationDate = Date(domain.creationDate),
            avatarId = domain.avatarId,
            avatarUrl = domain.avatarUrl,
            playerXp = PlayerXpUIMapper().mapFromDomain(domain.playerXp),
            isConnected = domain.isConnected,
            isFriend = domain.isFriend,
            accountType = domain.accountType,
            badConnection = domain.badConnection,
            isUser = domain.isUser,
            isTeammate = domain.isTeammate
        )

    /**
     * creationDate.time restores the same millisecond value, but the name is not lower-cased
     * again. A round trip of "player" therefore yields "Player".
     */
    override fun mapToDomain(view: PlayerUI) =
        Player(
            id = view.id,
            displayName = view.displayName,
            type = PlayerTypeUIMapper().mapToDomain(view.type),
            creationDate = view.creationDate.time,
            avatarId = view.avatarId,
            playerXp = PlayerXpUIMapper().mapToDomain(view.playerXp),
            isConnected = view.isConnected,
            isFriend = view.isFriend,
            accountType = view.accountType,
            isUser = view.isUser,
            badConnection = view.badConnection,
            avatarUrl = view.avatarUrl,
            isTeammate = view.isTeammate
        )
}
