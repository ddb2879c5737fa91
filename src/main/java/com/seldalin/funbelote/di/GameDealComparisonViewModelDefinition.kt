/*
 * Builds a GameDealComparisonViewModel from the account and replay use cases that Koin resolves in
 * the provided scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.ReplayUseCase
import com.seldalin.funbelote.presentation.ui.game.popup.end.comparison.GameDealComparisonViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GameDealComparisonViewModelDefinition : (Scope, DefinitionParameters) -> GameDealComparisonViewModel {

    /**
     * Every invocation constructs a new instance, with the dependencies passed positionally: the
     * account use case first, then the replay use case.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GameDealComparisonViewModel {
        return GameDealComparisonViewModel(
            scope.get<AccountUseCase>(),
            scope.get<ReplayUseCase>()
        )
    }
}
