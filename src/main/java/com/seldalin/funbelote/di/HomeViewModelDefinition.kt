/*
 * Builds a HomeViewModel for Koin by resolving six use cases from the scope: account, achievement,
 * notification, event, user preferences and shop.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.domain.usecase.NotificationUseCase
import com.seldalin.funbelote.domain.usecase.ShopUseCase
import com.seldalin.funbelote.domain.usecase.UserPrefUseCase
import com.seldalin.funbelote.presentation.ui.home.HomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeViewModelDefinition : Function2<Scope, DefinitionParameters, HomeViewModel> {
  /**
   * The six lookups run left to right in constructor order, so reordering them here without
   * changing the constructor would not compile, since each parameter expects a different type.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeViewModel = HomeViewModel(scope.get<AccountUseCase>(),
      scope.get<AchievementUseCase>(), scope.get<NotificationUseCase>(), scope.get<EventUseCase>(), scope.get<UserPrefUseCase>(),
      scope.get<ShopUseCase>())
}
