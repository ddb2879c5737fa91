/*
 * Koin definition function that builds the polling EventManager from the MoshiBuilder-qualified
 * Moshi instance and one other dependency resolved by type.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.remote.event.EventManager
import com.seldalin.funbelote.data.remote.event.EventManagerPolling
import com.squareup.moshi.Moshi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object EventManagerPollingDefinition : Function2<Scope, DefinitionParameters, EventManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventManager {
        // The lookup must match both the Moshi type and the MoshiBuilder qualifier; the second
        // argument is resolved unqualified.
        return EventManagerPolling(scope.get<Moshi>(named("MoshiBuilder")), scope.get())
    }
}
