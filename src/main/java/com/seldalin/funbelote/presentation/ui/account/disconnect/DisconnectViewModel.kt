/*
 * Calls LoginUseCase.disconnect through BaseViewModel's viewModelSuspendCallResult. Its second
 * callback fires disconnectedLiveData, which DisconnectFragment observes.
 */
package com.seldalin.funbelote.presentation.ui.account.disconnect

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.usecase.LoginUseCase

class DisconnectViewModel(
    private val loginUseCase: LoginUseCase
) : BaseViewModel() {

    val disconnectedLiveData = LiveEvent<Unit>()

    fun disconnect() {
        viewModelSuspendCallResult(
            {
                loginUseCase.disconnect()
            },
            {
                // The Unit payload carries nothing; only the signal matters.
                disconnectedLiveData.call()
            }
        )
    }
}
