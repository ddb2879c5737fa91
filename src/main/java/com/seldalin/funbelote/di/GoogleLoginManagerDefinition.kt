/*
 * Gives Koin a GoogleLoginManager, exposed as ExternalAccountLoginManager and built from the
 * scope's Android context.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.service.login.ExternalAccountLoginManager
import com.seldalin.funbelote.service.login.GoogleLoginManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GoogleLoginManagerDefinition : (Scope, DefinitionParameters) -> ExternalAccountLoginManager {
    /**
     * Unlike the Facebook definition, this one calls androidContext(), which fails if Koin started
     * without an Android context.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExternalAccountLoginManager
            = GoogleLoginManager(scope.androidContext())
}
