/*
 * Gives Koin a SignUpViewModel whose two constructor arguments are resolved from the scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.presentation.ui.login.signup.SignUpViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SignUpDefinition : (Scope, DefinitionParameters) -> SignUpViewModel {
    /**
     * Each get() resolves by the type of its parameter.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SignUpViewModel
            = SignUpViewModel(scope.get(), scope.get())
}
