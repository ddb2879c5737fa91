/*
 * Builds the account repository for Koin from the network client bound as "DataNetworkHttp", the
 * image cloud saver and the shared preferences wrapper, all looked up in the container.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.local.SharedPref
import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.data.remote.image.ImageCloudSaver
import com.seldalin.funbelote.data.repository.AccountRepositoryImpl
import com.seldalin.funbelote.domain.repository.AccountRepository
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * AccountRepository implementation injection definition (single)
 */
internal object AccountRepositoryDefinition {
    /**
     * The lookups run only when Koin invokes this lambda, so a missing binding fails at that point
     * and not when the object is loaded.
     */
    val definition: Definition<AccountRepository> = { AccountRepositoryImpl(get<DataNetwork>(named("DataNetworkHttp")), get<ImageCloudSaver>(), get<SharedPref>()) }
}
