/*
 * Gives Koin a FriendsSearchViewModel built from the friends use case and the account use case
 * resolved in the scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.FriendsUseCase
import com.seldalin.funbelote.presentation.ui.friends.FriendsSearchViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FriendsSearchViewModelDefinition : Function2<Scope, DefinitionParameters, FriendsSearchViewModel> {
  /**
   * Arguments are fetched in order, with FriendsUseCase first and AccountUseCase second, matching
   * the constructor.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FriendsSearchViewModel = FriendsSearchViewModel(scope.get<FriendsUseCase>(),
      scope.get<AccountUseCase>())
}
