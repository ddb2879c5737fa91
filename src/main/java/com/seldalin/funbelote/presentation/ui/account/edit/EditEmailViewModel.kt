/*
 * Connects the email dialog to the account and login use cases. saveEmail runs the update through
 * BaseViewModel's suspend-call helper and reports the outcome on one of two event streams.
 * Validation is passed straight to the login use case.
 */
package com.seldalin.funbelote.presentation.ui.account.edit

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.LoginUseCase
import com.seldalin.funbelote.presentation.mapper.ServerErrorUIMapper
import com.seldalin.funbelote.presentation.model.ServerErrorUI

class EditEmailViewModel(
    private val accountUseCase: AccountUseCase,
    private val loginUseCase: LoginUseCase
) : BaseViewModel() {

    val emailSavedLiveData = LiveEvent<Unit>()
    val emailErrorLiveData = LiveEvent<ServerErrorUI>()

    fun saveEmail(email: String) {
        viewModelSuspendCallResult(
            {
                accountUseCase.updateEmail(email)
            },
            {
                // Only the fact of success is signalled, with no payload.
                emailSavedLiveData.call()
            },
            {
                // The domain error is turned into a UI model, which the fragment passes to its
                // error popup.
                emailErrorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
            }
        )
    }

    fun isEmailValid(email: String): Boolean {
        return loginUseCase.isEmailValid(email)
    }
}
