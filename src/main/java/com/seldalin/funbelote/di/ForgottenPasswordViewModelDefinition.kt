/*
 * Builds a ForgottenPasswordViewModel, resolving its single login use case dependency from the
 * Koin scope at creation time.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.LoginUseCase
import com.seldalin.funbelote.presentation.ui.login.forgotten.ForgottenPasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ForgottenPasswordViewModelDefinition : (Scope, DefinitionParameters) -> ForgottenPasswordViewModel {

    /**
     * Each call yields a separate view model; the lookup fails if LoginUseCase cannot be resolved.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ForgottenPasswordViewModel {
        return ForgottenPasswordViewModel(
            scope.get<LoginUseCase>()
        )
    }
}
