/*
 * Loads one player's challenge results in pages of CHALLENGE_STATS_SIZE and publishes the growing
 * list. A reload restarts at offset 0; otherwise the offset moves forward one page. Paging stops
 * once the returned offset plus the page size reaches the reported total.
 */
package com.seldalin.funbelote.presentation.ui.profile

import androidx.lifecycle.MutableLiveData

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.domain.model.ChallengeStatsItem
import com.seldalin.funbelote.domain.usecase.PlayerUseCase

class ChallengeStatisticsViewModel(private val playerUseCase: PlayerUseCase) : BaseViewModel() {

    private var challengeStatsOffset = CHALLENGE_STATS_SIZE -1
    private var challengeStatsReachMax = false

    val challengeStatsLiveData = MutableLiveData<List<ChallengeStatsItem>>()
    private val challengeStats: MutableList<ChallengeStatsItem> = mutableListOf()

    fun getChallengeStat(playerId: Long, reload: Boolean) {
        if (reload) {
            challengeStatsOffset = 0
            challengeStatsReachMax = false
            challengeStats.clear()
        } else {
            challengeStatsOffset += CHALLENGE_STATS_SIZE
        }
        if (challengeStatsReachMax) return
        viewModelSuspendCallResult({
            playerUseCase.getChallengeStats(challengeStatsOffset, CHALLENGE_STATS_SIZE, playerId)
        }, {
            // Stop paging once the last page has been loaded
            challengeStatsReachMax = it.offset + CHALLENGE_STATS_SIZE >= it.totalSize
            challengeStats.addAll(it.items)
            // The same accumulated list is published each time, holding every page loaded since
            // the last reload.
            challengeStatsLiveData.value = challengeStats
        })
    }

    companion object {
        private const val CHALLENGE_STATS_SIZE = 10
    }
}
