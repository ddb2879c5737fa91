/*
 * Builds a SignUpConfirmationViewModel, whose only dependency is the account use case resolved
 * from the Koin scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.presentation.ui.login.signup.SignUpConfirmationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SignUpConfirmationViewModelDefinition : (Scope, DefinitionParameters) -> SignUpConfirmationViewModel {

    /**
     * Returns a new instance on each invocation; the account use case must be resolvable from the
     * given scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SignUpConfirmationViewModel {
        return SignUpConfirmationViewModel(
            scope.get<AccountUseCase>()
        )
    }
}
