package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.ChallengeStatsItem
import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.Player
import com.seldalin.funbelote.domain.model.PlayerProfile
import com.seldalin.funbelote.domain.model.PlayerStats
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.User

/**
 * Interface pour récupérer des informations sur le joueur
 */
interface PlayerUseCase {

    /**
     * Récupère les infos d'un player
     */
    suspend fun getPlayer(playerId: Long): Result<Player>

    /**
     * Récupère les infos complémentaires de l'utilisateur
     */
    suspend fun getUser(): Result<User>

    /**
     * Récupère le profile complet d'un player
     */
    suspend fun getPlayerProfile(playerId: Long): Result<PlayerProfile>

    /**
     * Récupère les stats complètes d'un player
     */
    suspend fun getPlayerStats(playerId: Long): Result<PlayerStats>

    /**
     * Charge l'image d'un player
     */
    suspend fun buildAvatarUrl(player: Player)

    /**
     * Récupère les stats des challenges pour un player
     */
    suspend fun getChallengeStats(offset: Int, size: Int, playerId: Long): Result<PagedResult<ChallengeStatsItem>>
}
