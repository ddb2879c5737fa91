/*
 * Builds a TournamentHistoryViewModel for Koin, fetching its tournament and achievement use cases
 * from the scope supplied at creation time.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.TournamentUseCase
import com.seldalin.funbelote.presentation.ui.tournament.history.TournamentHistoryViewModel


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TournamentHistoryViewModelDef : Function2<Scope, DefinitionParameters, TournamentHistoryViewModel> {
    /**
     * A lookup throws if the scope cannot provide the use case.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        TournamentHistoryViewModel(
            scope.get<TournamentUseCase>(),
            scope.get<AchievementUseCase>()
        )
}
