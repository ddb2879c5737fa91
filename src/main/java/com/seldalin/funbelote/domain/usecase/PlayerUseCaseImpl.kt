/*
 * Answers player and user requests by delegating to the player and account repositories. Most
 * calls pass through unchanged. getUser first reads the saved user's id, and buildAvatarUrl
 * changes the Player it receives instead of returning a value, which is how the ladder use case
 * fills in avatars.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.ChallengeStatsItem
import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.Player
import com.seldalin.funbelote.domain.model.PlayerProfile
import com.seldalin.funbelote.domain.model.PlayerStats
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.User
import com.seldalin.funbelote.domain.repository.AccountRepository
import com.seldalin.funbelote.domain.repository.PlayerRepository

/**
 * Implémentation pour gérer les infos du LoggedUser
 */
internal class PlayerUseCaseImpl(
    private val playerRepository: PlayerRepository,
    private val accountRepository: AccountRepository
) : PlayerUseCase {

    override suspend fun getPlayer(playerId: Long): Result<Player> {
        return playerRepository.getPlayer(playerId)
    }

    override suspend fun getUser(): Result<User> {
        // The id of the locally saved user selects which account is fetched.
        return accountRepository.getUser(accountRepository.getSavedUser().id)
    }

    override suspend fun getPlayerProfile(playerId: Long): Result<PlayerProfile> {
        return playerRepository.getPlayerProfile(playerId)
    }

    override suspend fun getPlayerStats(playerId: Long): Result<PlayerStats> {
        return playerRepository.getPlayerStats(playerId)
    }

    override suspend fun buildAvatarUrl(player: Player) {
        player.avatarId?.let {
            // A null or blank avatarId leaves avatarUrl untouched, while a failed image lookup
            // sets it to null.
            if (it.isNotBlank()) {
                player.avatarUrl = accountRepository.getImageUrl(it).successOrNull
            }
        }
    }

    override suspend fun getChallengeStats(
        offset: Int,
        size: Int,
        playerId: Long
    ): Result<PagedResult<ChallengeStatsItem>> {
        return playerRepository.getChallengeStats(offset, size, playerId)
    }
}
