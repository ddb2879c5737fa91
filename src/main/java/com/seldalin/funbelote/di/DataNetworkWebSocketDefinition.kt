/*
 * Koin definition function that builds the WebSocket-backed DataNetwork and ignores any
 * DefinitionParameters.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.data.remote.DataNetworkWebSocket
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object DataNetworkWebSocketDefinition : Function2<Scope, DefinitionParameters, DataNetwork> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DataNetwork {
        // The first argument is resolved by type alone; the second comes from the definition
        // registered under the MoshiBuilder qualifier, and Koin fails if none exists.
        return DataNetworkWebSocket(scope.get(), scope.get(named("MoshiBuilder")))
    }
}
