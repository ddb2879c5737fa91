/*
 * Assembles a ChallengeViewModel for Koin by taking five use cases from the scope it is handed and
 * wiring them into the constructor.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.ChallengeUseCase
import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.presentation.ui.challenge.ChallengeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChallengeViewModelDefinition : Function2<Scope, DefinitionParameters, ChallengeViewModel> {
  /**
   * Kotlin evaluates the arguments left to right, so the first use case missing from the scope
   * makes Koin throw before the later ones are looked up.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ChallengeViewModel = ChallengeViewModel(
      scope.get<ChallengeUseCase>(), scope.get<AccountUseCase>(), scope.get<GameUseCase>(), scope.get<EventUseCase>(),
      scope.get<AchievementUseCase>())
}
