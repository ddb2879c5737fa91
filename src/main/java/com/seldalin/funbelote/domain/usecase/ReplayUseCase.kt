/*
 * Declares the replay operations: two suspend calls that fetch replays and deal comparisons, and
 * synchronous calls that step through one deal's events. The implementation keeps a single
 * stepping position that nextEvent, fastForwardEvent and rewindEvent move and resetEvent clears.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.Deal
import com.seldalin.funbelote.domain.model.GameDealHistory
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.GameReplay
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.ReplayRequest
import com.seldalin.funbelote.domain.model.ReplayState
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.event.GameEvent

interface ReplayUseCase {
  suspend fun getReplays(replayRequest: ReplayRequest): Result<GameReplay>
  suspend fun getDealsComparison(type: GameType): Result<GameDealHistory>
  fun nextEvent(gameMode: GameMode, deal: Deal): GameEvent
  fun fastForwardEvent(deal: Deal): ReplayState
  fun rewindEvent(deal: Deal): ReplayState
  fun resetEvent()
}
