/*
 * Builds an EditEmailViewModel for Koin, injecting both the account use case and the login use
 * case from the scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.LoginUseCase
import com.seldalin.funbelote.presentation.ui.account.edit.EditEmailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditEmailViewModelDefinition : Function2<Scope, DefinitionParameters, EditEmailViewModel> {
  /**
   * The account use case is passed first and the login use case second, which matches the
   * constructor's positional order.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): EditEmailViewModel = EditEmailViewModel(scope.get<AccountUseCase>(),
      scope.get<LoginUseCase>())
}
