package com.seldalin.funbelote.presentation

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.google.android.material.tabs.TabLayout
import com.seldalin.funbelote.AppTestRunner
import com.seldalin.funbelote.FacebookGraph
import com.seldalin.funbelote.R
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.dialogs
import com.seldalin.funbelote.launchMainActivity
import com.seldalin.funbelote.presentation.ui.achievement.AchievementPopupFragment
import com.seldalin.funbelote.presentation.ui.friends.referral.ReferralBonusFragment
import com.seldalin.funbelote.presentation.ui.main.MainActivity
import com.seldalin.funbelote.presentation.ui.quest.QuestPopupFragment
import com.seldalin.funbelote.presentation.ui.quest.QuestRefreshFragment
import com.seldalin.funbelote.presentation.ui.quest.QuestSeasonPopupFragment
import com.seldalin.funbelote.resetApp
import com.seldalin.funbelote.settle
import com.seldalin.funbelote.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.Account
import stubs.server.SocialRoutes
import stubs.server.StandInServer
import stubs.server.StandInState

/** The profile, friends, Facebook friends, referral, quest and achievement jobs, from the app's start. */
@RunWith(AppTestRunner::class)
class SocialJobsTest {
    private lateinit var state: StandInState
    private lateinit var user: Account

    @Before
    fun start() {
        state = StandInServer.start()
        // music off: Robolectric's media player multiplies a looping player's messages as time runs
        user = player("Moi").apply { email = "moi@example.com"; password = "secret"; settings["music"] = false }
    }

    @After
    fun stop() {
        FacebookGraph.friendIds = emptyList()
        StandInServer.stop()
        resetApp()
    }

    /** An authenticated player; [online] gives it a session. */
    private fun player(name: String, online: Boolean = false) = state.createAccount("authenticated", name).also {
        it.displayName = name
        if (online) state.newToken(it)
    }

    /** The user opens the app and logs in from the welcome screen: home shows. */
    private fun logIn(): MainActivity {
        val activity = launchMainActivity()
        assertTrue(settle { activity.destination() == "welcomeFragment" })
        activity.tap(R.id.bt_welcome_yes)
        assertTrue(settle { activity.destination() == "loginFragment" })
        activity.findViewById<EditText>(R.id.et_login_email).setText(user.email)
        activity.findViewById<EditText>(R.id.et_login_password).setText(user.password)
        activity.tap(R.id.bt_login_connect)
        assertTrue(settle { activity.destination() == "homeFragment" })
        return activity
    }

    private fun MainActivity.roots() = listOf(window.decorView) + dialogs().map { it.requireDialog().window!!.decorView }

    private fun MainActivity.shownAll(id: Int): List<View> {
        fun walk(view: View): List<View> = if (!view.isShown) emptyList() else
            listOfNotNull(view.takeIf { it.id == id }) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        return roots().flatMap { walk(it) }
    }

    private fun MainActivity.tap(id: Int) {
        assertTrue("no ${resources.getResourceEntryName(id)} shown", settle(10_000) { shownAll(id).isNotEmpty() })
        shownAll(id).first().performClick()
    }

    /** Taps the shown text [text]: the view, or its nearest parent that takes clicks. */
    private fun MainActivity.tapText(text: String) {
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        assertTrue("no \"$text\" in ${visibleTexts()}", settle(10_000) { roots().any { find(it) != null } })
        var view = roots().firstNotNullOf { find(it) }
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
    }

    private fun MainActivity.sees(text: String) = settle(15_000) { visibleTexts().any { it == text } }

