package com.seldalin.funbelote.di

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
import com.seldalin.funbelote.presentation.ui.account.AccountViewModel
import com.seldalin.funbelote.presentation.ui.account.AuthenticatedOnlyViewModel
import com.seldalin.funbelote.presentation.ui.account.disconnect.DisconnectViewModel
import com.seldalin.funbelote.presentation.ui.account.edit.EditEmailViewModel
import com.seldalin.funbelote.presentation.ui.account.edit.EditPasswordViewModel
import com.seldalin.funbelote.presentation.ui.account.edit.EditProfileViewModel
import com.seldalin.funbelote.presentation.ui.account.upload.AvatarUploadViewModel
import com.seldalin.funbelote.presentation.ui.achievement.AchievementPopupViewModel
import com.seldalin.funbelote.presentation.ui.achievement.AchievementViewModel
import com.seldalin.funbelote.presentation.ui.ad.AdRewardViewModel
import com.seldalin.funbelote.presentation.ui.admin.AdminViewModel
import com.seldalin.funbelote.presentation.ui.badconnection.BadConnectionViewModel
import com.seldalin.funbelote.presentation.ui.challenge.ChallengeViewModel
import com.seldalin.funbelote.presentation.ui.challenge.bet.ChallengeBetViewModel
import com.seldalin.funbelote.presentation.ui.challenge.bet.ChallengeRandomPlayerViewModel
import com.seldalin.funbelote.presentation.ui.challenge.history.ChallengeHistoryViewModel
import com.seldalin.funbelote.presentation.ui.challenge.history.game.ChallengeHistoryGameViewModel
import com.seldalin.funbelote.presentation.ui.challenge.history.game.GameReplaySelectorViewModel
import com.seldalin.funbelote.presentation.ui.friends.FriendsSearchViewModel
import com.seldalin.funbelote.presentation.ui.friends.FriendsViewModel
import com.seldalin.funbelote.presentation.ui.friends.facebook.FriendsFacebookViewModel
import com.seldalin.funbelote.presentation.ui.friends.referral.ReferralViewModel
import com.seldalin.funbelote.presentation.ui.game.GameReplayViewModel
import com.seldalin.funbelote.presentation.ui.game.GameViewModel
import com.seldalin.funbelote.presentation.ui.game.popup.end.comparison.GameDealComparisonViewModel
import com.seldalin.funbelote.presentation.ui.gift.LuckyWheelViewModel
import com.seldalin.funbelote.presentation.ui.home.GameRecoveryViewModel
import com.seldalin.funbelote.presentation.ui.home.HomeViewModel
import com.seldalin.funbelote.presentation.ui.home.WebViewViewModel
import com.seldalin.funbelote.presentation.ui.ladder.LadderViewModel
import com.seldalin.funbelote.presentation.ui.level.multiplayer.MultiPlayerViewModel
import com.seldalin.funbelote.presentation.ui.level.training.TrainingViewModel
import com.seldalin.funbelote.presentation.ui.login.AccountSyncViewModel
import com.seldalin.funbelote.presentation.ui.login.LoginViewModel
import com.seldalin.funbelote.presentation.ui.login.forgotten.ForgottenPasswordViewModel
import com.seldalin.funbelote.presentation.ui.login.signup.SignUpConfirmationViewModel
import com.seldalin.funbelote.presentation.ui.login.signup.SignUpViewModel
import com.seldalin.funbelote.presentation.ui.login.welcome.WelcomeBonusViewModel
import com.seldalin.funbelote.presentation.ui.login.welcome.WelcomeViewModel
import com.seldalin.funbelote.presentation.ui.main.ActionOpenerViewModel
import com.seldalin.funbelote.presentation.ui.main.ForceDisconnectViewModel
import com.seldalin.funbelote.presentation.ui.main.MainViewModel
import com.seldalin.funbelote.presentation.ui.matchmaking.MatchmakingViewModel
import com.seldalin.funbelote.presentation.ui.profile.ChallengeStatisticsViewModel
import com.seldalin.funbelote.presentation.ui.profile.ProfileViewModel
import com.seldalin.funbelote.presentation.ui.quest.QuestProgressViewModel
import com.seldalin.funbelote.presentation.ui.quest.QuestViewModel
import com.seldalin.funbelote.presentation.ui.settings.SettingsViewModel
import com.seldalin.funbelote.presentation.ui.shop.ShopViewModel
import com.seldalin.funbelote.presentation.ui.splash.SplashScreenViewModel
import com.seldalin.funbelote.presentation.ui.statement.StatementViewModel
import com.seldalin.funbelote.presentation.ui.submenu.SubMenuViewModel
import com.seldalin.funbelote.presentation.ui.tournament.TournamentContinueViewModel
import com.seldalin.funbelote.presentation.ui.tournament.TournamentViewModel
import com.seldalin.funbelote.presentation.ui.tournament.deal.TournamentDealLadderViewModel
import com.seldalin.funbelote.presentation.ui.tournament.detail.TournamentDetailViewModel
import com.seldalin.funbelote.presentation.ui.tournament.history.TournamentHistoryViewModel
import com.seldalin.funbelote.presentation.ui.tournament.ladder.TournamentLadderViewModel
import com.seldalin.funbelote.presentation.ui.tournament.ladder.TournamentResultViewModel
import com.seldalin.funbelote.service.billing.BillingService
import com.seldalin.funbelote.service.login.ExternalAccountLoginManager
import com.squareup.moshi.Moshi
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each get() is resolved by the parameter type of the constructor when that instance is first
 * built, so the order of declarations here does not matter. A missing binding or a cycle only
 * shows up at runtime, on first use.
 */
