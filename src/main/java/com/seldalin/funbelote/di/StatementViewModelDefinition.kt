/*
 * Builds a StatementViewModel from the notification, account and achievement use cases that Koin
 * resolves in the given scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.NotificationUseCase
import com.seldalin.funbelote.presentation.ui.statement.StatementViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StatementViewModelDefinition : (Scope, DefinitionParameters) -> StatementViewModel {

    /**
     * Creates a new view model per call, passing the notification, account and achievement use
     * cases in the constructor's order; a missing definition makes this call fail.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StatementViewModel {
        return StatementViewModel(
            scope.get<NotificationUseCase>(),
            scope.get<AccountUseCase>(),
            scope.get<AchievementUseCase>()
        )
    }
}
