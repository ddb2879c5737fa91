/*
 * Answers, on each call, whether the current account is a guest by delegating to the account use
 * case.
 */
package com.seldalin.funbelote.presentation.ui.account

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.domain.usecase.AccountUseCase

class AuthenticatedOnlyViewModel(private val accountUseCase: AccountUseCase) : BaseViewModel() {
    /**
     * true if guest
     */
    fun isGuest(): Boolean {
        return accountUseCase.isGuest()
    }

}
