/*
 * Gives Koin a WebSocketService built with no arguments and no scope lookups.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.remote.websocket.WebSocketService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WebSocketServiceDefinition : (Scope, DefinitionParameters) -> WebSocketService {
    /**
     * Whether one instance is shared depends on how the module registers this definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WebSocketService
            = WebSocketService()
}
