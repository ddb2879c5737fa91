/*
 * Builds the challenge repository for Koin, whose only dependency is the network client bound
 * under the "DataNetworkHttp" qualifier.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.data.repository.ChallengeRepositoryImpl
import com.seldalin.funbelote.domain.repository.ChallengeRepository
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * ChallengeRepository implementation injection definition (single)
 */
internal object ChallengeRepositoryDefinition {
    /**
     * The lambda runs with a Koin scope as receiver, so get resolves from that container when the
     * instance is created.
     */
    val definition: Definition<ChallengeRepository> = {
        ChallengeRepositoryImpl(get<DataNetwork>(named("DataNetworkHttp")))
    }
}
