/*
 * Binds PlayerUseCase to PlayerUseCaseImpl for Koin, so anyone asking for the interface gets the
 * implementation built from two repositories.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.repository.AccountRepository
import com.seldalin.funbelote.domain.repository.PlayerRepository
import com.seldalin.funbelote.domain.usecase.PlayerUseCase
import com.seldalin.funbelote.domain.usecase.PlayerUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val PlayerUseCaseDefinition: Function2<Scope, DefinitionParameters, PlayerUseCase>
  get() = { scope: Scope, parameters: DefinitionParameters ->
    PlayerUseCaseImpl(
    scope.get(PlayerRepository::class),
    scope.get(AccountRepository::class)
  )
}
