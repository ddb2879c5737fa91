/*
 * Provides Koin with an EditPasswordViewModel whose only dependency, the account use case, is
 * resolved from the scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.presentation.ui.account.edit.EditPasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditPasswordViewModelDefinition : Function2<Scope, DefinitionParameters, EditPasswordViewModel> {
  /**
   * A new view model is built on every call, and the call fails if AccountUseCase cannot be
   * resolved.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): EditPasswordViewModel =
      EditPasswordViewModel(scope.get<AccountUseCase>())
}
