/*
 * Builds a GameRecoveryViewModel for Koin, taking its one constructor dependency from the scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.presentation.ui.home.GameRecoveryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GameRecoveryDefinition : (Scope, DefinitionParameters) -> GameRecoveryViewModel {
    /**
     * get() infers the dependency's type from the constructor parameter.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GameRecoveryViewModel
            = GameRecoveryViewModel(scope.get())
}
