/*
 * Builds the shop repository for Koin from the HTTP network client, a billing service typed on
 * SkuDetails, the Moshi instance registered as "MoshiBuilder" and the local service.
 */
package com.seldalin.funbelote.di

import com.android.billingclient.api.SkuDetails
import com.seldalin.funbelote.data.local.LocalService
import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.data.repository.ShopRepositoryImpl
import com.seldalin.funbelote.domain.repository.ShopRepository
import com.seldalin.funbelote.service.billing.BillingService
import com.squareup.moshi.Moshi
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * ShopRepository implementation injection definition (single)
 */
internal object ShopRepositoryDefinition {
    /**
     * Koin keys bindings by class with generic arguments erased, so the SkuDetails type argument
     * does not set this BillingService lookup apart from other BillingService bindings.
     */
    val definition: Definition<ShopRepository> = {
        ShopRepositoryImpl(get<DataNetwork>(named("DataNetworkHttp")), get<BillingService<SkuDetails>>(), get<Moshi>(named("MoshiBuilder")), get<LocalService>())
    }
}
