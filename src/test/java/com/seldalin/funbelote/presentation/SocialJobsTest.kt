/*
 * Runs the app's social screens end to end under Robolectric against StandInServer: the friends
 * list and search, profiles, Facebook friends, referral, quests and achievements. Each test logs a
 * new player in, seeds StandInState through player() and SocialRoutes, then moves through the
 * screens by clicks and waits with settle or await for the screen, the texts or the dialogs to
 * change. The rule captures the server's state at set-up and clears FacebookGraph.friendIds at
 * tear-down, so a Facebook friend list set by one test doesn't reach the next.
 */
package com.seldalin.funbelote.presentation

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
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
import com.seldalin.funbelote.StandInServerRule
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.dialogs
import com.seldalin.funbelote.presentation.ui.achievement.AchievementPopupFragment
import com.seldalin.funbelote.presentation.ui.friends.referral.ReferralBonusFragment
import com.seldalin.funbelote.presentation.ui.await
import com.seldalin.funbelote.presentation.ui.click
import com.seldalin.funbelote.presentation.ui.clickText
import com.seldalin.funbelote.presentation.ui.logInNewPlayer
import com.seldalin.funbelote.presentation.ui.main.MainActivity
import com.seldalin.funbelote.presentation.ui.shown
import com.seldalin.funbelote.presentation.ui.withText
import com.seldalin.funbelote.presentation.ui.quest.QuestPopupFragment
import com.seldalin.funbelote.presentation.ui.quest.QuestRefreshFragment
import com.seldalin.funbelote.presentation.ui.quest.QuestSeasonPopupFragment
import com.seldalin.funbelote.settle
import com.seldalin.funbelote.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.SocialRoutes
import stubs.server.StandInServer
import stubs.server.StandInState

/** The profile, friends, Facebook friends, referral, quest and achievement jobs, from the app's start. */
@RunWith(AppTestRunner::class)
class SocialJobsTest {
    /**
     * Assigned by the rule's setUp before each test, so it is read only inside the tests.
     */
    private lateinit var state: StandInState

    @get:Rule
    val server = StandInServerRule(tearDown = { FacebookGraph.friendIds = emptyList() }, setUp = { state = StandInServer.state })

    /** An authenticated player; [online] gives it a session. */
    private fun player(name: String, online: Boolean = false) = state.createAccount("authenticated", name).also {
        it.displayName = name
        if (online) state.newToken(it)
    }

    /**
     * Waits up to 15 seconds for withText to find at least one view with this text; await is given
     * the time limit.
     */
    private fun MainActivity.sees(text: String) = await(15_000) { withText(text).isNotEmpty() }

