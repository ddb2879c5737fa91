/*
 * Wires the app's dependency graph for Koin as a single module that registers screen ViewModels,
 * use cases, repositories and the lower data, network, billing and login services. Each
 * registration hands over a definition declared outside this file, and that definition runs inside
 * the Koin scope when an instance is first needed, so anything it resolves comes from this same
 * container. Lookups are resolved lazily, so the order of lines here does not set the order in
 * which objects are built. Types bound more than once are told apart by named qualifiers, and
 * callers must repeat those exactly.
 */
package com.seldalin.funbelote.di

import com.android.billingclient.api.SkuDetails
import com.seldalin.funbelote.data.AESCrypt
import com.seldalin.funbelote.data.local.LocalService
import com.seldalin.funbelote.data.local.SharedPref
import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.data.remote.PingLatency
import com.seldalin.funbelote.data.remote.event.EventManager
import com.seldalin.funbelote.data.remote.image.ImageCloudSaver
import com.seldalin.funbelote.data.remote.websocket.WebSocketService
import com.seldalin.funbelote.domain.repository.AccountRepository
import com.seldalin.funbelote.domain.repository.AchievementRepository
import com.seldalin.funbelote.domain.repository.ChallengeRepository
import com.seldalin.funbelote.domain.repository.EventRepository
import com.seldalin.funbelote.domain.repository.EventTrackingRepository
import com.seldalin.funbelote.domain.repository.FriendsRepository
import com.seldalin.funbelote.domain.repository.GameRepository
import com.seldalin.funbelote.domain.repository.LadderRepository
import com.seldalin.funbelote.domain.repository.LoginRepository
import com.seldalin.funbelote.domain.repository.NotificationRepository
import com.seldalin.funbelote.domain.repository.PlayerRepository
import com.seldalin.funbelote.domain.repository.QuestRepository
import com.seldalin.funbelote.domain.repository.ReplayRepository
import com.seldalin.funbelote.domain.repository.ShopRepository
import com.seldalin.funbelote.domain.repository.TournamentRepository
import com.seldalin.funbelote.domain.repository.UserPrefRepository
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.CardUseCase
import com.seldalin.funbelote.domain.usecase.ChallengeUseCase
import com.seldalin.funbelote.domain.usecase.EventTrackingUseCase
import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.domain.usecase.FriendsUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.LadderUseCase
import com.seldalin.funbelote.domain.usecase.LoginUseCase
import com.seldalin.funbelote.domain.usecase.NotificationUseCase
import com.seldalin.funbelote.domain.usecase.PlayerUseCase
import com.seldalin.funbelote.domain.usecase.QuestUseCase
import com.seldalin.funbelote.domain.usecase.ReplayUseCase
import com.seldalin.funbelote.domain.usecase.ShopUseCase
import com.seldalin.funbelote.domain.usecase.TournamentUseCase
import com.seldalin.funbelote.domain.usecase.UserPrefUseCase
import com.seldalin.funbelote.service.billing.BillingService
import com.seldalin.funbelote.service.login.ExternalAccountLoginManager
import com.squareup.moshi.Moshi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Nothing here is found until this value is passed to modules(...) when Koin is started. Declaring
 * it only builds the list of bindings; no ViewModel, use case or service is created at that point.
 */
