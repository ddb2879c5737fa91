/*
 * Asks LoginUseCase to reset an email's password and raises one of two one-shot events:
 * validLiveData on a true result, emailNoFoundLiveData on a false result or on failure.
 */
package com.seldalin.funbelote.presentation.ui.login.forgotten

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.usecase.LoginUseCase

class ForgottenPasswordViewModel(
  private val loginUseCase: LoginUseCase
) : BaseViewModel() {

  val validLiveData = LiveEvent<Unit>()
  val emailNoFoundLiveData = LiveEvent<Unit>()

  fun resetPassword(email: String) {
    viewModelSuspendCallResult(
      { loginUseCase.resetPassword(email) },
      { success ->
        if (success) {
          validLiveData.call()
        } else {
          emailNoFoundLiveData.call()
        }
      },
      { emailNoFoundLiveData.call() }
    )
  }
}
