package com.seldalin.funbelote.presentation.ui.home

import com.seldalin.funbelote.presentation.ui.savedLoginAccount
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import com.seldalin.funbelote.AppTestRunner
import com.seldalin.funbelote.R
import com.seldalin.funbelote.data.remote.PingLatency
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.dialogs
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.LatencyStatus
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.usecase.UserPrefUseCase
import com.seldalin.funbelote.launchMainActivity
import com.seldalin.funbelote.receive
import com.seldalin.funbelote.presentation.AdManager
import com.seldalin.funbelote.presentation.AdManagerListener
import com.seldalin.funbelote.presentation.FBFirebaseMessagingService
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.ui.ad.AdRewardFragment
import com.seldalin.funbelote.presentation.ui.badconnection.BadConnectionFragment
import com.seldalin.funbelote.presentation.ui.click
import com.seldalin.funbelote.presentation.ui.friends.referral.ReferralBonusFragment
import com.seldalin.funbelote.presentation.ui.game.field
import com.seldalin.funbelote.presentation.ui.clickText
import com.seldalin.funbelote.presentation.ui.home.notification.NotificationHappyHourFragment
import com.seldalin.funbelote.presentation.ui.home.notification.NotificationPopupFragment
import com.seldalin.funbelote.presentation.ui.home.notification.NotificationRewardFragment
import com.seldalin.funbelote.presentation.ui.home.notification.NotificationTournamentPopupFragment
import com.seldalin.funbelote.presentation.ui.homemenu.HomeMenuPayableAdView
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.MainActivity
import com.seldalin.funbelote.presentation.ui.main.TryReconnectFragment
import com.seldalin.funbelote.presentation.ui.seen
import com.seldalin.funbelote.presentation.ui.shown
import com.seldalin.funbelote.presentation.ui.withText
import com.seldalin.funbelote.StandInServerRule
import com.seldalin.funbelote.settle
import com.seldalin.funbelote.thousandSeparator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Shadows.shadowOf
import stubs.server.Account
import stubs.server.HomeRoutes
import stubs.server.StandInServer

/**
 * The jobs of the home hub, each from the app's start with a saved login against the stand-in
 * server: tiles and menus, actions, sub-menu, notifications and statement, web view, game
 * recovery, gifts and ads, connection popups, push notifications.
 */
@RunWith(AppTestRunner::class)
class HomeTest {
    /**
     * Prints each test's outcome. On failure it keeps only stack frames whose class name holds
     * HomeTest or Journey, so the log points at the failing step.
     */
    @get:Rule
    val report = object : TestWatcher() {
        override fun succeeded(description: Description) = println("[HomeTest] passed ${description.methodName}")
        override fun failed(e: Throwable, description: Description) = println("[HomeTest] FAILED ${description.methodName}: $e\n${e.stackTrace.filter { "HomeTest" in it.className || "Journey" in it.className }.joinToString("\n")}")
    }

    /**
     * The plain StandInServerRule, without the table tests' fast bots and fixed seed.
     */
    @get:Rule
    val server = StandInServerRule()

    /** A registered player (level 1, 1000 coins) whose login the app saved: the app starts on home. */
    private fun startAtHome(intent: Intent = Intent(Intent.ACTION_MAIN), setUp: (Account) -> Unit = {}): Pair<MainActivity, Account> {
        // setUp runs on the new account before the launch, so notifications, games or wheel
        // bonuses it adds are already waiting when home first loads.
        val account = savedLoginAccount(setUp)
        val activity = launchMainActivity(intent)
        // home, or what opens on it at once (a popup notification, a push notification's screen)
        assertTrue(settle { activity.destination() !in listOf(null, "splashScreenFragment") })
        return activity to account
    }

    /**
     * The expected destination is the assertion's message, so a failure names the screen that was
     * not reached.
     */
    private fun MainActivity.back(to: String = "homeFragment") {
        onBackPressedDispatcher.onBackPressed()
        assertTrue(to, settle { destination() == to })
    }

    private fun MainActivity.opens(screen: String) = assertTrue(screen, settle { destination() == screen })

    /**
     * reified T lets the is check run on each dialog, and T's simple name labels the failure.
     */
    private inline fun <reified T> MainActivity.showsDialog() = assertTrue(T::class.java.simpleName, settle { dialogs().any { it is T } })

