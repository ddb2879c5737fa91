/*
 * Builds a SplashScreenViewModel, injecting the login use case that Koin looks up in the given
 * scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.LoginUseCase
import com.seldalin.funbelote.presentation.ui.splash.SplashScreenViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SplashScreenViewModelDefinition : (Scope, DefinitionParameters) -> SplashScreenViewModel {

    /**
     * Each call creates a separate view model, and resolution fails if no LoginUseCase is defined.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SplashScreenViewModel {
        return SplashScreenViewModel(
            scope.get<LoginUseCase>()
        )
    }
}