val module = module {


    // Each viewModel entry gives one instance per ViewModelStoreOwner, and that instance is kept
    // across configuration changes. Two screens with different owners get separate instances,
    // unlike the single entries below.
    viewModel { LoginViewModel(get(), get()) }

    viewModel { HomeViewModel(get()) }

    viewModel { SplashScreenViewModel(get()) }

    viewModel { TrainingViewModel(get()) }

    viewModel { GameViewModel(get()) }

    viewModel { MultiPlayerViewModel(get()) }

    viewModel { AccountViewModel(get()) }

    viewModel { EditProfileViewModel(get()) }

    viewModel { ProfileViewModel(get()) }

    viewModel { MainViewModel(get(), get()) }

    viewModel { WelcomeViewModel(get(), get()) }

    viewModel { WelcomeBonusViewModel(get()) }

    viewModel { AuthenticatedOnlyViewModel(get()) }

    viewModel { SignUpViewModel(get(),get()) }

    viewModel { AccountSyncViewModel(get()) }

    viewModel { GameRecoveryViewModel(get()) }

    viewModel { DisconnectViewModel(get()) }

    viewModel { SettingsViewModel(get()) }

    viewModel { EditEmailViewModel(get()) }

    viewModel { EditPasswordViewModel(get()) }

    viewModel { FriendsSearchViewModel(get()) }

    viewModel { FriendsViewModel(get()) }

    viewModel { ForceDisconnectViewModel(get(),get()) }

    viewModel { LuckyWheelViewModel(get()) }

    viewModel { ChallengeBetViewModel(get()) }

    viewModel { ChallengeViewModel(get(),get(),get()) }

    viewModel { ChallengeHistoryViewModel(get()) }

    viewModel { ChallengeHistoryGameViewModel(get(),get()) }

    viewModel { ChallengeRandomPlayerViewModel(get()) }

    viewModel { GameReplaySelectorViewModel(get(),get(),get()) }

    viewModel { StatementViewModel(get()) }

    viewModel { ShopViewModel(get()) }

    viewModel { FriendsFacebookViewModel(get()) }

    viewModel { AdminViewModel(get()) }

    viewModel { SignUpConfirmationViewModel(get()) }

    viewModel { ForgottenPasswordViewModel(get()) }

    viewModel { ChallengeStatisticsViewModel(get()) }

    viewModel { LadderViewModel(get()) }

    viewModel { GameDealComparisonViewModel(get()) }

    viewModel { TournamentViewModel(get()) }

    viewModel { TournamentContinueViewModel(get()) }

    viewModel { TournamentDetailViewModel(get()) }

    viewModel { TournamentHistoryViewModel(get()) }

    viewModel { TournamentLadderViewModel(get()) }

    viewModel { TournamentResultViewModel(get(),get()) }

    viewModel { TournamentDealLadderViewModel(get()) }

    viewModel { GameReplayViewModel(get()) }

    viewModel { ReferralViewModel(get()) }

    viewModel { ActionOpenerViewModel(get()) }

    viewModel { AdRewardViewModel(get()) }

    viewModel { MatchmakingViewModel(get()) }

    viewModel { SubMenuViewModel(get()) }

    viewModel { AchievementViewModel(get()) }

    viewModel { WebViewViewModel(get()) }

    viewModel { AchievementPopupViewModel(get()) }

    viewModel { AvatarUploadViewModel(get()) }

    viewModel { BadConnectionViewModel(get()) }

    viewModel { QuestViewModel(get()) }

    viewModel { QuestProgressViewModel(get(),get()) }

    // Single entries are built lazily on first request and then shared by every consumer for the
    // life of the Koin container. Any state they hold is therefore seen by every screen at once.
    single<PlayerUseCase> { PlayerUseCase(get(), get(), get()) }

    single<GameUseCase> { GameUseCase(get(), get(), get()) }

    single<EventUseCase> { EventUseCase(get(), get(), get(), get()) }

    single<CardUseCase> { CardUseCase(get()) }

    single<LoginUseCase> { LoginUseCase(get(), get(), get()) }

    single<UserPrefUseCase> { UserPrefUseCase(get(), get()) }

    single<AccountUseCase> { AccountUseCase(get(), get()) }

    single<FriendsUseCase> { FriendsUseCase(get(), get()) }

    single<ChallengeUseCase> { ChallengeUseCase(get(), get(), get()) }

    single<NotificationUseCase> { NotificationUseCase(get(), get(), get(), get()) }

    single<ShopUseCase> { ShopUseCase(get()) }

    single<LadderUseCase> { LadderUseCase(get()) }

    single<TournamentUseCase> { TournamentUseCase(get(),get()) }

    single<EventTrackingUseCase> { EventTrackingUseCase(get()) }

    single<AchievementUseCase> { AchievementUseCase(get(), get(), get()) }

    single<QuestUseCase> { QuestUseCase(get()) }

    // single<PlayerRepository> registers only the interface type. Asking for PlayerRepositoryImpl
    // directly does not resolve, and the same holds for every Impl binding below.
    single<PlayerRepository> { PlayerRepositoryImpl(get(), get()) }

    single<EventRepository> { EventRepositoryImpl(get(),get()) }

    // All eight arguments are resolved by type. Any two parameters of the same type receive the
    // same singleton, and a qualified type among them would need an explicit named() here.
    single<GameRepository> { GameRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get()) }

    single<LoginRepository> { LoginRepositoryImpl(get(), get(), get()) }

    single<UserPrefRepository> { UserPrefRepositoryImpl(get(), get()) }

    // This use case sits among the repositories but is still an ordinary singleton. Its position
    // has no effect on resolution.
    single<ReplayUseCase> { ReplayUseCase(get(), get(), get()) }

    single<AccountRepository> { AccountRepositoryImpl(get(), get(), get()) }

    single<FriendsRepository> { FriendsRepositoryImpl(get()) }

    single<ChallengeRepository> { ChallengeRepositoryImpl(get()) }

    single<NotificationRepository> { NotificationRepositoryImpl(get()) }

    single<ShopRepository> { ShopRepositoryImpl(get()) }

    single<LadderRepository> { LadderRepositoryImpl(get()) }

    single<TournamentRepository> { TournamentRepositoryImpl(get(),get()) }

    single<EventTrackingRepository> { EventTrackingRepositoryImpl(get()) }

    single<ReplayRepository> { ReplayRepositoryImpl(get(),get()) }

    single<AchievementRepository> { AchievementRepositoryImpl(get(),get(), get()) }

    single<QuestRepository> { QuestRepositoryImpl(get(),get(),get()) }

    // androidApplication() works only if androidContext(...) was given when Koin was started,
    // otherwise creating this throws. It yields the application context, so singletons holding it
    // do not keep an activity alive.
    single<SharedPref> { SharedPref(androidApplication()) }

    // Both DataNetwork bindings are qualified, so a consumer must ask for
    // get(named("DataNetworkHttp")) or get(named("DataNetworkWebSocket")). A bare get() for
    // DataNetwork matches neither and fails when the dependent is created, not at startup.
    single<DataNetwork>(named("DataNetworkHttp")) { HttpService(get(), get(),get()) }

    single<DataNetwork>(named("DataNetworkWebSocket")) { DataNetworkWebSocketRepositoryImpl(get(), get(),get()) }

    // The empty parentheses add no qualifier, so this binding is found by type alone.
    single<ImageCloudSaver>() { ImageCloudSaverRepositoryImpl(androidApplication()) }

    // Both EventManager bindings are qualified, so a bare get() for EventManager resolves to
    // nothing. Consumers must name "SocketEventManager" or "PollingEventManager".
    single<EventManager>(named("SocketEventManager")) { SocketEventManager(get()) }

    single<EventManager>(named("PollingEventManager")) { PollingEventManager(get(),get()) }

    // Moshi is bound only under the name "MoshiBuilder", so get<Moshi>() without that qualifier
    // does not find it. Every consumer that names it shares this one instance.
    single<Moshi>(named("MoshiBuilder")) { Moshi.Builder().build() }

    single<PingLatency> { PingLatencyImpl() }

    single<AESCrypt> { AESCrypt() }

    single<WebSocketService> { WebSocketServiceImpl(get()) }

    // BillingService is bound under its own class, with no interface in between. Consumers request
    // it by that concrete type.
    single<BillingService> { BillingService(get() ,get()) }

    // The two ExternalAccountLoginManager bindings share a type and differ only by name. Consumers
    // must request "FacebookLogin" or "GoogleLogin" explicitly.
    single<ExternalAccountLoginManager> (named("FacebookLogin")) {  FacebookLoginManager(get()) }

    single<ExternalAccountLoginManager> (named("GoogleLogin")) {  GoogleLoginManager(get(),get()) }

    single<LocalService> { LocalService(androidApplication()) }

}
