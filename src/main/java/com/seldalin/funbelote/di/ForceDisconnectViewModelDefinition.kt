/*
 * Creates a ForceDisconnectViewModel for Koin that combines the login and event use cases drawn
 * from the scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.domain.usecase.LoginUseCase
import com.seldalin.funbelote.presentation.ui.main.ForceDisconnectViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ForceDisconnectViewModelDefinition : Function2<Scope, DefinitionParameters, ForceDisconnectViewModel> {
  /**
   * The login use case is passed before the event use case, and a new instance is returned on each
   * invocation.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ForceDisconnectViewModel = ForceDisconnectViewModel(scope.get<LoginUseCase>(),
      scope.get<EventUseCase>())
}
