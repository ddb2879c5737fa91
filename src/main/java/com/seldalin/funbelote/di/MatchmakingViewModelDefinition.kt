/*
 * Produces a MatchmakingViewModel for Koin by resolving five use cases from the scope: game,
 * event, event tracking, account and user preferences.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.EventTrackingUseCase
import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.UserPrefUseCase
import com.seldalin.funbelote.presentation.ui.matchmaking.MatchmakingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val MatchmakingViewModelDefinition: Function2<Scope, DefinitionParameters, MatchmakingViewModel>
  get() = { scope: Scope, parameters: DefinitionParameters ->
  MatchmakingViewModel(
    scope.get(GameUseCase::class),
    scope.get(EventUseCase::class),
    scope.get(EventTrackingUseCase::class),
    scope.get(AccountUseCase::class),
    scope.get(UserPrefUseCase::class)
  )
}
