/*
 * Implements the preferences on top of the preference repository. Reads are wrapped in
 * Result.Success, and stored counters and timestamps are turned into show/no-show decisions. The
 * ad decisions depend on counters that addSoloGamePlayed and setMultiPlayerAdSeen increment. The
 * review check compares against the timestamp that setReviewAsked writes.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.DeviceOrientation
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.ServerUrl
import com.seldalin.funbelote.domain.repository.UserPrefRepository

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class UserPrefUseCaseImpl(
    private val userPrefRepository: UserPrefRepository,
    private val accountUseCase: AccountUseCase,
): UserPrefUseCase {
    override suspend fun toggleGameMode(gameMode: GameMode) {
        userPrefRepository.setGameMode(gameMode)
    }

    /**
     * Always returns Success, since there is no failure path here.
     */
    override suspend fun getGameMode(): Result<GameMode> {
        val result = userPrefRepository.getGameMode()
        return Result.Success(dataSuccess = result)
    }

    override suspend fun getShowServerError(): Result<Boolean> {
        val result = userPrefRepository.getShowServerError()
        return Result.Success(dataSuccess = result)
    }

    override fun getUsingServer(): Result<ServerUrl> = Result.Success(userPrefRepository.getUsingServer())

    override fun shouldShowMultiPlayersAd(): Boolean {
        val seenCount = userPrefRepository.getMultiPlayerAdSeen()
        // The multiplayer ad shows while the seen count is under 5: 4 gives true, 5 gives false.
        return seenCount < 5
    }

    override fun shouldShowSoloAd(isWinner: Boolean): Boolean {
        // Requires a win, at least 10 solo games in total and at least 5 since the last ad.
        return if (isWinner &&
            (userPrefRepository.getSoloGamePlayed() >= 10) && (userPrefRepository.getSoloGamePlayedWithoutAd() >= 5)
        ) {
            // A true result restarts the games-without-ad counter, so after 5 more games the next
            // win qualifies again.
            userPrefRepository.resetSoloGamePlayedWithoutAd()
            true
        } else
            false
    }

    override fun setMultiPlayerAdSeen() {
        userPrefRepository.setMultiPlayerAdSeen()
    }

    /**
     * Both the lifetime count and the count since the last ad go up together.
     */
    override fun addSoloGamePlayed() {
        userPrefRepository.addSoloGamePlayed()
        userPrefRepository.addSoloGamePlayedWithoutAd()
    }

    override suspend fun setUsingServer(serverUrl: ServerUrl) {
        userPrefRepository.setUsingServer(serverUrl)
    }

    override fun monthlyReviewCheck(): Boolean {
        // Only players above level 25 are considered.
        return if (accountUseCase.getSavedUser().playerXp.level > 25) {
            val calendar = GregorianCalendar()
            // True when the last ask is older than one calendar month before now, both in epoch
            // milliseconds.
            calendar.add(Calendar.MONTH, -1)
            calendar.time.time > userPrefRepository.getLastReviewAsking()
        } else
            false
    }

    override fun setReviewAsked() {
        // Stores the current time in epoch milliseconds, which monthlyReviewCheck later reads.
        userPrefRepository.setReviewAsking(Date().time)
    }

    override fun setDeviceOrientation(orientation: DeviceOrientation) {
        userPrefRepository.setDeviceOrientation(orientation)
    }

    override fun setTrainingAdShown(gameId: Long) = userPrefRepository.setTrainingAdShown(gameId)
    override fun isTrainingAdShown(gameId: Long): Boolean = userPrefRepository.isTrainingAdShown(gameId)

    override fun shouldShowLatency(): Boolean = userPrefRepository.shouldShowLatency()

}
