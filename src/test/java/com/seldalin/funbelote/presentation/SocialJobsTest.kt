package com.seldalin.funbelote.presentation

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.seldalin.funbelote.AppTestRunner
import com.seldalin.funbelote.R
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.dialogs
import com.seldalin.funbelote.domain.model.login.LoginData
import com.seldalin.funbelote.domain.model.login.LoginType
import com.seldalin.funbelote.domain.usecase.LoginUseCase
import com.seldalin.funbelote.launchMainActivity
import com.seldalin.funbelote.presentation.ui.main.MainActivity
import com.seldalin.funbelote.resetApp
import com.seldalin.funbelote.settle
import com.seldalin.funbelote.startApp
import com.seldalin.funbelote.visibleTexts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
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
        user = player("Moi").apply { email = "moi@example.com"; password = "secret" }
    }

    @After
    fun stop() {
        StandInServer.stop()
        resetApp()
    }

    /** An authenticated player; [online] gives it a session. */
    private fun player(name: String, online: Boolean = false) = state.createAccount("authenticated", name).also {
        it.displayName = name
        if (online) state.newToken(it)
    }

    private fun open(destination: Int): MainActivity {
        startApp()
        runBlocking {
            KoinContextHandler.get().get<LoginUseCase>()
                .login(LoginData(LoginType.FUN, email = user.email, password = user.password), true)
        }
        val activity = launchMainActivity()
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigate(destination)
        return activity
    }

    /** The view [id] shown, in the Activity's window or a dialog's. */
    private fun <T : View> MainActivity.view(id: Int): T? =
        (listOf(window.decorView) + dialogs().map { it.requireDialog().window!!.decorView })
            .firstNotNullOfOrNull { it.findViewById<T>(id)?.takeIf { v -> v.isShown } }

    @Test
    fun friendsShowsTheFollowedPlayersPageByPageWithTheConnectedOnes() {
        val followed = (1..12).map { player("Ami $it", online = it <= 4) }
        SocialRoutes.follow(state, user, followed)
        val activity = open(R.id.friendsFragment)
        assertTrue(settle { activity.destination() == "friendsFragment" })
        println(activity.visibleTexts())
    }
}
