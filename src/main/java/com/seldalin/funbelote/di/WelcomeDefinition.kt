/*
 * Gives Koin a WelcomeViewModel, resolving its one dependency from the scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.presentation.ui.login.welcome.WelcomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WelcomeDefinition  : (Scope, DefinitionParameters) -> WelcomeViewModel {
    /**
     * Each call constructs a new WelcomeViewModel, and reuse depends on how the module registers
     * it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WelcomeViewModel
            = WelcomeViewModel(scope.get())
}
