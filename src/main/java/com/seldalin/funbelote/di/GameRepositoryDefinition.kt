/*
 * Builds the GameRepository from an HTTP DataNetwork, a WebSocket DataNetwork and shared
 * preferences. The two networks are separate DataNetwork definitions picked out by their qualifier
 * names.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.local.SharedPref
import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.data.repository.GameRepositoryImpl
import com.seldalin.funbelote.domain.repository.GameRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GameRepositoryDefinition : (Scope, DefinitionParameters) -> GameRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GameRepository {
        // Both lookups ask for the same type, so the qualifier alone decides which transport is
        // returned.
        val networkHttp = scope.get<DataNetwork>(named("DataNetworkHttp"))
        val networkWebSocket = scope.get<DataNetwork>(named("DataNetworkWebSocket"))
        val pref = scope.get<SharedPref>()

        // The HTTP network must come before the WebSocket one because swapping them would still
        // compile.
        return GameRepositoryImpl(networkHttp, networkWebSocket, pref)
    }
}
