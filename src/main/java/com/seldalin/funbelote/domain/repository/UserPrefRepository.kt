/*
 * Declares stored user settings and counters: server choice, server-error display, last
 * review-request time, orientation, solo game counts with and without ads, multiplayer ads seen,
 * game mode and per-game training-ad flags.
 */
package com.seldalin.funbelote.domain.repository

import com.seldalin.funbelote.domain.model.DeviceOrientation
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.ServerUrl

/**
 * User preferences repository
 *
 */
interface UserPrefRepository {
    fun getUsingServer(): ServerUrl
    suspend fun setUsingServer(serverUrl: ServerUrl)

    suspend fun getShowServerError(): Boolean

    fun getLastReviewAsking(): Long
    /**
     * The time is passed as a Long and read back by getLastReviewAsking.
     */
    fun setReviewAsking(date: Long)

    fun getDeviceOrientation(): DeviceOrientation
    fun setDeviceOrientation(orientation: DeviceOrientation)

    fun getSoloGamePlayed(): Int
    /**
     * The counters are changed only through add and reset methods; there is no setter that takes a
     * value.
     */
    fun addSoloGamePlayed()
    fun getSoloGamePlayedWithoutAd(): Int
    fun addSoloGamePlayedWithoutAd()
    fun resetSoloGamePlayedWithoutAd()

    fun shouldShowLatency(): Boolean

    /**
     * This takes no value, while its getter returns an Int.
     */
    fun setMultiPlayerAdSeen()
    fun getMultiPlayerAdSeen(): Int

    /**
     * Game mode reads and writes both suspend, unlike most other accessors here.
     */
    suspend fun getGameMode(): GameMode
    suspend fun setGameMode(gameMode: GameMode)

    fun isTrainingAdShown(gameId: Long): Boolean
    fun setTrainingAdShown(gameId: Long)
}
