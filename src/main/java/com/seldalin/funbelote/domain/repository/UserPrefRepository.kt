package com.seldalin.funbelote.domain.repository

import com.seldalin.funbelote.domain.model.DeviceOrientation
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.ServerUrl

/**
 * User preferences repository
 *
 */
interface UserPrefRepository {
    val usingServer: ServerUrl
    suspend fun setUsingServer(serverUrl: ServerUrl)

    suspend fun getShowServerError(): Boolean

    /**
     * This is paired with setReviewAsking, which takes the date as a Long.
     */
    val lastReviewAsking: Long
    fun setReviewAsking(date: Long)

    val deviceOrientation: DeviceOrientation
    fun setDeviceOrientation(orientation: DeviceOrientation)

    /**
     * Only soloGamePlayedWithoutAd has a reset, so soloGamePlayed can only be added to here.
     */
    val soloGamePlayed: Int
    fun addSoloGamePlayed()
    val soloGamePlayedWithoutAd: Int
    fun addSoloGamePlayedWithoutAd()
    fun resetSoloGamePlayedWithoutAd()

    fun shouldShowLatency(): Boolean

    fun setMultiPlayerAdSeen()
    /**
     * This is an Int counter, but setMultiPlayerAdSeen takes no argument.
     */
    val multiPlayerAdSeen: Int

    suspend fun getGameMode(): GameMode
    suspend fun setGameMode(gameMode: GameMode)

    /**
     * The training ad state is kept per gameId.
     */
    fun isTrainingAdShown(gameId: Long): Boolean
    fun setTrainingAdShown(gameId: Long)
}
