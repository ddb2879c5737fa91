/*
 * Gives Koin an AESCrypt built from the scope's Android context.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.AESCrypt
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AESCryptDefinition : (Scope, DefinitionParameters) -> AESCrypt {
    /**
     * androidContext() fails unless Koin was started with an Android context.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AESCrypt
            = AESCrypt(scope.androidContext())
}
