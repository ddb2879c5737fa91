/*
 * Builds an AchievementViewModel for Koin by resolving AchievementUseCase from the scope handed to
 * the lambda.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.presentation.ui.achievement.AchievementViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The getter returns a fresh lambda on every read, and each call constructs a new view model.
 */
internal val AchievementViewModelDefinition: Function2<Scope, DefinitionParameters, AchievementViewModel>
  get() = { scope: Scope, parameters: DefinitionParameters ->
  AchievementViewModel(
    scope.get(AchievementUseCase::class),
  )
}
