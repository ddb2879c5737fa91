/*
 * Supplies Koin with a DisconnectViewModel built around the login use case taken from the scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.LoginUseCase
import com.seldalin.funbelote.presentation.ui.account.disconnect.DisconnectViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DisconnectViewModelDefinition : Function2<Scope, DefinitionParameters, DisconnectViewModel> {
  /**
   * Each call returns a new view model holding the LoginUseCase that the scope resolves at that
   * moment.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DisconnectViewModel =
      DisconnectViewModel(scope.get<LoginUseCase>())
}
