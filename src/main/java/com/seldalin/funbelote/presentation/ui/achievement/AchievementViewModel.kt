/*
 * Loads one achievement by id with BaseViewModel's suspend-call helper and maps the result with
 * AchievementUIMapper. The mapped value is then published on achievementLiveData. The help-popup
 * check is passed to AchievementUseCase unchanged.
 */
package com.seldalin.funbelote.presentation.ui.achievement

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.presentation.mapper.AchievementUIMapper
import com.seldalin.funbelote.presentation.model.AchievementUI

class AchievementViewModel(
    private val achievementUseCase: AchievementUseCase
) : BaseViewModel() {

    val achievementLiveData = LiveEvent<AchievementUI>()

    fun getAchievement(achievementId: String) {
        viewModelSuspendCallResult({ achievementUseCase.getAchievement(achievementId) }, {
            // A new mapper is created for every result, and the mapped value is set on the event
            // as soon as the use case returns.
            achievementLiveData.value = AchievementUIMapper().mapFromDomain(it)
        })
    }

    fun shouldShowHelpPopup(achievementType: String): Boolean =
        achievementUseCase.shouldShowHelpPopup(achievementType)
}
