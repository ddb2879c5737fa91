/*
 * Creates a SettingsViewModel for Koin from the account and achievement use cases resolved in the
 * given scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.presentation.ui.settings.SettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsViewModelDefinition : Function2<Scope, DefinitionParameters, SettingsViewModel> {
  /**
   * Both dependencies are looked up on each call, in constructor order, and a missing one makes
   * Koin throw.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsViewModel = SettingsViewModel(scope.get<AccountUseCase>(),
      scope.get<AchievementUseCase>())
}
