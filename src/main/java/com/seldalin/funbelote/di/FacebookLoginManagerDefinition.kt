/*
 * Gives Koin an ExternalAccountLoginManager implemented by FacebookLoginManager, which needs
 * nothing from the scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.service.login.ExternalAccountLoginManager
import com.seldalin.funbelote.service.login.FacebookLoginManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Typed as the interface, so it shares its result type with GoogleLoginManagerDefinition.
 */
internal object FacebookLoginManagerDefinition : (Scope, DefinitionParameters) -> ExternalAccountLoginManager {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExternalAccountLoginManager
            = FacebookLoginManager()
}
