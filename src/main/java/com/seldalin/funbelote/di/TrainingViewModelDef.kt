/*
 * Builds a TrainingViewModel for Koin from five use cases (game, user preferences, account, event
 * tracking and achievement), each looked up in the given scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.EventTrackingUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.UserPrefUseCase
import com.seldalin.funbelote.presentation.ui.level.training.TrainingViewModel


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TrainingViewModelDef : Function2<Scope, DefinitionParameters, TrainingViewModel> {
    /**
     * Lookups run left to right, so the first missing definition throws; argument order must match
     * the constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        TrainingViewModel(
            scope.get<GameUseCase>(),
            scope.get<UserPrefUseCase>(),
            scope.get<AccountUseCase>(),
            scope.get<EventTrackingUseCase>(),
            scope.get<AchievementUseCase>()
        )
}
