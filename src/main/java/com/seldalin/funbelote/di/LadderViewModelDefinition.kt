/*
 * Builds a LadderViewModel from the ladder, account and achievement use cases, each resolved by
 * type from the Koin scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.LadderUseCase
import com.seldalin.funbelote.presentation.ui.ladder.LadderViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LadderViewModelDefinition : (Scope, DefinitionParameters) -> LadderViewModel {

    /**
     * Constructs a new instance per call, with the arguments matching the constructor's order; the
     * trailing comma after the last argument is allowed by Kotlin.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LadderViewModel {
        return LadderViewModel(
            scope.get<LadderUseCase>(),
            scope.get<AccountUseCase>(),
            scope.get<AchievementUseCase>(),
        )
    }
}
