/*
 * Builds a TournamentResultViewModel for Koin whose only dependency, the tournament use case, is
 * resolved from the given scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.TournamentUseCase
import com.seldalin.funbelote.presentation.ui.tournament.ladder.TournamentResultViewModel


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TournamentResultViewModelDef : Function2<Scope, DefinitionParameters, TournamentResultViewModel> {
    /**
     * Each call returns a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        TournamentResultViewModel(
            scope.get<TournamentUseCase>()
        )
}
