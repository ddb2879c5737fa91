/*
 * Declares loading replays for a ReplayRequest and loading a deal comparison history. Both return
 * Result.
 */
package com.seldalin.funbelote.domain.repository

import com.seldalin.funbelote.domain.model.GameDealHistory
import com.seldalin.funbelote.domain.model.GameReplay
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.ReplayRequest
import com.seldalin.funbelote.domain.model.Result

/**
 * Replay repository
 *
 */
interface ReplayRepository {
    suspend fun getReplays(replayRequest: ReplayRequest): Result<GameReplay>
    /**
     * The comparison is chosen only by game type; no deal or player id is passed.
     */
    suspend fun getDealComparison(gameType: GameType): Result<GameDealHistory>
}
