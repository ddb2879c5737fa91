/*
 * Gives Koin a MainViewModel, resolving six constructor dependencies from the scope, more than any
 * other definition here.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.presentation.ui.main.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainViewModelDefinition : (Scope, DefinitionParameters) -> MainViewModel {
    /**
     * Each get() is typed by the parameter in its position, so the six calls can resolve different
     * definitions.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainViewModel
            = MainViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
