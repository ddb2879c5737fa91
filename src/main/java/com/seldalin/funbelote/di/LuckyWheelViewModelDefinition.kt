/*
 * Supplies Koin with a LuckyWheelViewModel that depends on the account and achievement use cases
 * from the scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.presentation.ui.gift.LuckyWheelViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LuckyWheelViewModelDefinition : Function2<Scope, DefinitionParameters, LuckyWheelViewModel> {
  /**
   * A new view model is made per call, with AccountUseCase passed before AchievementUseCase as the
   * constructor expects.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): LuckyWheelViewModel = LuckyWheelViewModel(scope.get<AccountUseCase>(),
      scope.get<AchievementUseCase>())
}