    @Test
    fun homeShowsTheServersTilesAndItsMenusLeadToTheirScreens() {
        // One notification is created before launch, which the unread counter must show as 1.
        val (activity, _) = startAtHome { HomeRoutes.notify(StandInServer.state, it.id, "Bienvenue", "Bonne partie") }
        activity.opens("homeFragment")
        assertTrue(settle { activity.withText("Entraînement").isNotEmpty() && activity.withText("Multijoueur").isNotEmpty() })
        // the tiles have an area on screen, below the header
        assertTrue(settle(10_000) { activity.seen(R.id.home_view) })
        // The balance appears formatted by thousandSeparator, so the text searched is built the
        // same way.
        assertTrue(settle { activity.withText(1000.thousandSeparator()).isNotEmpty() })
        assertTrue(settle { activity.withText("#1").isNotEmpty() })
        assertTrue(settle { (activity.shown(R.id.tv_home_notification_number) as? TextView)?.text == "1" })
        // a group whose tiles are all for Coinche appears when the home's toggle turns to Coinche: what the toggle
        // calls when its motion ends (the motion runs as it is drawn, and nothing is drawn here)
        @Suppress("UNCHECKED_CAST")
        val onToggled = activity.findViewById<View>(R.id.toggle_home_mode).field("onToggled") as (GameMode) -> Unit
        assertTrue(activity.withText("Tournois de coinche").isEmpty())
        onToggled(GameMode.COINCHE)
        assertTrue(settle { activity.withText("Tournois de coinche").isNotEmpty() })
        onToggled(GameMode.BELOTE)
        assertTrue(settle { activity.withText("Tournois de coinche").isEmpty() })

        // Each bottom menu item is followed by a back press, so every item is clicked from home.
        for ((item, screen) in listOf(R.id.menu_nav_friends to "friendsFragment", R.id.menu_nav_ladder to "ladderFragment",
                R.id.menu_nav_shop to "shopFragment", R.id.menu_nav_gift to "subMenuFragment")) {
            activity.click(item)
            activity.opens(screen)
            activity.back()
        }
        // These entries sit in the menu that menu_nav_other opens, so it is opened again before
        // each one.
        for ((entry, screen) in listOf(R.id.tv_home_menu_account to "accountFragment", R.id.tv_home_menu_settings to "settingsFragment",
                R.id.tv_home_menu_help to "webviewFragment", R.id.tv_home_menu_rules to "webviewFragment")) {
            activity.click(R.id.menu_nav_other)
            activity.click(entry)
            activity.opens(screen)
            activity.back()
        }

        // the game mode chosen is kept: the home's toggle shows it
        runBlocking { KoinContextHandler.get().get<UserPrefUseCase>().toggleGameMode(GameMode.COINCHE) }
        activity.click(R.id.menu_nav_ladder)
        activity.opens("ladderFragment")
        activity.back()
        assertTrue(settle { activity.findViewById<MotionLayout>(R.id.ml_view_game_mode_toggle)?.currentState == R.id.game_mode_toggle_coinche })
    }

    @Test
    fun theAdminIconShowsForAnAdminOnly() {
        val (user, account) = startAtHome()
        assertTrue(settle { user.withText("Entraînement").isNotEmpty() })
        assertNull(user.shown(R.id.iv_home_admin))
        // the same account made an admin, at the app's next start
        account.role = "admin"
        // Finishing and launching again reuses the saved login, so the second activity is the same
        // account landing on home.
        user.finish()
        val admin = launchMainActivity()
        assertTrue(settle { admin.destination() == "homeFragment" && admin.shown(R.id.iv_home_admin) != null })
    }

