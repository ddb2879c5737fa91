/*
 * Creates a TournamentViewModel for Koin, resolving the tournament, game, account and achievement
 * use cases from the given scope and passing them to the constructor in that order.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.TournamentUseCase
import com.seldalin.funbelote.presentation.ui.tournament.TournamentViewModel


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TournamentViewModelDef : Function2<Scope, DefinitionParameters, TournamentViewModel> {
    /**
     * Uses the same four use cases, in the same order, as the tournament detail definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        TournamentViewModel(
            scope.get<TournamentUseCase>(),
            scope.get<GameUseCase>(),
            scope.get<AccountUseCase>(),
            scope.get<AchievementUseCase>(),
        )
}
