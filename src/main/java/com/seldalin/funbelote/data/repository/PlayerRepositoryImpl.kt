/*
 * Fetches player data through DataNetwork, with one method for each kind of data. Each method
 * passes the network result to automaticMapper with the matching mapper to get a domain model.
 * Player, stats and profile each use a single mapper. Challenge stats arrive paged, so their item
 * mapper is wrapped in a PagedResultMapper.
 */
package com.seldalin.funbelote.data.repository

import com.seldalin.funbelote.data.mapper.ChallengeStatsItemMapper
import com.seldalin.funbelote.data.mapper.PagedResultMapper
import com.seldalin.funbelote.data.mapper.PlayerMapper
import com.seldalin.funbelote.data.mapper.PlayerProfileMapper
import com.seldalin.funbelote.data.mapper.PlayerStatsMapper
import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.domain.model.ChallengeStatsItem
import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.Player
import com.seldalin.funbelote.domain.model.PlayerProfile
import com.seldalin.funbelote.domain.model.PlayerStats
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.repository.PlayerRepository

internal class PlayerRepositoryImpl(
    private val dataNetwork: DataNetwork
) : PlayerRepository {

    override suspend fun getPlayer(playerId: Long): Result<Player> {
        return dataNetwork.getPlayer(playerId)
            .automaticMapper(PlayerMapper())
    }

    override suspend fun getPlayerStats(playerId: Long): Result<PlayerStats> {
        return dataNetwork.getPlayerStats(playerId)
            .automaticMapper(PlayerStatsMapper())
    }

    override suspend fun getPlayerProfile(playerId: Long): Result<PlayerProfile> {
        return dataNetwork.getPlayerProfile(playerId)
            .automaticMapper(PlayerProfileMapper())
    }

    override suspend fun getChallengeStats(
        offset: Int,
        size: Int,
        playerId: Long
    ): Result<PagedResult<ChallengeStatsItem>> {
        // Arguments are forwarded in the order offset, size, playerId, which is the same order
        // this method receives them in.
        return dataNetwork.getChallengeStats(offset, size, playerId).automaticMapper(
            PagedResultMapper(
                ChallengeStatsItemMapper()
            )
        )
    }
}
