/*
 * Builds a ChallengeStatisticsViewModel, whose only dependency is the player use case taken from
 * the Koin scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.PlayerUseCase
import com.seldalin.funbelote.presentation.ui.profile.ChallengeStatisticsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChallengeStatisticsViewModelDefinition : (Scope, DefinitionParameters) -> ChallengeStatisticsViewModel {

    /**
     * Returns a new instance on each invocation, and Koin's get fails if no PlayerUseCase
     * definition can be found.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChallengeStatisticsViewModel {
        return ChallengeStatisticsViewModel(
            scope.get<PlayerUseCase>()
        )
    }
}
