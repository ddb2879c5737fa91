/*
 * Assembles a GameViewModel for Koin from seven use cases, each resolved by type from the scope
 * handed to the lambda. It needs the most dependencies of these definitions.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.CardUseCase
import com.seldalin.funbelote.domain.usecase.EventTrackingUseCase
import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.UserPrefUseCase
import com.seldalin.funbelote.presentation.ui.game.GameViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val GameViewModelDefinition: Function2<Scope, DefinitionParameters, GameViewModel>
  get() = { scope: Scope, parameters: DefinitionParameters ->
  GameViewModel(
    scope.get(GameUseCase::class),
    scope.get(EventUseCase::class),
    scope.get(CardUseCase::class),
    scope.get(AccountUseCase::class),
    scope.get(UserPrefUseCase::class),
    scope.get(AchievementUseCase::class),
    scope.get(EventTrackingUseCase::class)
  )
}
