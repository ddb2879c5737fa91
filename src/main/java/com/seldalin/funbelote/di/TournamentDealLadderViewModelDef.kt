/*
 * Builds a TournamentDealLadderViewModel for Koin, resolving the tournament, replay, achievement
 * and account use cases from the scope and passing them in that order.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.ReplayUseCase
import com.seldalin.funbelote.domain.usecase.TournamentUseCase
import com.seldalin.funbelote.presentation.ui.tournament.deal.TournamentDealLadderViewModel


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TournamentDealLadderViewModelDef : Function2<Scope, DefinitionParameters, TournamentDealLadderViewModel> {
    /**
     * A new view model comes back on every call, so whether instances are shared depends on how
     * this definition is registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        TournamentDealLadderViewModel(
            scope.get<TournamentUseCase>(),
            scope.get<ReplayUseCase>(),
            scope.get<AchievementUseCase>(),
            scope.get<AccountUseCase>(),
        )
}
