/*
 * Builds a WelcomeBonusViewModel for Koin, resolving its one dependency from the scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.presentation.ui.login.welcome.WelcomeBonusViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WelcomeBonusDefinition : (Scope, DefinitionParameters) -> WelcomeBonusViewModel {
    /**
     * The dependency's type comes from WelcomeBonusViewModel's constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WelcomeBonusViewModel
            = WelcomeBonusViewModel(scope.get())
}
