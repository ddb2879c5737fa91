/*
 * Sends replay and deal-comparison requests to the server: each method maps its domain argument to
 * a DTO, calls the matching DataNetwork endpoint, and passes the result to automaticMapper with
 * the mapper for the expected domain type.
 */
package com.seldalin.funbelote.data.repository

import com.seldalin.funbelote.data.mapper.GameDealHistoryMapper
import com.seldalin.funbelote.data.mapper.GameReplayMapper
import com.seldalin.funbelote.data.mapper.GameTypeMapper
import com.seldalin.funbelote.data.mapper.ReplayRequestMapper
import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.domain.model.GameDealHistory
import com.seldalin.funbelote.domain.model.GameReplay
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.ReplayRequest
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.repository.ReplayRepository

class ReplayRepositoryImpl(private val network: DataNetwork) : ReplayRepository {
    override suspend fun getReplays(replayRequest: ReplayRequest): Result<GameReplay> {
        // A new mapper is built on every call, and the repository keeps no state between requests.
        return network.getReplays(ReplayRequestMapper().mapToDTO(replayRequest)).automaticMapper(GameReplayMapper())
    }

    override suspend fun getDealComparison(gameType: GameType): Result<GameDealHistory> {
        return network.getDealComparison(GameTypeMapper().mapToDTO(gameType)).automaticMapper(GameDealHistoryMapper())
    }
}
