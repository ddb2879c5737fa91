/*
 * Supplies referral data and the saved user to ReferralFragment. Creating it records the referrer
 * screen's achievement state once per ViewModel instance. getReferral fetches the referral through
 * FriendsUseCase using BaseViewModel's suspend-call helper, maps it to ReferralUI and publishes it
 * on referralLiveData for the observing fragment.
 */
package com.seldalin.funbelote.presentation.ui.friends.referral

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.domain.model.User
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.FriendsUseCase
import com.seldalin.funbelote.presentation.mapper.ReferralUIMapper
import com.seldalin.funbelote.presentation.model.ReferralUI
import kotlinx.coroutines.launch

class ReferralViewModel(
    private val accountUseCase: AccountUseCase,
    private val friendsUseCase: FriendsUseCase,
    private val achievementUseCase: AchievementUseCase
) : BaseViewModel() {

    /**
     * A getter with no backing field, so every read queries accountUseCase again instead of
     * caching.
     */
    val user: User
        get() = accountUseCase.getSavedUser()

    val referralLiveData = MutableLiveData<ReferralUI>()

    init {
        // Launched in viewModelScope, so the call is cancelled if the ViewModel is cleared first.
        viewModelScope.launch { achievementUseCase.setAchievementState(AnalyticsScreen.REFERRER.screenName) }
    }

    /**
     * Only a success writes referralLiveData; other outcomes are left to
     * viewModelSuspendCallResult.
     */
    fun getReferral() {
        viewModelSuspendCallResult(
            block = {
                friendsUseCase.getReferral()
            },
            onSuccess = { referral ->
                referralLiveData.value = ReferralUIMapper().mapFromDomain(referral)
            }
        )
    }
}
