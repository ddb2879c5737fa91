/*
 * Builds a ChallengeRandomPlayerViewModel from the game and account use cases that Koin resolves
 * in the given scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.presentation.ui.challenge.bet.ChallengeRandomPlayerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChallengeRandomPlayerViewModelDefinition : (Scope, DefinitionParameters) -> ChallengeRandomPlayerViewModel {

    /**
     * Creates a fresh view model on every call, passing the two use cases in the constructor's
     * positional order: game first, then account.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChallengeRandomPlayerViewModel {
        return ChallengeRandomPlayerViewModel(
            scope.get<GameUseCase>(),
            scope.get<AccountUseCase>()
        )
    }
}
