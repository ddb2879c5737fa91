/*
 * Admin-screen actions that delegate to the event, login and account use cases. The saved user and
 * login state are read again from the use cases on every property access. Commands run their
 * suspend calls through viewModelSuspendCallResult, except the polling-mode switch, which launches
 * directly in viewModelScope.
 */
package com.seldalin.funbelote.presentation.ui.admin

import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.domain.usecase.LoginUseCase
import com.seldalin.funbelote.presentation.mapper.UserUIMapper
import com.seldalin.funbelote.presentation.model.UserUI
import kotlinx.coroutines.launch

class AdminViewModel(
    private val eventUseCase: EventUseCase,
    private val loginUseCase: LoginUseCase,
    private val accountUseCase: AccountUseCase
) : BaseViewModel() {

    /**
     * A new mapper converts the saved user on each read, so callers see the currently stored
     * account rather than a snapshot.
     */
    val user: UserUI
        get() = UserUIMapper().mapFromDomain(accountUseCase.getSavedUser())

    val isUserLogged: Boolean
        get() = loginUseCase.isLogged()

    /**
     * Returns the launched Job, which is cancelled with viewModelScope if the view model is
     * cleared first.
     */
    fun setIsPollingMode(isPollingMode: Boolean) = viewModelScope.launch {
        eventUseCase.setIsPollingMode(isPollingMode)
    }

    fun disconnect() {
        viewModelSuspendCallResult({
            loginUseCase.disconnect()
        })
    }

    fun sendFCMToken() {
        viewModelSuspendCallResult({
            accountUseCase.uploadPushToken(true)
        })
    }

    fun restartEventManager() {
        // Start is passed as the stop call's onSuccess, so it runs after stopping rather than
        // alongside it.
        viewModelSuspendCallResult(block = {
            eventUseCase.stopCollectingEvent()
        }, onSuccess = {
            viewModelSuspendCallResult({
                eventUseCase.startCollectingEvent()
            })
        })
    }

}
