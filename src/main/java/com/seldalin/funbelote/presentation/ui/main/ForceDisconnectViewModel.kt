/*
 * Recovers the session after a forced disconnect by stopping event collection and then logging in
 * from saved data. The view is told only once both steps succeed.
 */
package com.seldalin.funbelote.presentation.ui.main

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.domain.usecase.LoginUseCase

class ForceDisconnectViewModel(
    private val loginUseCase: LoginUseCase,
    private val eventUseCase: EventUseCase,
) : BaseViewModel() {

    /**
     * One-shot event that fires only when the login in the second step succeeds.
     */
    val reconnectedLiveData = LiveEvent<Unit>()

    // Stops collecting events first, then logs in again with the saved credentials.
    fun reconnect() {
        viewModelSuspendCallResult(
            { eventUseCase.stopCollectingEvent() },
            onSuccess = {
                viewModelSuspendCallResult(
                    { loginUseCase.loginFromSaved() },
                    onSuccess = {
                        reconnectedLiveData.call()
                    }
                )
            }
        )
    }
}
