/*
 * Builds an AdminViewModel from the event, login and account use cases resolved by type from the
 * Koin scope passed in.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.domain.usecase.LoginUseCase
import com.seldalin.funbelote.presentation.ui.admin.AdminViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AdminViewModelDefinition : (Scope, DefinitionParameters) -> AdminViewModel {

    /**
     * Each call creates a new view model, and the three lookups follow the constructor's parameter
     * order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AdminViewModel {
        return AdminViewModel(
            scope.get<EventUseCase>(),
            scope.get<LoginUseCase>(),
            scope.get<AccountUseCase>()
        )
    }
}
