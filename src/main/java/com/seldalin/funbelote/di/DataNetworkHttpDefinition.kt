/*
 * Koin definition function that builds the HTTP-backed DataNetwork and ignores the passed
 * DefinitionParameters.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.data.remote.DataNetworkHttp
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DataNetworkHttpDefinition : Function2<Scope, DefinitionParameters, DataNetwork> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DataNetwork {
        // Both arguments are resolved from the scope by their inferred constructor parameter
        // types, with no qualifier.
        return DataNetworkHttp(scope.get(), scope.get())
    }
}
