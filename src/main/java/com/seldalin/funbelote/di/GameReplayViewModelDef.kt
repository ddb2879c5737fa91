/*
 * Creates a GameReplayViewModel for Koin, resolving its replay and achievement use cases from the
 * scope it is given.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.ReplayUseCase
import com.seldalin.funbelote.presentation.ui.game.GameReplayViewModel


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GameReplayViewModelDef : Function2<Scope, DefinitionParameters, GameReplayViewModel> {
    /**
     * Arguments go by position, so their order must follow the constructor's parameter order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GameReplayViewModel(
            scope.get<ReplayUseCase>(),
            scope.get<AchievementUseCase>()
        )
}
