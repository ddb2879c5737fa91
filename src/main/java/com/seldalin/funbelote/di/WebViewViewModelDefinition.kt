/*
 * Creates a WebViewViewModel for Koin and injects AchievementUseCase from the scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.presentation.ui.home.WebViewViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Its single dependency type is the same one both achievement view model definitions use.
 */
internal val WebViewViewModelDefinition: Function2<Scope, DefinitionParameters, WebViewViewModel>
  get() = { scope: Scope, parameters: DefinitionParameters ->
  WebViewViewModel(
    scope.get(AchievementUseCase::class),
  )
}
