/*
 * Declares suspend lookups for one player by id, returning the player, profile, stats or a page of
 * challenge statistics. Each is wrapped in Result.
 */
package com.seldalin.funbelote.domain.repository

import com.seldalin.funbelote.domain.model.ChallengeStatsItem
import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.Player
import com.seldalin.funbelote.domain.model.PlayerProfile
import com.seldalin.funbelote.domain.model.PlayerStats
import com.seldalin.funbelote.domain.model.Result

/**
 * Player repository
 *
 */
interface PlayerRepository {
    suspend fun getPlayer(playerId: Long): Result<Player>
    suspend fun getPlayerProfile(playerId: Long): Result<PlayerProfile>
    suspend fun getPlayerStats(playerId: Long): Result<PlayerStats>
    /**
     * The paging arguments come before playerId here, while the other methods take only the id.
     */
    suspend fun getChallengeStats(offset: Int, size: Int, playerId: Long): Result<PagedResult<ChallengeStatsItem>>
}
