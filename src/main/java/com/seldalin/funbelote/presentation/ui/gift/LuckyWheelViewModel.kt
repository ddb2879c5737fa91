/*
 * Backs the gift screen's wheel. getWheelBonus fetches the wheel bonus and posts its amount to
 * bonusLiveData, and setBonusCompleted claims a bonus and posts the mapped notification to
 * bonusCompletedLiveData. Creating the model records the achievement state for the gift screen.
 */
package com.seldalin.funbelote.presentation.ui.gift

import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.ClaimWheelBonus
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.presentation.mapper.NotificationUIMapper
import com.seldalin.funbelote.presentation.mapper.UserUIMapper
import com.seldalin.funbelote.presentation.model.NotificationUI
import com.seldalin.funbelote.presentation.model.UserUI
import kotlinx.coroutines.launch

class LuckyWheelViewModel(
    private val accountUseCase: AccountUseCase,
    private val achievementUseCase: AchievementUseCase
): BaseViewModel() {

    val bonusLiveData = LiveEvent<Int>()
    val bonusCompletedLiveData = LiveEvent<NotificationUI?>()

    /**
     * Maps the saved user again on every read rather than caching it.
     */
    val user: UserUI?
        get() = UserUIMapper().mapFromDomain(accountUseCase.getSavedUser())

    init {
        // Reports the GIFT screen name to the achievement use case once, when the model is
        // created.
        viewModelScope.launch {
            achievementUseCase.setAchievementState(AnalyticsScreen.GIFT.screenName)
        }
    }
    fun setBonusCompleted(bonus: ClaimWheelBonus) {
        // The first lambda runs the suspend claim; the second receives its result and maps it for
        // the UI.
        viewModelSuspendCallResult({ accountUseCase.claimWheelBonus(bonus) }, {
            bonusCompletedLiveData.value = NotificationUIMapper().mapFromDomain(it)
        })
    }

    fun getWheelBonus() {
        viewModelSuspendCallResult({ accountUseCase.getWheelBonus() }, {
            // Only the amount is kept from the fetched bonus.
            bonusLiveData.value = it.amount
        })
    }
}
