/*
 * A thin view model for the popup that passes the animation choice to AchievementUseCase unchanged
 * and keeps no state of its own.
 */
package com.seldalin.funbelote.presentation.ui.achievement

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.domain.usecase.AchievementUseCase

class AchievementPopupViewModel(
    private val achievementUseCase: AchievementUseCase
) : BaseViewModel() {

    fun getAnimationToPlay(score: Int, achievementType: String, animationList: List<String>): String =
        achievementUseCase.getAnimationToPlay(score, achievementType, animationList)
}
