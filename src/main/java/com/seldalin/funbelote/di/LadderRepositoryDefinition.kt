/*
 * Builds the ladder repository for Koin, resolving its single dependency, the network client bound
 * as "DataNetworkHttp", from the container.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.data.repository.LadderRepositoryImpl
import com.seldalin.funbelote.domain.repository.LadderRepository
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * LadderRepository implementation injection definition (single)
 */
internal object LadderRepositoryDefinition {
    /**
     * Resolution happens each time Koin invokes this lambda, not when this object is loaded.
     */
    val definition: Definition<LadderRepository> = {
        LadderRepositoryImpl(get<DataNetwork>(named("DataNetworkHttp")))
    }
}
