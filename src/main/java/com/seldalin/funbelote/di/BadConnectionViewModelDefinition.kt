/*
 * Wires BadConnectionViewModel for Koin by fetching EventUseCase from the scope and passing it to
 * the constructor.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.presentation.ui.badconnection.BadConnectionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin calls this lambda with the scope that is doing the resolving.
 */
internal val BadConnectionViewModelDefinition: Function2<Scope, DefinitionParameters, BadConnectionViewModel>
  get() = { scope: Scope, parameters: DefinitionParameters ->
  BadConnectionViewModel(
    scope.get(EventUseCase::class)
  )
}
