/*
 * Builds a ShopViewModel from four use cases taken from the Koin scope: shop, account, achievement
 * and event tracking.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.EventTrackingUseCase
import com.seldalin.funbelote.domain.usecase.ShopUseCase
import com.seldalin.funbelote.presentation.ui.shop.ShopViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShopViewModelDefinition : (Scope, DefinitionParameters) -> ShopViewModel {

    /**
     * Creates a new view model on each call; the four lookups are positional and match the
     * constructor's parameter order, and any missing definition makes this call fail.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShopViewModel {
        return ShopViewModel(
            scope.get<ShopUseCase>(),
            scope.get<AccountUseCase>(),
            scope.get<AchievementUseCase>(),
            scope.get<EventTrackingUseCase>()
        )
    }
}
