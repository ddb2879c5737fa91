/*
 * Builds an ActionOpenerViewModel for Koin from the notification and game use cases found in the
 * given scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.NotificationUseCase
import com.seldalin.funbelote.presentation.ui.main.ActionOpenerViewModel


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ActionOpenerViewModelDef : Function2<Scope, DefinitionParameters, ActionOpenerViewModel> {
    /**
     * Each call makes a new view model, and the lookup throws if the scope has no definition for
     * either use case.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        ActionOpenerViewModel(
            scope.get<NotificationUseCase>(),
            scope.get<GameUseCase>(),
        )
}
