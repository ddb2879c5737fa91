/*
 * Gives Koin the BillingService for SkuDetails, backed by BillingServiceImpl and the scope's
 * Android context.
 */
package com.seldalin.funbelote.di

import com.android.billingclient.api.SkuDetails
import com.seldalin.funbelote.service.billing.BillingService
import com.seldalin.funbelote.service.billing.BillingServiceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The result type is the interface, so BillingServiceImpl stays hidden behind
 * BillingService<SkuDetails>.
 */
internal object BillingServiceDefinition : (Scope, DefinitionParameters) -> BillingService<SkuDetails> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BillingService<SkuDetails>
            = BillingServiceImpl(scope.androidContext())
}
