/*
 * Supplies the account screen with its data and records the screen's achievement state as soon as
 * it is created.
 */
package com.seldalin.funbelote.presentation.ui.account

import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.presentation.mapper.UserUIMapper
import com.seldalin.funbelote.presentation.model.UserUI
import kotlinx.coroutines.launch

/**
 * Account View model
 */
class AccountViewModel(private val accountUseCase: AccountUseCase, private val achievementUseCase: AchievementUseCase) : BaseViewModel() {

    init {
        // Tied to viewModelScope, so this work is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch {
            achievementUseCase.setAchievementState(AnalyticsScreen.ACCOUNT.screenName)
        }
    }

    /**
     * get User
     */
    fun getUser(): UserUI {
        // Builds a new mapper on every call and converts the saved domain user into its UI form
        // synchronously.
        return UserUIMapper().mapFromDomain(accountUseCase.getSavedUser())
    }
}
