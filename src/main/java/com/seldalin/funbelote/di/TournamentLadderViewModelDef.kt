/*
 * Creates a TournamentLadderViewModel for Koin from the tournament and account use cases resolved
 * in the given scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.TournamentUseCase
import com.seldalin.funbelote.presentation.ui.tournament.ladder.TournamentLadderViewModel


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TournamentLadderViewModelDef : Function2<Scope, DefinitionParameters, TournamentLadderViewModel> {
    /**
     * Tournament must stay first, matching the constructor's parameter order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        TournamentLadderViewModel(
            scope.get<TournamentUseCase>(),
            scope.get<AccountUseCase>()
        )
}