val module = module {

    // Each viewModel entry produces a fresh instance for every ViewModelStoreOwner that asks for
    // it, and that owner keeps the instance across configuration changes. These are not shared the
    // way the single bindings further down are.
    viewModel(definition = MainViewModelDefinition)
    viewModel(definition = ActionOpenerViewModelDef)
    viewModel(definition = SplashScreenViewModelDefinition)
    viewModel(definition = GameRecoveryDefinition)
    viewModel(definition = WelcomeDefinition)
    viewModel(definition = WelcomeBonusDefinition)
    viewModel(definition = WebViewViewModelDefinition)
    viewModel(definition = AdRewardViewModelDefinition)
    viewModel(definition = BadConnectionViewModelDefinition)
    viewModel(definition = HomeViewModelDefinition)
    viewModel(definition = SubMenuViewModelDefinition)
    viewModel(definition = StatementViewModelDefinition)
    viewModel(definition = LuckyWheelViewModelDefinition)
    viewModel(definition = ShopViewModelDefinition)
    viewModel(definition = SettingsViewModelDefinition)
    viewModel(definition = AdminViewModelDefinition)

    viewModel(definition = AchievementPopupViewModelDefinition)

    viewModel(definition = AchievementViewModelDefinition)

    // Unlike most entries, this definition is taken from a definition property of the named object
    // rather than passed directly, so the lambda itself is that property's value.
    viewModel(definition = ProfileViewModelDefinition.definition)

    viewModel(definition = ChallengeStatisticsViewModelDefinition)

    viewModel(definition = FriendsViewModelDefinition)

    viewModel(definition = FriendsSearchViewModelDefinition)

    viewModel(definition = FriendsFacebookViewModelDefinition)

    viewModel(definition = ReferralViewModelDef)

    viewModel(definition = QuestViewModelDefinition)

    viewModel(definition = QuestProgressViewModelDefinition)

    viewModel(definition = AuthenticatedOnlyDefinition)

    viewModel(definition = DisconnectViewModelDefinition)

    viewModel(definition = AvatarUploadViewModelDefinition)

    viewModel(definition = ForgottenPasswordViewModelDefinition)

    viewModel(definition = SignUpConfirmationViewModelDefinition)

    viewModel(definition = ForceDisconnectViewModelDefinition)

    viewModel(definition = AccountSyncDefinition)

    viewModel(definition = AccountViewModelDefinition)

    viewModel(definition = EditEmailViewModelDefinition)

    viewModel(definition = EditPasswordViewModelDefinition)

    viewModel(definition = EditProfileViewModelDefinition)

    viewModel(definition = LoginViewModelDefinition)

    viewModel(definition = SignUpDefinition)

    viewModel(definition = ChallengeViewModelDefinition)
    viewModel(definition = ChallengeBetViewModelDefinition)
    viewModel(definition = ChallengeRandomPlayerViewModelDefinition)
    viewModel(definition = ChallengeHistoryViewModelDefinition)
    viewModel(definition = ChallengeHistoryGameViewModelDefinition)
    viewModel(definition = GameReplaySelectorViewModelDefinition)
    viewModel(definition = LadderViewModelDefinition)
    viewModel(definition = TournamentViewModelDef)
    viewModel(definition = TournamentContinueViewModelDef)
    viewModel(definition = TournamentDetailViewModelDef)
    viewModel(definition = TournamentDealLadderViewModelDef)
    viewModel(definition = TournamentLadderViewModelDef)
    viewModel(definition = TournamentResultViewModelDef)
    viewModel(definition = TournamentHistoryViewModelDef)
    viewModel(definition = MultiPlayerViewModelDefinition)
    viewModel(definition = MatchmakingViewModelDefinition)
    viewModel(definition = TrainingViewModelDef)
    viewModel(definition = GameViewModelDefinition)
    viewModel(definition = GameReplayViewModelDef)
    viewModel(definition = GameDealComparisonViewModelDefinition)

    // The explicit type argument registers each use case under its interface type, so consumers
    // must request PlayerUseCase and the like, not a concrete implementation class. A single is
    // built once on first lookup and the same object is then returned to every caller.
    single<PlayerUseCase>(definition = PlayerUseCaseDefinition)

    single<GameUseCase>(definition = GameUseCaseDefinition)

    single<EventUseCase>(definition = EventUseCaseDefinition)

    single<CardUseCase>(definition = CardUseCaseDefinition)

    single<LoginUseCase>(definition = LoginUseCaseDefinition)

    single<UserPrefUseCase>(definition = UserPrefUseCaseDefinition)

    single<AccountUseCase>(definition = AccountUseCaseDefinition)

    single<FriendsUseCase>(definition = FriendsUseCaseDefinition)

    single<ChallengeUseCase>(definition = ChallengeUseCaseDefinition)

    single<NotificationUseCase>(definition = NotificationUseCaseDefinition)

    single<ShopUseCase>(definition = ShopUseCaseDefinition)

    single<LadderUseCase>(definition = LadderUseCaseDefinition)

    single<TournamentUseCase>(definition = TournamentUseCaseDefinition)

    single<EventTrackingUseCase>(definition = EventTrackingUseCaseDefinition)

    single<AchievementUseCase>(definition = AchievementUseCaseDefinition)

    single<QuestUseCase>(definition = QuestUseCaseDefinition)

    // Repositories are shared singletons in the same way, so any state a repository holds is seen
    // by every use case or ViewModel that resolves it.
    single<PlayerRepository>(definition = PlayerRepositoryDefinition)

    single<EventRepository>(definition = EventRepositoryDefinition)

    single<GameRepository>(definition = GameRepositoryDefinition)

    single<LoginRepository>(definition = LoginRepositoryDefinition)

    single<UserPrefRepository>(definition = UserPrefRepositoryDefinition)

    // This use case sits among the repositories, but the position has no effect because Koin does
    // not resolve bindings in declaration order.
    single<ReplayUseCase>(definition = ReplayUseCaseDefinition)

    // Like the profile ViewModel, this group reads each lambda from a definition property of its
    // object instead of passing the object itself.
    single<AccountRepository>(definition = AccountRepositoryDefinition.definition)

    single<FriendsRepository>(definition = FriendsRepositoryDefinition.definition)

    single<ChallengeRepository>(definition = ChallengeRepositoryDefinition.definition)

    single<NotificationRepository>(definition = NotificationRepositoryDefinition.definition)

    single<ShopRepository>(definition = ShopRepositoryDefinition.definition)

    single<LadderRepository>(definition = LadderRepositoryDefinition.definition)

    single<TournamentRepository>(definition = TournamentRepositoryDefinition.definition)

    single<EventTrackingRepository>(definition = EventTrackingRepositoryDefinition.definition)

    single<ReplayRepository>(definition = ReplayRepositoryDefinition.definition)

    single<AchievementRepository>(definition = AchievementRepositoryDefinition.definition)

    single<QuestRepository>(definition = QuestRepositoryDefinition.definition)

    // androidContext() works only if androidContext(...) was given when Koin was started,
    // otherwise creating this throws. It yields the application context, so singletons holding it
    // do not keep an activity alive.
    single<SharedPref>(definition = SharedPrefDefinition.definition)

    // Two DataNetwork bindings exist, told apart only by qualifier, so a lookup for DataNetwork
    // must pass named("DataNetworkHttp") or named("DataNetworkWebSocket") to pick one. A lookup by
    // type alone does not choose between them.
    single<DataNetwork>(named("DataNetworkHttp"), definition = DataNetworkHttpDefinition)

    single<DataNetwork>(named("DataNetworkWebSocket"), definition = DataNetworkWebSocketDefinition)

    // No qualifier is given, so this binding is found by type alone.
    single<ImageCloudSaver>(definition = ImageCloudSaverDefinition)

    // As with DataNetwork, EventManager has a socket binding and a polling binding, and the
    // qualifier string decides which one a caller receives. A misspelt name fails when the lookup
    // runs, not when the app is compiled.
    single<EventManager>(named("SocketEventManager"), definition = EventManagerWebSocketDefinition)

    single<EventManager>(named("PollingEventManager"), definition = EventManagerPollingDefinition)

    // Because this Moshi instance is qualified, code that resolves Moshi must pass
    // named("MoshiBuilder"). A lookup for Moshi without that qualifier does not reach this
    // binding.
    single<Moshi>(named("MoshiBuilder"), definition = MoshiBuilderDefinition)

    single<PingLatency>(definition = PingLatencyDefinition)

    // One AESCrypt instance is shared by everything that resolves it, so any key or cipher state
    // it holds is shared as well.
    single<AESCrypt>(definition = AESCryptDefinition)

    single<WebSocketService>(definition = WebSocketServiceDefinition)

    // Koin keys bindings by class, which drops the SkuDetails type argument. Any lookup of
    // BillingService therefore lands on this one instance, whatever type argument the caller
    // writes.
    single<BillingService<SkuDetails>>(definition = BillingServiceDefinition)

    // The Facebook and Google login managers share the ExternalAccountLoginManager type, so the
    // qualifier alone selects the provider. Each one is a singleton, so its login state lasts for
    // as long as the Koin container does.
    single<ExternalAccountLoginManager>(named("FacebookLogin"), definition = FacebookLoginManagerDefinition)

    single<ExternalAccountLoginManager>(named("GoogleLogin"), definition = GoogleLoginManagerDefinition)

    // LocalService is bound by type without a qualifier. Adding a second LocalService binding
    // without a qualifier would collide with this one instead of adding an alternative.
    single<LocalService>(definition = LocalServiceDefinition)

}
