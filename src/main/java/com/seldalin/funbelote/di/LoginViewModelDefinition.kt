/*
 * Builds a LoginViewModel for Koin, resolving its single dependency from the scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.presentation.ui.login.LoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginViewModelDefinition : (Scope, DefinitionParameters) -> LoginViewModel {
    /**
     * get() infers the type from LoginViewModel's constructor parameter.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginViewModel
            = LoginViewModel(scope.get())
}
