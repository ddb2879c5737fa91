/*
 * Declares the game operations as suspend calls: loading the game tree, creating or joining a
 * regular or training game, matchmaking subscription, and in-game actions such as auctions, cards,
 * readiness, timers, emotes, giving up and leaving. Each method wraps its outcome in Result. Of
 * the fifteen methods, only getGameTree, the two create calls and getJsonGame return data; the
 * other eleven return Result<Boolean>.
 */
package com.seldalin.funbelote.domain.repository

import com.seldalin.funbelote.domain.model.GameCreation
import com.seldalin.funbelote.domain.model.GameCreationTraining
import com.seldalin.funbelote.domain.model.GameData
import com.seldalin.funbelote.domain.model.GameGiveUp
import com.seldalin.funbelote.domain.model.GamePlayAuction
import com.seldalin.funbelote.domain.model.GamePlayCard
import com.seldalin.funbelote.domain.model.GameRequest
import com.seldalin.funbelote.domain.model.GameTree
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.MatchmakingSubscribe
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.SendEmote
import com.seldalin.funbelote.domain.model.TimerRequest
import com.seldalin.funbelote.presentation.model.GameExport

/**
 * Game repository
 *
 */
interface GameRepository {
    suspend fun getGameTree(forceReload: Boolean): Result<GameTree>
    suspend fun createOrGetGame(gameCreation: GameCreation): Result<GameData>
    suspend fun createTrainingGame(gameCreation: GameCreationTraining): Result<GameData>
    suspend fun matchmakingSubscribe(request: MatchmakingSubscribe):  Result<Boolean>
    suspend fun matchmakingUnsubscribe():  Result<Boolean>
    /**
     * getGameStatus and ready take the same GameRequest model.
     */
    suspend fun getGameStatus(gameStatus: GameRequest): Result<Boolean>
    suspend fun playAuction(gamePlayAuction: GamePlayAuction): Result<Boolean>
    suspend fun playCard(gamePlayCard: GamePlayCard): Result<Boolean>
    suspend fun ready(gameReady: GameRequest): Result<Boolean>
    suspend fun startPlayerTimer(timerRequest: TimerRequest): Result<Boolean>
    suspend fun giveUpGame(gameGiveUp: GameGiveUp): Result<Boolean>
    /**
     * leaveGame takes the same GameGiveUp model as giveUpGame.
     */
    suspend fun leaveGame(gameGiveUp: GameGiveUp): Result<Boolean>
    suspend fun setConnectionStatus(isValid: Boolean): Result<Boolean>
    /**
     * This is the only method here that returns a presentation-layer type, GameExport. It is
     * selected by deal id and game type.
     */
    suspend fun getJsonGame(dealId: Long, type: GameType): Result<GameExport>
    suspend fun sendEmote(sendEmote: SendEmote): Result<Boolean>
}
