/*
 * Gives the fragment the saved user and carries out the promote request for a login and a chosen
 * user id. The result is reported through promoteSuccessLiveData, which the fragment observes in
 * order to navigate.
 */
package com.seldalin.funbelote.presentation.ui.login

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.User
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.LoginUseCase
import com.seldalin.funbelote.presentation.mapper.LoginUIMapper
import com.seldalin.funbelote.presentation.model.LoginUI

class AccountSyncViewModel(
    private val loginUseCase: LoginUseCase,
    private val accountUseCase: AccountUseCase
) : BaseViewModel() {

    val promoteSuccessLiveData = LiveEvent<Unit>()

    /**
     * Asks the use case each time it is read, with no caching here.
     */
    val user: User
        get() = accountUseCase.getSavedUser()

    fun promoteFromSync(login: LoginUI, userId: Long) {
        // The first block does the work and the second raises the success event. Both blocks are
        // handed to BaseViewModel.
        viewModelSuspendCallResult({
            // The UI login model is mapped to the domain model before the use case receives it.
            val loginDomain = LoginUIMapper().mapToDomain(login)
            loginUseCase.promote(loginDomain, userId, false)
        }, {
            promoteSuccessLiveData.call()
        })
    }
}