    /**
     * Reads only the rows currently laid out as children, not every item the adapter holds.
     */
    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tv_item_player_name).text.toString() }

    @Test
    fun friendsShowsTheFollowedPlayersPageByPageAndTheSearchFindsPlayersByName() {
        val (activity, user) = logInNewPlayer()
        // Twelve followed players, the first four with a session, which the test expects the
        // screen to count as 4 online; the 55 rivals are there only for the search.
        val followed = (1..12).map { player("Ami $it", online = it <= 4) }
        (1..55).forEach { player("Rival $it") }
        SocialRoutes.follow(state, user, followed)
        activity.click(R.id.menu_nav_friends)
        assertTrue(settle { activity.destination() == "friendsFragment" })
        activity.sees("12 friends")
        // 9 a page: the second comes as the list is laid out to its end
        val list = activity.findViewById<RecyclerView>(R.id.rv_friends)
        // The list holds all 12 only after the second page has loaded.
        assertTrue(settle { list.adapter!!.itemCount == 12 })
        activity.sees("4 online")

        activity.click(R.id.bt_friends_search)
        assertTrue(settle { activity.destination() == "fiendsSearchFragment" })
        val field = activity.findViewById<EditText>(R.id.et_friends_search)
        val results = activity.findViewById<RecyclerView>(R.id.rv_friends_search)
        field.setText("Ami 1")
        // "Ami 1" matches Ami 1, 10, 11 and 12, not Ami 2 to 9.
        activity.sees("4 players found")
        assertTrue(settle { results.names() == listOf("Ami 1", "Ami 10", "Ami 11", "Ami 12") })
        // fewer than 4 characters: no search, the results go
        field.setText("Ami")
        assertTrue(settle { results.adapter!!.itemCount == 0 && !activity.findViewById<View>(R.id.group_friends_search_result).isShown })
        // 50 a page: the rest comes as the list is laid out to its end
        field.setText("Rival")
        activity.sees("55 players found")
        assertTrue(settle { results.adapter!!.itemCount == 50 })
        // Laying out the 50th row brings the next page, the last 5 rivals.
        results.scrollToPosition(49)
        assertTrue(settle { results.adapter!!.itemCount == 55 })
        field.setText("Personne")
        activity.sees(activity.getString(R.string.friends_search_result_empty))
    }

    @Test
    fun profileShowsTheStatsTabsFollowsUnfollowsAndChallenges() {
        val (activity, user) = logInNewPlayer()
        val friend = player("Ami", online = true)
        SocialRoutes.follow(state, user, listOf(friend))
        // The friend's record: belote won, won and lost, plus one coinche won, so 3 wins in 4
        // games, 66 % in belote (2 of 3) and 100 % in coinche.
        listOf(true, true, false).forEach { SocialRoutes.gamePlayed(state, friend, "belote", it) }
        SocialRoutes.gamePlayed(state, friend, "coinche", true)
        activity.click(R.id.menu_nav_friends)
        activity.clickText("Ami")
        assertTrue(settle { activity.destination() == "profileFragment" })
        activity.sees("Unfollow")
        // 3 wins of 4 games, the belote tab: 3 played, 2 won; coinche: 1 played, 1 won
        activity.await { (activity.shown(R.id.tv_profile_victory_number) as? TextView)?.text == "3" }
        val tabs = activity.shown(R.id.tab_profile) as TabLayout
        assertEquals(listOf("Belote", "Coinche", "Challenges"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        activity.sees("66 %")
        tabs.getTabAt(1)!!.select()
        activity.sees("100 %")

        // The button toggles: the first click unfollows (the count drops to 0), the second follows
        // again and shows a toast naming the friend.
        activity.click(R.id.bt_profile_invite)
        activity.sees("Follow")
        activity.sees("0 friends")
        activity.click(R.id.bt_profile_invite)
        activity.sees("Unfollow")
        assertEquals(activity.getString(R.string.profile_friends_added, "Ami"), ShadowToast.getTextOfLatestToast())
        activity.sees("1 friends")

        activity.click(R.id.bt_profile_challenge)
        assertTrue(settle { activity.destination() == "challengeBetFragment" })
    }

    @Test
    fun ownProfileShowsTheStatsButNeitherFollowNorChallenge() {
        val (activity, _) = logInNewPlayer()
        activity.click(R.id.menu_nav_other)
        activity.click(R.id.tv_home_menu_account)
        activity.await { activity.destination() == "accountFragment" }
        activity.click(R.id.bt_account_stat)
        activity.await { activity.destination() == "profileFragment" }
        activity.sees("Coinche")
        // shown gives null for these buttons: the user's own profile shows neither.
        assertNull(activity.shown(R.id.bt_profile_invite))
        assertNull(activity.shown(R.id.bt_profile_challenge))
    }

    @Test
    fun facebookFriendsAreTheAccountsOfTheUsersFacebookFriends() {
        // Of the Graph friends fb-1 and fb-2, only fb-1 has an account; fb-9 has an account but
        // isn't a friend, so only Ami Facebook should be listed.
        player("Ami Facebook").facebookId = "fb-1"
        player("Pas ami").facebookId = "fb-9"
        FacebookGraph.friendIds = listOf("fb-1", "fb-2")
        val (activity, _) = logInNewPlayer()
        activity.click(R.id.menu_nav_friends)
        activity.click(R.id.bt_friends_search_facebook)
        assertTrue(settle { activity.destination() == "friendsFacebookFragment" })
        // Facebook's own login screen opens; the user signs in there
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, login.intent.component?.className)
        // The login request the SDK put in the intent, needed to build a matching result.
        val request = login.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")!!
        // A token for Facebook user fb-0 whose permissions include user_friends.
        val token = AccessToken(
            "token", FacebookSdk.getApplicationId(), "fb-0", listOf("email", "public_profile", "user_friends"),
            null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null,
        )
        // LoginClient.Result's createTokenResult is reached by reflection and made accessible,
        // building the success result from the request and the token.
        val result = Class.forName("com.facebook.login.LoginClient\$Result")
            .getDeclaredMethod("createTokenResult", request.javaClass, AccessToken::class.java)
            .apply { isAccessible = true }.invoke(null, request, token) as Parcelable
        // Delivers that result to the activity as if the login activity had finished; the friends
        // request that follows is answered by FacebookGraph from friendIds.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))
        activity.sees("Ami Facebook")
        assertFalse(activity.visibleTexts().contains("Pas ami"))
    }

    @Test
    fun inviteFriendsShowsTheReferralProgressItsBonusTiersAndShares() {
        val (activity, user) = logInNewPlayer()
        // Three referrals: two authenticated players and one guest; the test expects 2/5 and 1
        // pending.
        listOf(player("Filleul 1"), player("Filleul 2"), state.createAccount("guest", "Invité"))
            .forEach { SocialRoutes.referred(state, it, user.id) }
        activity.click(R.id.menu_nav_friends)
        activity.click(R.id.iv_friends_gift)
        assertTrue(settle { activity.destination() == "referralFragment" })
        activity.sees("1 pending")
        activity.sees("2/5")
        activity.click(R.id.tv_referral_body)
        assertTrue(settle { activity.dialogs().any { it is ReferralBonusFragment } })
        // The bonus tiers dialog lists these three rewards.
        listOf("+500", "+1000", "+2000").forEach { activity.sees(it) }
        activity.click(R.id.iv_referral_bonus_close)
        assertTrue(settle { activity.dialogs().none { it is ReferralBonusFragment } })

        activity.click(R.id.bt_referral_share)
        // AppsFlyer's link service can't be reached: the error is logged, nothing is shared
        assertFalse(settle(5_000) { shadowOf(activity).peekNextStartedActivity() != null })
    }

    @Test
    fun questsShowTheirProgressAreClaimedAndRefreshed() {
        val (activity, user) = logInNewPlayer()
        // three games won: each quest that moves on brings its popup
        repeat(3) { SocialRoutes.gamePlayed(state, user, "belote", true) }
        // Three wins move at least one quest on, so a QuestPopupFragment opens; either quest's
        // name may be the one on screen.
        assertTrue(settle { activity.dialogs().any { it is QuestPopupFragment } })
        assertTrue(activity.visibleTexts().toString(), activity.visibleTexts().any { it == "Jouer 3 parties" || it == "Gagner 2 parties" })
        activity.dialogs().forEach { it.dismiss() }

        activity.clickText("Quêtes")
        assertTrue(settle { activity.destination() == "questFragment" })
        activity.sees("Jouer 2 parties de coinche")
        // the two quests done are claimed: their coins, and the season's 25 points reach its first reward
        val coins = user.coins
        activity.click(R.id.bt_item_quest_claim)
        activity.await { user.coins == coins + 150 && activity.withText(activity.getString(R.string.label_done)).size == 1 }
        activity.click(R.id.bt_item_quest_claim)
        assertTrue(settle { user.coins == coins + 150 + 100 + 500 })
        assertTrue(settle { activity.dialogs().any { it is QuestSeasonPopupFragment } })
        activity.dialogs().forEach { it.dismiss() }

        // the quest in progress is refreshed after the rewarded ad
        activity.click(R.id.iv_item_quest_refresh)
        assertTrue(settle { activity.dialogs().any { it is QuestRefreshFragment } })
        // AppLovin's rewarded video is not served here: the test plays its answer, a video watched to the end
        // (to the listener this screen gives, not one an earlier test left on the AdManager object)
        val ads = AdManager::class.java.getDeclaredField("listener").apply { isAccessible = true }
        ads.set(AdManager, null)
        activity.click(R.id.bt_quest_refresh_watch)
        assertTrue(settle { ads.get(AdManager) != null })
        (ads.get(AdManager) as AdManagerListener).adFinished(true)
        activity.sees("Jouer 2 parties de belote")
    }

    @Test
    fun achievementScreenAndThePopupOfAnAchievementEvent() {
        val (activity, user) = logInNewPlayer()
        activity.clickText("Succès")
        assertTrue(settle { activity.destination() == "achievementFragment" })
        activity.sees("Victoires")
        activity.sees("Gagner des parties de belote")
        // the first win unlocks the first reward
        SocialRoutes.gamePlayed(state, user, "belote", true)
        // The win sent by the server reaches the app as an event, and the test expects an
        // AchievementPopupFragment for it.
        assertTrue(settle { activity.dialogs().any { it is AchievementPopupFragment } })
        activity.await { (activity.shown(R.id.tv_achievement_popup_title) as? TextView)?.text == "Victoires" }
    }
}
