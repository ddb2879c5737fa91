/*
 * Turns the credentials of each login method into a LoginData and runs the login use case through
 * the base view model's suspend-call helper. The outcome goes out on one of three one-shot
 * LiveEvent streams that the screen observes: a mapped success, bad credentials, or any other
 * server error mapped for display.
 */
package com.seldalin.funbelote.presentation.ui.login

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.error.ServerError
import com.seldalin.funbelote.domain.model.login.LoginData
import com.seldalin.funbelote.domain.model.login.LoginType
import com.seldalin.funbelote.domain.usecase.LoginUseCase
import com.seldalin.funbelote.presentation.mapper.LoginResultUIMapper
import com.seldalin.funbelote.presentation.mapper.ServerErrorUIMapper
import com.seldalin.funbelote.presentation.model.LoginResultUI
import com.seldalin.funbelote.presentation.model.ServerErrorUI

class LoginViewModel(private val loginUseCase: LoginUseCase) : BaseViewModel() {
  val loginSuccessfulLiveData = LiveEvent<LoginResultUI>()
  val loginBadCredentialLiveData = LiveEvent<Unit>()
  val errorLiveData = LiveEvent<ServerErrorUI>()

  /**
   * Every public login variant funnels into this method. The second lambda receives the use case's
   * result and the third receives the failure.
   */
  fun login(loginData: LoginData) {
    viewModelSuspendCallResult({ loginUseCase.login(loginData, true) },
        {
          loginSuccessfulLiveData.value = LoginResultUIMapper().mapFromDomain(it)
        },
        {
          // BadCredential and Unauthorized both count as wrong credentials and fire an event with
          // no payload. Any other error is mapped for display instead.
          if (it == ServerError.BadCredential ||
              it == ServerError.Unauthorized) {
            loginBadCredentialLiveData.call()
          } else {
            errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
          }
        })
  }

  fun loginFun(
    login: String,
    password: String,
  ) {
    // The login text is sent in the email field.
    login(LoginData(loginType = LoginType.FUN, email = login, password = password))
  }

  fun loginFacebook(
    token: String,
    id: String,
  ) {
    // Note the parameter order, token before id. Each one goes to its own external field.
    login(LoginData(loginType = LoginType.FACEBOOK, externalId = id, externalToken = token))
  }

  fun loginGoogle(
    email: String,
    token: String,
    firstName: String,
    lastName: String,
  ) {
    login(
      LoginData(
        loginType = LoginType.GOOGLE,
        email = email,
        firstName = firstName,
        lastName = lastName,
        externalToken = token))
  }
}
