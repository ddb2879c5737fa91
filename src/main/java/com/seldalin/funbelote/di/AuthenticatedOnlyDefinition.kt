/*
 * Builds an AuthenticatedOnlyViewModel for Koin, resolving its single dependency from the calling
 * scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.presentation.ui.account.AuthenticatedOnlyViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticatedOnlyDefinition : (Scope, DefinitionParameters) -> AuthenticatedOnlyViewModel {
    /**
     * get() fails if Koin has no definition for the required type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthenticatedOnlyViewModel
            = AuthenticatedOnlyViewModel(scope.get())
}
