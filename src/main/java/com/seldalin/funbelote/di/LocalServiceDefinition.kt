/*
 * Gives Koin the LocalService interface, backed by a new ObjectBoxLocalService that takes no
 * dependencies.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.local.LocalService
import com.seldalin.funbelote.data.local.ObjectBoxLocalService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocalServiceDefinition : (Scope, DefinitionParameters) -> LocalService {
    /**
     * Typing the result as LocalService keeps the ObjectBox implementation out of callers' view.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocalService
            = ObjectBoxLocalService()
}
