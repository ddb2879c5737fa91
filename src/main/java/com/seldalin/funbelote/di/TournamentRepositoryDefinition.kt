/*
 * Builds the tournament repository for Koin from the network client bound under the
 * "DataNetworkHttp" qualifier and the shared preferences wrapper.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.local.SharedPref
import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.data.repository.TournamentRepositoryImpl
import com.seldalin.funbelote.domain.repository.TournamentRepository
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * TournamentRepository implementation injection definition (single)
 */
internal object TournamentRepositoryDefinition {
    /**
     * Both dependencies are looked up only when Koin runs this lambda.
     */
    val definition: Definition<TournamentRepository> = {
        TournamentRepositoryImpl(get<DataNetwork>(named("DataNetworkHttp")), get<SharedPref>())
    }
}
