/*
 * Declares the user preference operations: game mode, which server to use, ad-frequency counters,
 * review prompt timing, device orientation, per-game training ad flags and latency display.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.DeviceOrientation
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.ServerUrl

interface UserPrefUseCase {
    suspend fun toggleGameMode(gameMode: GameMode)
    suspend fun getGameMode(): Result<GameMode>
    suspend fun getShowServerError(): Result<Boolean>
    suspend fun setUsingServer(serverUrl: ServerUrl)
    fun getUsingServer(): Result<ServerUrl>
    fun setMultiPlayerAdSeen()
    fun addSoloGamePlayed()
    fun shouldShowMultiPlayersAd(): Boolean
    fun shouldShowSoloAd(isWinner: Boolean): Boolean
    fun monthlyReviewCheck(): Boolean
    fun setReviewAsked()
    fun setDeviceOrientation(orientation: DeviceOrientation)
    fun setTrainingAdShown(gameId: Long)
    fun isTrainingAdShown(gameId: Long): Boolean
    fun shouldShowLatency(): Boolean
}
