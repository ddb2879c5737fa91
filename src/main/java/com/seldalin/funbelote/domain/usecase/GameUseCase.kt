/*
 * Declares game operations: creating or getting games and training games, readiness, bidding,
 * playing cards, giving up or leaving, status requests, loading level trees per mode, timers,
 * emotes, deal export, connection validity and matchmaking subscription. Every method is a suspend
 * call returning a Result, so failures arrive as values.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.GameCreation
import com.seldalin.funbelote.domain.model.GameCreationTraining
import com.seldalin.funbelote.domain.model.GameData
import com.seldalin.funbelote.domain.model.GameGiveUp
import com.seldalin.funbelote.domain.model.GamePlayAuction
import com.seldalin.funbelote.domain.model.GamePlayCard
import com.seldalin.funbelote.domain.model.GameRequest
import com.seldalin.funbelote.domain.model.GameTree
import com.seldalin.funbelote.domain.model.GameTreeLevel
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.MatchmakingSubscribe
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.SendEmote
import com.seldalin.funbelote.domain.model.TimerRequest
import com.seldalin.funbelote.presentation.model.GameExport

interface GameUseCase {

    /**
     * The name covers both creating and getting, so callers may receive an existing game rather
     * than a new one.
     */
    suspend fun createOrGetGame(gameCreation: GameCreation) : Result<GameData>

    suspend fun createTrainingGame(gameCreation: GameCreationTraining) : Result<GameData>

    suspend fun ready(gameReady: GameRequest) : Result<Boolean>

    suspend fun playAuction(gamePlayAuction: GamePlayAuction) : Result<Boolean>

    suspend fun playCard(gamePlayCard: GamePlayCard) : Result<Boolean>

    suspend fun giveUpGame(gameGiveUp: GameGiveUp) : Result<Boolean>

    suspend fun leaveGame(gameGiveUp: GameGiveUp) : Result<Boolean>

    suspend fun getGameStatus(gameStatus: GameRequest) : Result<Boolean>

    suspend fun getChallengeTreeLevels() : Result<GameTreeLevel>

    suspend fun getLancelotChallengeTreeLevels() : Result<GameTreeLevel>

    suspend fun getTrainingTreeLevels() : Result<GameTreeLevel>

    suspend fun getMultiPlayerTreeLevels() : Result<GameTreeLevel>

    /**
     * The per-mode methods above return a GameTreeLevel, while this returns the whole GameTree;
     * forceReload is passed on for the implementation to act on.
     */
    suspend fun getTreeLevels(forceReload: Boolean) : Result<GameTree>

    suspend fun startPlayerTimer(timerRequest: TimerRequest) : Result<Boolean>

    suspend fun sendEmote(sendEmote: SendEmote) : Result<Boolean>

    suspend fun getJsonGame(dealId: Long, type: GameType) : Result<GameExport>

    suspend fun setConnectionStatus(isValid: Boolean) : Result<Boolean>

    suspend fun matchmakingSubscribe(request: MatchmakingSubscribe) : Result<Boolean>

    suspend fun matchmakingUnsubscribe() : Result<Boolean>
}
