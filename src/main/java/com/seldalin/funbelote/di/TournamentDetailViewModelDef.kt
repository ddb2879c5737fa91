/*
 * Creates a TournamentDetailViewModel for Koin from four use cases (tournament, game, account and
 * achievement) fetched from the given scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.TournamentUseCase
import com.seldalin.funbelote.presentation.ui.tournament.detail.TournamentDetailViewModel


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Holds no state, so the single object can be reused for every creation; it takes the scope first
 * and the definition parameters second.
 */
internal object TournamentDetailViewModelDef : Function2<Scope, DefinitionParameters, TournamentDetailViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        TournamentDetailViewModel(
            scope.get<TournamentUseCase>(),
            scope.get<GameUseCase>(),
            scope.get<AccountUseCase>(),
            scope.get<AchievementUseCase>(),
        )
}
