/*
 * Builds a MultiPlayerViewModel for Koin by injecting game, user-preference, account, event and
 * achievement use cases, each looked up by class in the current scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.UserPrefUseCase
import com.seldalin.funbelote.presentation.ui.level.multiplayer.MultiPlayerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val MultiPlayerViewModelDefinition: Function2<Scope, DefinitionParameters, MultiPlayerViewModel>
  get() = { scope: Scope, parameters: DefinitionParameters ->
  MultiPlayerViewModel(
    scope.get(GameUseCase::class),
    scope.get(UserPrefUseCase::class),
    scope.get(AccountUseCase::class),
    scope.get(EventUseCase::class),
    scope.get(AchievementUseCase::class)
  )
}
