/*
 * Creates a guest account through LoginUseCase and publishes the mapped result on
 * guestLoggedLiveData for the welcome screen. It also exposes the use case's admin access check.
 */
package com.seldalin.funbelote.presentation.ui.login.welcome

import androidx.lifecycle.MutableLiveData
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.domain.usecase.LoginUseCase
import com.seldalin.funbelote.presentation.mapper.LoginResultUIMapper
import com.seldalin.funbelote.presentation.model.LoginResultUI

class WelcomeViewModel(private val loginUseCase: LoginUseCase): BaseViewModel() {


    val guestLoggedLiveData = MutableLiveData<LoginResultUI>()

    /**
     * The referrerId, which may be null, is passed straight to the use case. Only a successful
     * call sets guestLoggedLiveData.
     */
    fun createGuestAccount(referrerId: String?) = viewModelSuspendCallResult(
        block = {
            loginUseCase.createGuestAccount(referrerId)
        }, onSuccess = {
            guestLoggedLiveData.value = LoginResultUIMapper().mapFromDomain(it)
        },
    )

    fun getAdminPageAccess() = loginUseCase.getAdminPageAccess()

}
