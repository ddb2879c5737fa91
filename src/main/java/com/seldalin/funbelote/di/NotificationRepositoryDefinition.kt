/*
 * Builds the notification repository for Koin from the network client registered under the
 * "DataNetworkHttp" qualifier.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.data.repository.NotificationRepositoryImpl
import com.seldalin.funbelote.domain.repository.NotificationRepository
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * NotificationRepository implementation injection definition (single)
 */
internal object NotificationRepositoryDefinition {
    /**
     * A missing or differently named network binding makes Koin throw when this lambda runs.
     */
    val definition: Definition<NotificationRepository> = {
        NotificationRepositoryImpl(get<DataNetwork>(named("DataNetworkHttp")))
    }
}
