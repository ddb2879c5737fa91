/*
 * Builds the PlayerRepository around the HTTP DataNetwork taken from the Koin scope. Only the
 * instance registered under the HTTP qualifier is used.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.data.repository.PlayerRepositoryImpl
import com.seldalin.funbelote.domain.repository.PlayerRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object PlayerRepositoryDefinition : (Scope, DefinitionParameters) -> PlayerRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlayerRepository {
        // A DataNetwork registered without this exact name would not match here.
        val network = scope.get<DataNetwork>(named("DataNetworkHttp"))

        return PlayerRepositoryImpl(network)
    }
}
