/*
 * Builds the replay repository for Koin, wiring in the network client registered as
 * "DataNetworkHttp".
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.data.repository.ReplayRepositoryImpl
import com.seldalin.funbelote.domain.repository.ReplayRepository
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * ReplayRepository implementation injection definition (single)
 */
internal object ReplayRepositoryDefinition {
    /**
     * The qualifier must match the registration name exactly; Koin does not fall back to another
     * network binding.
     */
    val definition: Definition<ReplayRepository> = {
        ReplayRepositoryImpl(get<DataNetwork>(named("DataNetworkHttp")))
    }
}
