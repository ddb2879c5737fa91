/*
 * Creates a TournamentContinueViewModel for Koin, pulling the tournament, account and achievement
 * use cases out of the given scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.TournamentUseCase
import com.seldalin.funbelote.presentation.ui.tournament.TournamentContinueViewModel


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Has the shape of a Koin definition, with the scope first and the definition parameters second.
 */
internal object TournamentContinueViewModelDef : Function2<Scope, DefinitionParameters, TournamentContinueViewModel> {
    /**
     * Tournament comes before account here to match the constructor's parameter order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        TournamentContinueViewModel(
            scope.get<TournamentUseCase>(),
            scope.get<AccountUseCase>(),
            scope.get<AchievementUseCase>(),
        )
}
