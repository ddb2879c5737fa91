/*
 * Loads one opponent's challenge history page by page into a map of groups keyed by Long and
 * publishes it through LiveData. getChallengeHistory moves an offset forward in steps of
 * CHALLENGE_GROUP_SIZE, guarded by a loading flag and a reached-max flag. It merges each page into
 * a copy of the current map, so observers always get a new map instance. A reload resets paging
 * and replaces the map, and an empty total emits noResultLiveData instead of a map.
 */
package com.seldalin.funbelote.presentation.ui.challenge.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.ChallengeUseCase
import com.seldalin.funbelote.presentation.mapper.ChallengeDetailUIMapper
import com.seldalin.funbelote.presentation.mapper.UserUIMapper
import com.seldalin.funbelote.presentation.model.ChallengeDetailUI
import com.seldalin.funbelote.presentation.model.UserUI
import kotlinx.coroutines.launch

class ChallengeHistoryViewModel(
    private val challengeUseCase: ChallengeUseCase,
    private val accountUseCase: AccountUseCase,
    private val achievementUseCase: AchievementUseCase,
) : BaseViewModel() {

    companion object {
        /**
         * Used both as the request limit and as the step in the reached-max test.
         */
        private const val CHALLENGE_GROUP_SIZE = 10
    }

    /**
     * Holds the offset of the most recent request, and is lowered again when that request fails.
     */
    private var challengeHistoryOffset = 0
    private var challengeHistoryReachMax = false
    /**
     * Set before each request and cleared on every callback path, so any call made while a request
     * is in flight returns early and leaves the offset unchanged.
     */
    private var challengeHistoryLoading = false

    private val _challengeHistoryLiveData = MutableLiveData<Map<Long, List<ChallengeDetailUI>>>()
    val challengeHistoryLiveData: LiveData<Map<Long, List<ChallengeDetailUI>>> = _challengeHistoryLiveData

    private val _noResultLiveData = MutableLiveData<Unit>()
    val noResultLiveData: LiveData<Unit> = _noResultLiveData

    init {
        viewModelScope.launch {
            achievementUseCase.setAchievementState(AnalyticsScreen.CHALLENGE_HISTORY.screenName)
        }
    }

    /**
     * Reads the saved account on every access and maps it again, so the result is never cached
     * here.
     */
    val user: UserUI
        get() = UserUIMapper().mapFromDomain(accountUseCase.getSavedUser())

    fun getChallengeHistory(opponent: Long, reload: Boolean) {
        // Reloads are ignored during loading too. A non-reload call made after the last page is
        // ignored as well.
        if (challengeHistoryLoading || (!reload && challengeHistoryReachMax)) return
        if (reload) {
            challengeHistoryOffset = 0
            challengeHistoryReachMax = false
        } else {
            // Example: after the first page at offset 0, the next call requests offset 10 with a
            // limit of 10.
            challengeHistoryOffset += CHALLENGE_GROUP_SIZE
        }

        challengeHistoryLoading = true

        viewModelSuspendCallResult(
            {
                challengeUseCase.getChallengeHistory(
                    opponent, challengeHistoryOffset, CHALLENGE_GROUP_SIZE
                )
            },
            { result ->
                challengeHistoryReachMax = (challengeHistoryOffset + CHALLENGE_GROUP_SIZE) >= result.totalSize
                // With a totalSize of 25, reached-max becomes true at offset 20 because 20 + 10 >=
                // 25. A total of 0 also sets it, then returns without changing the published map.
                if (result.totalSize == 0) {
                    _noResultLiveData.value = Unit
                    challengeHistoryLoading = false
                    return@viewModelSuspendCallResult
                }

                // Each group is copied into a new mutable list, so the appends below do not change
                // the lists that observers already hold.
                val newMap = _challengeHistoryLiveData.value?.mapValues { it.value.toMutableList() }
                    ?.toMutableMap() ?: mutableMapOf()
                if (reload) {
                    newMap.clear()
                }

                val challengeHistoryDomain = result.challengesHistory

                val challengeHistoryUI = challengeHistoryDomain.mapValues {
                    it.value.map { challengeDetailDomain ->
                        ChallengeDetailUIMapper().mapFromDomain(challengeDetailDomain)
                    }
                }

                // Append new page entries to groups that already exist
                for ((key, value) in newMap) {
                    if (challengeHistoryUI[key] != null) {
                        value.addAll(challengeHistoryUI[key]!!)
                    }
                }

                // Add groups that were not loaded yet
                for ((key, value) in challengeHistoryUI) {
                    // Keys seen for the first time get their own list. Keys filled by the loop
                    // above are skipped, so no group receives the same page twice.
                    if (newMap[key] == null) {
                        newMap[key] = value.toMutableList()
                    }
                }

                // Setting the value is done from the result callback, which must run on the main
                // thread for this assignment.
                _challengeHistoryLiveData.value = newMap

                challengeHistoryLoading = false
            }, onError = {
                // A failed page is asked again by the next call.
                if (!reload) {
                    // Example: a failure at offset 20 resets it to 10, and the next call adds 10
                    // to get back to 20.
                    challengeHistoryOffset -= CHALLENGE_GROUP_SIZE
                }
                challengeHistoryLoading = false
            })
    }
}
