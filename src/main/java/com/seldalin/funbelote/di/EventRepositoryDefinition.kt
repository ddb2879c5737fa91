/*
 * Assembles the EventRepository from two EventManager instances, the shared preferences and a ping
 * latency source, all taken from the Koin scope. The two managers share one type and are told
 * apart only by their qualifier names.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.local.SharedPref
import com.seldalin.funbelote.data.remote.PingLatency
import com.seldalin.funbelote.data.remote.event.EventManager
import com.seldalin.funbelote.data.repository.EventRepositoryImpl
import com.seldalin.funbelote.domain.repository.EventRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object EventRepositoryDefinition : (Scope, DefinitionParameters) -> EventRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventRepository {
        // The qualifier strings must match the names used when the managers were registered. An
        // unmatched name makes Koin fail the lookup.
        val socketEventManager = scope.get<EventManager>(named("SocketEventManager"))
        val pollingEventManager = scope.get<EventManager>(named("PollingEventManager"))
        val pref = scope.get<SharedPref>()
        val latency = scope.get<PingLatency>()

        // The socket manager comes before the polling manager because both have the same type and
        // their position is what sets each role.
        return EventRepositoryImpl(socketEventManager, pollingEventManager, pref, latency)
    }
}
