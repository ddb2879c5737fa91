/*
 * Sends the user's two communication opt-in choices through AccountUseCase and fires
 * paramsValidatedLiveData from the second lambda handed to viewModelSuspendCallResult.
 * SignUpConfirmationFragment watches that event to navigate home.
 */
package com.seldalin.funbelote.presentation.ui.login.signup

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.usecase.AccountUseCase

class SignUpConfirmationViewModel(
    private val accountUseCase: AccountUseCase
) : BaseViewModel() {
    /**
     * The Unit payload carries no data; the fragment reacts only to the event being fired.
     */
    val paramsValidatedLiveData = LiveEvent<Unit>()

    fun setOptIn(newsletterChecked: Boolean, offerChecked: Boolean) {
        viewModelSuspendCallResult(
            { accountUseCase.setCommunicationSettings(newsletterChecked, offerChecked) },
            { paramsValidatedLiveData.call() }
        )
    }
}
