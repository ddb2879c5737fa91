/*
 * Produces a FriendsViewModel for Koin from the friends and achievement use cases available in the
 * scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.FriendsUseCase
import com.seldalin.funbelote.presentation.ui.friends.FriendsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FriendsViewModelDefinition : Function2<Scope, DefinitionParameters, FriendsViewModel> {
  /**
   * A resolution failure on either type aborts construction, because both lookups happen before
   * the constructor runs.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FriendsViewModel = FriendsViewModel(scope.get<FriendsUseCase>(),
      scope.get<AchievementUseCase>())
}