    @Test
    fun tilesAndNotificationsDoWhatTheirActionSays() {
        // Two notifications are set up before launch, one with an open_url action and one with
        // open_campaign. Both are clicked from the statement.
        val (activity, account) = startAtHome {
            HomeRoutes.notify(StandInServer.state, it.id, "Le règlement", "À lire", action = "open_url", params = mapOf("url" to "https://rules.example/belote"))
            HomeRoutes.notify(StandInServer.state, it.id, "Printemps", "Offre", action = "open_campaign", params = mapOf("campaign" to "printemps"))
        }
        // open a screen
        activity.clickText("Entraînement")
        activity.opens("trainingLevelFragment")
        activity.back()
        // open a URL, activate a campaign
        activity.click(R.id.iv_home_notification)
        activity.opens("statementFragment")
        activity.clickText("Le règlement")
        activity.opens("webviewFragment")
        // The shadow WebView reports the URL the app loaded, which must be the one from the
        // notification's params.
        assertEquals("https://rules.example/belote", shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        activity.back("statementFragment")
        activity.clickText("Printemps")
        assertTrue(settle { HomeRoutes.book(StandInServer.state).campaigns[account.id] == listOf("printemps") })
        activity.back()
        // claim the fidelity bonus: its reward popup, the coins credited
        activity.clickText("Cadeaux")
        activity.opens("subMenuFragment")
        activity.clickText("Bonus de fidélité")
        activity.showsDialog<NotificationRewardFragment>()
        assertEquals(1000 + HomeRoutes.FIDELITY_BONUS, account.coins)
        activity.click(R.id.bt_notification_reward)
        // launch a game paid with coins, from the tile filled once with its item disabled, then enabled again
        var tile = activity.shown(R.id.bt_home_payable_ads_coins)!!
        // Walks up from the button through its parents to the HomeMenuPayableAdView tile that
        // holds it.
        while (tile !is HomeMenuPayableAdView) tile = tile.parent as View
        tile.setItemView(tile.homeItem.copy(enable = false))
        // The tile is filled disabled, then enabled again, before the click that must still launch
        // the game.
        tile.setItemView(tile.homeItem.copy(enable = true))
        activity.click(R.id.bt_home_payable_ads_coins)
        activity.opens("gameFragment")
        // The paid game takes 50 coins from the balance that already holds the bonus.
        assertEquals(1000 + HomeRoutes.FIDELITY_BONUS - 50, account.coins)
    }

    @Test
    fun subMenuShowsItsTilesAndRetriesAfterAnError() {
        val (activity, _) = startAtHome()
        HomeRoutes.book(StandInServer.state).subMenuErrors = 1
        activity.click(R.id.menu_nav_gift)
        activity.opens("subMenuFragment")
        activity.showsDialog<ErrorFragment>()
        activity.click(R.id.bt_error_retry)
        assertTrue(settle { activity.withText("Roue de la chance").isNotEmpty() && activity.withText("Bonus vidéo").isNotEmpty() })
        // After the retry no error dialog may remain.
        assertTrue(activity.dialogs().none { it is ErrorFragment })
    }

    @Test
    fun notificationsPopUpInTheirStyleAndTheStatementPagesAndMarksThemRead() {
        // Twelve plain notifications plus a popup one make more than a page of ten.
        val (activity, account) = startAtHome {
            (1..12).forEach { i -> HomeRoutes.notify(StandInServer.state, it.id, "Message $i", "Texte $i") }
            HomeRoutes.notify(StandInServer.state, it.id, "Annonce", "Nouveau tournoi", displayType = "popup")
        }
        // the unread popup notification shows at home
        activity.showsDialog<NotificationPopupFragment>()
        assertTrue(activity.withText("Annonce").isNotEmpty())
        activity.click(R.id.bt_notification_popup_close)
        // pushed notifications, each in its style
        for ((style, popup) in listOf("gift_reward_coins" to NotificationRewardFragment::class.java,
                "tournament_result" to NotificationTournamentPopupFragment::class.java,
                "happy_hour" to NotificationHappyHourFragment::class.java)) {
            // All three pushes carry the same params with their own style_type, enough for each
            // popup to fill its fields.
            HomeRoutes.notify(StandInServer.state, account.id, style, "", "popup", push = true,
                params = mapOf("style_type" to style, "gain" to "300", "promo" to "20", "coins" to "1000", "productId" to "coins_1000"))
            assertTrue(style, settle { activity.dialogs().any { popup.isInstance(it) } })
            // Every dialog is dismissed and none awaited, so the next style's check cannot match
            // the previous popup.
            activity.dialogs().forEach { it.dismiss() }
            assertTrue(settle { activity.dialogs().isEmpty() })
        }
        // the statement: newest first, ten a page, the next page on scrolling, read once shown
        activity.click(R.id.iv_home_notification)
        activity.opens("statementFragment")
        assertTrue(settle { activity.withText("Message 12").isNotEmpty() })
        val list = activity.findViewById<RecyclerView>(R.id.rv_statement)
        // Position 9 is the first page's last item, so scrolling there should ask for the next
        // page.
        list.scrollToPosition(9)
        // 16 in all: the 12 messages, the popup and the 3 pushed ones
        assertTrue(settle { list.adapter!!.itemCount == 16 })
        val notifications = HomeRoutes.book(StandInServer.state).notifications.getValue(account.id)
        assertTrue(settle { notifications.all { it["read"] == true } })
    }

    @Test
    fun theStatementAsksNoPageBeyondTheLast() {
        // Exactly ten notifications, one full page, so there is no second page to ask for.
        val (activity, _) = startAtHome { (1..10).forEach { i -> HomeRoutes.notify(StandInServer.state, it.id, "Message $i", "Texte $i") } }
        activity.click(R.id.iv_home_notification)
        assertTrue(settle { activity.withText("Message 10").isNotEmpty() })
        val list = activity.findViewById<RecyclerView>(R.id.rv_statement)
        list.scrollToPosition(9)
        // A condition that is never true keeps settling for the whole 3 s, giving any page request
        // time to happen. The result is not asserted.
        settle(3_000) { false }
        assertEquals(10, list.adapter!!.itemCount)
        assertTrue(10 !in HomeRoutes.book(StandInServer.state).notificationPages)
    }

    @Test
    fun helpAndRulesLoadTheirPageInTheWebView() {
        val (activity, _) = startAtHome()
        activity.click(R.id.menu_nav_other)
        activity.click(R.id.tv_home_menu_rules)
        activity.opens("webviewFragment")
        val page = shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        // HelpUrl.RULES carries two URLs, url and enUrl, and either one passes.
        assertTrue(page, page == HelpUrl.RULES.url || page == HelpUrl.RULES.enUrl)
    }

    @Test
    fun anInterruptedGameIsResumedOrGivenUp() {
        val bots = { a: Account -> listOf("N", "E", "W").associateWith { StandInServer.state.createAccount("bot", "Lancelot ") } }
        var first = 0L
        // The game is created in setUp so it is unfinished when home first loads. first keeps the
        // id taken from the returned pair.
        val (activity, account) = startAtHome { first = StandInServer.game.createMultiplayer(it, 1, "belote", 100, 200, bots(it)).first }
        activity.showsDialog<GameRecoveryFragment>()
        activity.click(R.id.bt_game_recovery_no)
        assertTrue(settle { StandInServer.game.unfinishedMultiplayer(account) == null })
        // another game interrupted: at the next start, back to it
        StandInServer.game.createMultiplayer(account, 1, "belote", 100, 200, bots(account))
        activity.finish()
        // A new launch with another unfinished game must offer recovery again, and get opens its
        // table.
        val next = launchMainActivity()
        assertTrue(settle { next.dialogs().any { it is GameRecoveryFragment } })
        next.click(R.id.bt_game_recovery_get)
        next.opens("gameFragment")
        assertTrue(first != 0L)
    }

    @Test
    fun theWheelStopsOnTheServersBonusAndARewardedVideoDoublesIt() {
        val (activity, account) = startAtHome { HomeRoutes.book(StandInServer.state).wheel[it.id] = 400 }
        activity.click(R.id.menu_nav_gift)
        activity.clickText("Roue de la chance")
        activity.opens("luckyWheelFragment")
        // a tap turns the wheel; where it stops, the video is offered
        val wheel = activity.findViewById<android.view.View>(R.id.lucky_wheel_lucky_wheel)
        // once the bonus is loaded (its loader gone): the wheel turns only then
        assertTrue(settle { activity.dialogs().isEmpty() && activity.shown(R.id.lucky_wheel_lucky_wheel) != null && (activity.field("loader") as android.view.View).parent == null })
        val now = SystemClock.uptimeMillis()
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // The up comes 50 ms after the down at the same point, a short tap that turns the wheel.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        activity.showsDialog<AdRewardFragment>()
        assertTrue(settle { activity.withText("x2").isNotEmpty() })
        // the ad service's part: the video loads, is watched to its end
        val listener = AdManager::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(AdManager) as AdManagerListener
        listener.loaded()
        activity.click(R.id.bt_ad_reward_watch)
        listener.adFinished(true)
        activity.showsDialog<NotificationRewardFragment>()
        // The 400 from the wheel times VIDEO_MULTIPLIER, added to the starting 1000.
        assertTrue(settle { account.coins == 1000 + 400 * HomeRoutes.VIDEO_MULTIPLIER })
        activity.dialogs().forEach { it.dismiss() }
        activity.opens("luckyWheelFragment")
        activity.back("subMenuFragment")
        // the video bonus tile
        activity.clickText("Bonus vidéo")
        activity.showsDialog<NotificationRewardFragment>()
        // The video bonus is multiplied too: ADS_BONUS times VIDEO_MULTIPLIER, added to the
        // wheel's total.
        val total = 1000 + 400 * HomeRoutes.VIDEO_MULTIPLIER + HomeRoutes.ADS_BONUS * HomeRoutes.VIDEO_MULTIPLIER
        assertTrue(settle { account.coins == total })
        // the coins shown follow
        assertTrue(settle { activity.withText(total.thousandSeparator()).isNotEmpty() })
    }

    @Test
    fun connectionPopupsTellOfABadOrLostConnection() {
        val (activity, account) = startAtHome()
        assertTrue(settle { activity.shown(R.id.bt_home_payable_play) != null })
        // the device's ping measures a latency above the max: a table needing a good connection warns
        KoinContextHandler.get().get<PingLatency>().subscribeToPingLatency().value = LatencyStatus.BadConnection(2000)
        assertTrue(settle { activity.shown(R.id.iv_home_payable_bad_connection) != null })
        activity.click(R.id.bt_home_payable_play)
        activity.showsDialog<BadConnectionFragment>()
        KoinContextHandler.get().get<PingLatency>().subscribeToPingLatency().value = LatencyStatus.GoodConnection(20)
        // A good status must close the warning popup on its own.
        assertTrue(settle { activity.dialogs().none { it is BadConnectionFragment } })
        // the server lost, then back: the app connects again by itself, and events come again
        StandInServer.down = true
        activity.showsDialog<TryReconnectFragment>()
        StandInServer.down = false
        assertTrue(settle(30_000) { activity.dialogs().none { it is TryReconnectFragment } })
        // A push after the reconnect shows that events reach the app again.
        HomeRoutes.notify(StandInServer.state, account.id, "Retour", "", "popup", push = true)
        activity.showsDialog<NotificationPopupFragment>()
    }

    @Test
    fun theReferralBonusPopupListsItsTiers() {
        val (activity, _) = startAtHome()
        activity.click(R.id.menu_nav_friends)
        activity.click(R.id.iv_friends_gift)
        activity.opens("referralFragment")
        // The referral count is loaded once its text holds a slash.
        assertTrue(settle { (activity.shown(R.id.tv_referral_number) as? TextView)?.text?.contains("/") == true })
        activity.click(R.id.tv_referral_body)
        activity.showsDialog<ReferralBonusFragment>()
        val tiers = activity.dialogs().first { it is ReferralBonusFragment }.requireView().findViewById<RecyclerView>(R.id.rv_referral_bonus)
        assertTrue(settle { tiers.adapter!!.itemCount == 3 })
    }

    @Test
    fun aTappedPushNotificationOpensItsAction() {
        // The push's payload is JSON in the launch intent's data extra, with an open_screen action
        // naming the shop.
        val push = Intent(Intent.ACTION_MAIN).putExtra("data", """{"action":"open_screen","params":{"screen":"shop"}}""")
        val (activity, _) = startAtHome(push)
        activity.opens("shopFragment")
        // one tapped while the app is open, back home
        activity.back()
        // The same push is handed to the activity already running, which must navigate to the shop
        // again.
        activity.receive(push)
        activity.opens("shopFragment")
        // the messaging service that receives them is registered
        val services = activity.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(activity.packageName), 0)
        assertTrue(services.any { it.serviceInfo.name == FBFirebaseMessagingService::class.java.name })
    }
}