    private fun MainActivity.assertSees(text: String) = assertTrue("no \"$text\" in ${visibleTexts()}", sees(text))

    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tv_item_player_name).text.toString() }

    @Test
    fun friendsShowsTheFollowedPlayersPageByPageAndTheSearchFindsPlayersByName() {
        val followed = (1..12).map { player("Ami $it", online = it <= 4) }
        (1..55).forEach { player("Rival $it") }
        SocialRoutes.follow(state, user, followed)
        val activity = logIn()
        activity.tap(R.id.menu_nav_friends)
        assertTrue(settle { activity.destination() == "friendsFragment" })
        activity.assertSees("12 friends")
        // 9 a page: the second comes as the list is laid out to its end
        val list = activity.findViewById<RecyclerView>(R.id.rv_friends)
        assertTrue(settle { list.adapter!!.itemCount == 12 })
        activity.assertSees("4 online")

        activity.tap(R.id.bt_friends_search)
        assertTrue(settle { activity.destination() == "fiendsSearchFragment" })
        val field = activity.findViewById<EditText>(R.id.et_friends_search)
        val results = activity.findViewById<RecyclerView>(R.id.rv_friends_search)
        field.setText("Ami 1")
        activity.assertSees("4 players found")
        assertTrue(settle { results.names() == listOf("Ami 1", "Ami 10", "Ami 11", "Ami 12") })
        // fewer than 4 characters: no search, the results go
        field.setText("Ami")
        assertTrue(settle { results.adapter!!.itemCount == 0 && !activity.findViewById<View>(R.id.group_friends_search_result).isShown })
        // 50 a page: the rest comes as the list is laid out to its end
        field.setText("Rival")
        activity.assertSees("55 players found")
        assertTrue(settle { results.adapter!!.itemCount == 50 })
        results.scrollToPosition(49)
        assertTrue(settle { results.adapter!!.itemCount == 55 })
        field.setText("Personne")
        activity.assertSees(activity.getString(R.string.friends_search_result_empty))
    }

    @Test
    fun profileShowsTheStatsTabsFollowsUnfollowsAndChallenges() {
        val friend = player("Ami", online = true)
        SocialRoutes.follow(state, user, listOf(friend))
        listOf(true, true, false).forEach { SocialRoutes.gamePlayed(state, friend, "belote", it) }
        SocialRoutes.gamePlayed(state, friend, "coinche", true)
        val activity = logIn()
        activity.tap(R.id.menu_nav_friends)
        activity.tapText("Ami")
        assertTrue(settle { activity.destination() == "profileFragment" })
        activity.assertSees("Unfollow")
        // 3 wins of 4 games, the belote tab: 3 played, 2 won; coinche: 1 played, 1 won
        assertTrue(settle { (activity.shownAll(R.id.tv_profile_victory_number).firstOrNull() as? TextView)?.text == "3" })
        val tabs = activity.shownAll(R.id.tab_profile).single() as TabLayout
        assertEquals(listOf("Belote", "Coinche", "Challenges"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        activity.assertSees("66 %")
        tabs.getTabAt(1)!!.select()
        activity.assertSees("100 %")

        activity.tap(R.id.bt_profile_invite)
        activity.assertSees("Follow")
        activity.assertSees("0 friends")
        activity.tap(R.id.bt_profile_invite)
        activity.assertSees("Unfollow")
        assertEquals(activity.getString(R.string.profile_friends_added, "Ami"), ShadowToast.getTextOfLatestToast())
        activity.assertSees("1 friends")

        activity.tap(R.id.bt_profile_challenge)
        assertTrue(settle { activity.destination() == "challengeBetFragment" })
    }

    @Test
    fun facebookFriendsAreTheAccountsOfTheUsersFacebookFriends() {
        player("Ami Facebook").facebookId = "fb-1"
        player("Pas ami").facebookId = "fb-9"
        FacebookGraph.friendIds = listOf("fb-1", "fb-2")
        val activity = logIn()
        activity.tap(R.id.menu_nav_friends)
        activity.tap(R.id.bt_friends_search_facebook)
        assertTrue(settle { activity.destination() == "friendsFacebookFragment" })
        // Facebook's own login screen opens; the user signs in there
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, login.intent.component?.className)
        val request = login.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")!!
        val token = AccessToken(
            "token", FacebookSdk.getApplicationId(), "fb-0", listOf("email", "public_profile", "user_friends"),
            null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null,
        )
        val result = Class.forName("com.facebook.login.LoginClient\$Result")
            .getDeclaredMethod("createTokenResult", request.javaClass, AccessToken::class.java)
            .apply { isAccessible = true }.invoke(null, request, token) as Parcelable
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))
        activity.assertSees("Ami Facebook")
        assertFalse(activity.visibleTexts().contains("Pas ami"))
    }

    @Test
    fun inviteFriendsShowsTheReferralProgressItsBonusTiersAndShares() {
        listOf(player("Filleul 1"), player("Filleul 2"), state.createAccount("guest", "Invité"))
            .forEach { SocialRoutes.referred(state, it, user.id) }
        val activity = logIn()
        activity.tap(R.id.menu_nav_friends)
        activity.tap(R.id.iv_friends_gift)
        assertTrue(settle { activity.destination() == "referralFragment" })
        activity.assertSees("1 pending")
        activity.assertSees("2/5")
        activity.tap(R.id.tv_referral_body)
        assertTrue(settle { activity.dialogs().any { it is ReferralBonusFragment } })
        listOf("+500", "+1000", "+2000").forEach { activity.assertSees(it) }
        activity.tap(R.id.iv_referral_bonus_close)
        assertTrue(settle { activity.dialogs().none { it is ReferralBonusFragment } })

        activity.tap(R.id.bt_referral_share)
        // AppsFlyer's link service can't be reached: the error is logged, nothing is shared
        assertFalse(settle(5_000) { shadowOf(activity).peekNextStartedActivity() != null })
    }

    @Test
    fun questsShowTheirProgressAreClaimedAndRefreshed() {
        val activity = logIn()
        // three games won: each quest that moves on brings its popup
        repeat(3) { SocialRoutes.gamePlayed(state, user, "belote", true) }
        assertTrue(settle { activity.dialogs().any { it is QuestPopupFragment } })
        assertTrue(activity.visibleTexts().toString(), activity.visibleTexts().any { it == "Jouer 3 parties" || it == "Gagner 2 parties" })
        activity.dialogs().forEach { it.dismiss() }

        activity.tapText("Quêtes")
        assertTrue(settle { activity.destination() == "questFragment" })
        activity.assertSees("Jouer 2 parties de coinche")
        // the two quests done are claimed: their coins, and the season's 25 points reach its first reward
        val coins = user.coins
        activity.tap(R.id.bt_item_quest_claim)
        assertTrue(settle { user.coins == coins + 150 && activity.shownAll(R.id.bt_item_quest_claim).size == 1 })
        activity.tap(R.id.bt_item_quest_claim)
        assertTrue(settle { user.coins == coins + 150 + 100 + 500 })
        assertTrue(settle { activity.dialogs().any { it is QuestSeasonPopupFragment } })
        activity.dialogs().forEach { it.dismiss() }

        // the quest in progress is refreshed after the rewarded ad
        activity.tap(R.id.iv_item_quest_refresh)
        assertTrue(settle { activity.dialogs().any { it is QuestRefreshFragment } })
        activity.tap(R.id.bt_quest_refresh_watch)
        activity.assertSees("Jouer 2 parties de belote")
    }

    @Test
    fun achievementScreenAndThePopupOfAnAchievementEvent() {
        val activity = logIn()
        activity.tapText("Succès")
        assertTrue(settle { activity.destination() == "achievementFragment" })
        activity.assertSees("Victoires")
        activity.assertSees("Gagner des parties de belote")
        // the first win unlocks the first reward
        SocialRoutes.gamePlayed(state, user, "belote", true)
        assertTrue(settle { activity.dialogs().any { it is AchievementPopupFragment } })
        assertTrue(settle { activity.shownAll(R.id.tv_achievement_popup_title).any { (it as TextView).text == "Victoires" } })
    }
}
