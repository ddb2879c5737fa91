/*
 * Builds a ChallengeBetViewModel for Koin by resolving four use cases from the given scope and
 * passing them to the constructor in its parameter order.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.ChallengeUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.UserPrefUseCase
import com.seldalin.funbelote.presentation.ui.challenge.bet.ChallengeBetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChallengeBetViewModelDefinition : Function2<Scope, DefinitionParameters, ChallengeBetViewModel> {
  /**
   * Each call constructs a new view model, and Koin's get throws if any of the four use-case types
   * has no definition in the scope.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ChallengeBetViewModel =
      ChallengeBetViewModel(scope.get<ChallengeUseCase>(), scope.get<UserPrefUseCase>(), scope.get<AccountUseCase>(),
      scope.get<GameUseCase>())
}
