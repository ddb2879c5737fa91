/*
 * Runs the app's startup check: a server maintenance check first, then a login from saved
 * credentials, but only if the check succeeds. Each outcome goes out through one of four LiveEvent
 * fields. A successful login goes out as a mapped LoginResultUI. BadCredential or Unauthorized
 * goes out as a not-connected event. MustUpdateClient from the check becomes a mandatory-update
 * event, and any other server error is mapped for display. The order is built in, since the
 * private connectFromSavedLogin is started only from the check's success callback.
 */
package com.seldalin.funbelote.presentation.ui.splash

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.LoginResult
import com.seldalin.funbelote.domain.model.error.ServerError
import com.seldalin.funbelote.domain.usecase.LoginUseCase
import com.seldalin.funbelote.presentation.mapper.LoginResultUIMapper
import com.seldalin.funbelote.presentation.mapper.ServerErrorUIMapper
import com.seldalin.funbelote.presentation.model.LoginResultUI
import com.seldalin.funbelote.presentation.model.ServerErrorUI

class SplashScreenViewModel(private val loginUseCase: LoginUseCase) : BaseViewModel() {
    val connectedLiveData = LiveEvent<LoginResultUI>()
    val notConnectedLiveData = LiveEvent<Unit>()
    val errorLiveData = LiveEvent<ServerErrorUI>()
    val mandatoryUpdateLiveData = LiveEvent<Unit>()

    /**
     * MustUpdateClient is checked first and gets its own event. Every other failure of the check
     * is mapped through ServerErrorUIMapper.
     */
    fun checkServerMaintenance() {
        viewModelSuspendCallResult(
            block = { loginUseCase.checkServerMaintenance() },
            onSuccess = {
                connectFromSavedLogin()
            },
            onError = {
                if (it is ServerError.MustUpdateClient)
                    mandatoryUpdateLiveData.call()
                else
                    errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
            }
        )
    }

    private fun connectFromSavedLogin() {
        viewModelSuspendCallResult(
            block = { loginUseCase.loginFromSaved() },
            onSuccess = { loginResult: LoginResult ->
                connectedLiveData.value = LoginResultUIMapper().mapFromDomain(loginResult)
            },
            onError = {
                when (it) {
                    // Only these two errors mean "not logged in". Any other failure, for example a
                    // server error, goes to errorLiveData so it is shown rather than treated as
                    // logged out.
                    ServerError.BadCredential,
                    ServerError.Unauthorized ->
                        notConnectedLiveData.call()
                    else ->
                        errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
                }
            }
        )
    }

    /**
     * Returns the use case's value directly, without viewModelSuspendCallResult or any LiveEvent.
     */
    fun getAdminPageAccess(): Boolean {
        return loginUseCase.getAdminPageAccess()
    }
}
