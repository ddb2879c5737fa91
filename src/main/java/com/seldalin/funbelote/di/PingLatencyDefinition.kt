/*
 * Builds a PingLatency for Koin around one dependency taken from the scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.remote.PingLatency
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PingLatencyDefinition : (Scope, DefinitionParameters) -> PingLatency {
    /**
     * Fails if that dependency has no definition in Koin.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PingLatency
            = PingLatency(scope.get())
}
