/*
 * Creates a ChallengeHistoryViewModel for Koin from the challenge, account and achievement use
 * cases found in the calling scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.ChallengeUseCase
import com.seldalin.funbelote.presentation.ui.challenge.history.ChallengeHistoryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChallengeHistoryViewModelDefinition : Function2<Scope, DefinitionParameters, ChallengeHistoryViewModel> {
  /**
   * Dependencies are resolved by type but passed by position, so their order must follow the view
   * model's constructor.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ChallengeHistoryViewModel =
      ChallengeHistoryViewModel(scope.get<ChallengeUseCase>(), scope.get<AccountUseCase>(), scope.get<AchievementUseCase>())
}
