/*
 * Records an achievement when the help or support page is opened, forwarding the matching
 * analytics screen name to AchievementUseCase inside viewModelScope.
 */
package com.seldalin.funbelote.presentation.ui.home

import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.presentation.model.HelpUrl
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WebViewViewModel(private val achievementUseCase: AchievementUseCase) : BaseViewModel() {

    /**
     * Set support or help achievement state
     */
    fun setAchievementState(helpUrl: HelpUrl): Job = viewModelScope.launch {
        // Only HELP and SUPPORT trigger a call; any other HelpUrl value launches a coroutine that
        // does nothing. The returned Job is cancelled with viewModelScope when the view model is
        // cleared.
        when (helpUrl) {
            HelpUrl.HELP -> achievementUseCase.setAchievementState(AnalyticsScreen.HELP.screenName)
            HelpUrl.SUPPORT -> achievementUseCase.setAchievementState(AnalyticsScreen.SUPPORT.screenName)
            else -> {}
        }

    }
}
