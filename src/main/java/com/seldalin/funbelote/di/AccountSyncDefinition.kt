/*
 * Gives Koin an AccountSyncViewModel whose two constructor arguments both come from the same
 * scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.presentation.ui.login.AccountSyncViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AccountSyncDefinition : (Scope, DefinitionParameters) -> AccountSyncViewModel {
    /**
     * Each get() resolves a dependency by the type of the parameter it fills.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountSyncViewModel
            = AccountSyncViewModel(scope.get(), scope.get())
}
