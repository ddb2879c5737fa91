/*
 * Koin definition function that builds the WebSocket EventManager from two dependencies resolved
 * by type and one resolved under a qualifier.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.remote.event.EventManager
import com.seldalin.funbelote.data.remote.event.EventManagerWebSocket
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object EventManagerWebSocketDefinition : Function2<Scope, DefinitionParameters, EventManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventManager {
        // Argument order follows the constructor: the two unqualified lookups come first, and the
        // MoshiBuilder-qualified lookup comes last.
        return EventManagerWebSocket(scope.get(), scope.get(), scope.get(named("MoshiBuilder")))
    }
}
