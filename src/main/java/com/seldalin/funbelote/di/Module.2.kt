package com.seldalin.funbelote.di

import com.android.billingclient.api.SkuDetails
import com.seldalin.funbelote.data.local.LocalService
import com.seldalin.funbelote.service.billing.BillingService
import com.seldalin.funbelote.service.login.ExternalAccountLoginManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

/**
 * Loaded into Koin at startup; every definition below resolves its dependencies from this same
 * graph.
 */
val module = module {
    single<LocalService>(definition = LocalServiceDefinition)
    // Both login managers share one type, so each needs its qualifier, and consumers must ask by
    // qualifier to get either one.
    single<ExternalAccountLoginManager>(qualifier = StringQualifier("Google"), definition = GoogleLoginManagerDefinition)
    single<ExternalAccountLoginManager>(qualifier = StringQualifier("Facebook"), definition = FacebookLoginManagerDefinition)

    // Bound to the interface type, so consumers never see BillingServiceImpl.
    single<BillingService<SkuDetails>>(definition = BillingServiceDefinition)
    single(definition = WebSocketServiceDefinition)
    single(definition = AESCryptDefinition)
    single(definition = PingLatencyDefinition)

    // View models are created per owner, unlike the singles above, which last for the whole Koin
    // application.
    viewModel(definition = LoginViewModelDefinition)
    viewModel(definition = MainViewModelDefinition)
    viewModel(definition = SignUpDefinition)
    viewModel(definition = AccountSyncDefinition)
    viewModel(definition = WelcomeDefinition)
    viewModel(definition = WelcomeBonusDefinition)
    viewModel(definition = AuthenticatedOnlyDefinition)
    viewModel(definition = GameRecoveryDefinition)


}
