/*
 * Builds the achievement repository for Koin from the network client registered under the
 * "DataNetworkHttp" qualifier and the shared preferences wrapper.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.local.SharedPref
import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.data.repository.AchievementRepositoryImpl
import com.seldalin.funbelote.domain.repository.AchievementRepository
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * AchievementRepository implementation injection definition (single)
 */
internal object AchievementRepositoryDefinition {
    /**
     * The qualifier string must match the name used where the network client is registered, or
     * resolution fails.
     */
    val definition: Definition<AchievementRepository> = {
        AchievementRepositoryImpl(get<DataNetwork>(named("DataNetworkHttp")), get<SharedPref>())
    }
}
