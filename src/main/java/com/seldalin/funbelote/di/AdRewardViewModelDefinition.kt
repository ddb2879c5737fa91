/*
 * Creates an AdRewardViewModel for Koin and injects the AccountUseCase resolved from the given
 * scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.presentation.ui.ad.AdRewardViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each invocation yields a new view model instance.
 */
internal val AdRewardViewModelDefinition: Function2<Scope, DefinitionParameters, AdRewardViewModel>
  get() = { scope: Scope, parameters: DefinitionParameters ->
  AdRewardViewModel(
    scope.get(AccountUseCase::class)
  )
}
