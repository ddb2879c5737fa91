/*
 * Sends a password change to the account use case and reports the outcome as one of two events.
 * Success raises a Unit event, and failure raises the domain ServerError converted to its UI
 * model.
 */
package com.seldalin.funbelote.presentation.ui.account.edit

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.error.ServerError
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.presentation.mapper.ServerErrorUIMapper
import com.seldalin.funbelote.presentation.model.ServerErrorUI

class EditPasswordViewModel(private val accountUseCase: AccountUseCase) : BaseViewModel() {

    val passwordSavedLiveData = LiveEvent<Unit>()
    val passwordErrorLiveData = LiveEvent<ServerErrorUI>()

    fun savePassword(oldPassword: String, newPassword: String) {
        // Both strings go to the use case exactly as typed, because this class does no checks on
        // them.
        viewModelSuspendCallResult(
            block = { accountUseCase.updatePassword(oldPassword, newPassword) },
            onSuccess = { passwordSavedLiveData.call() },
            onError = { error: ServerError -> passwordErrorLiveData.setValue(ServerErrorUIMapper().mapFromDomain(error)) }
        )
    }
}
