/*
 * Builds a GameReplaySelectorViewModel, injecting the replay use case that Koin looks up in the
 * given scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.ReplayUseCase
import com.seldalin.funbelote.presentation.ui.challenge.history.game.GameReplaySelectorViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GameReplaySelectorViewModelDefinition : (Scope, DefinitionParameters) -> GameReplaySelectorViewModel {

    /**
     * Returns a new view model each time; Koin's get fails if ReplayUseCase has no reachable
     * definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GameReplaySelectorViewModel {
        return GameReplaySelectorViewModel(
            scope.get<ReplayUseCase>()
        )
    }
}
