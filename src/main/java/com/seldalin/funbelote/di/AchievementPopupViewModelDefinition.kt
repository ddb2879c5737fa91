/*
 * Builds an AchievementPopupViewModel for Koin by pulling its one AchievementUseCase from the
 * calling scope each time the lambda runs.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.presentation.ui.achievement.AchievementPopupViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolution fails if the scope has no AchievementUseCase.
 */
internal val AchievementPopupViewModelDefinition: Function2<Scope, DefinitionParameters, AchievementPopupViewModel>
  get() = { scope: Scope, parameters: DefinitionParameters ->
  AchievementPopupViewModel(
    scope.get(AchievementUseCase::class),
  )
}
