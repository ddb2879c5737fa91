package com.seldalin.funbelote.presentation.ui.main

import com.seldalin.funbelote.AppTestRunner
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.dialogs
import com.seldalin.funbelote.domain.model.login.LoginData
import com.seldalin.funbelote.domain.model.login.LoginType
import com.seldalin.funbelote.domain.repository.LoginRepository
import com.seldalin.funbelote.launchMainActivity
import com.seldalin.funbelote.presentation.ui.splash.MandatoryUpdateFragment
import com.seldalin.funbelote.resetApp
import com.seldalin.funbelote.settle
import com.seldalin.funbelote.startApp
import com.seldalin.funbelote.R
import android.view.View
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler

import stubs.server.StandInServer

/** The app's start, from the launcher: splash, startup check, then welcome or home. */
@RunWith(AppTestRunner::class)
class StartTest {
    @Before
    fun start() {
        StandInServer.start()
    }

    @After
    fun stop() {
        StandInServer.stop()
        resetApp()
    }

    @Test
    fun newUserReachesWelcome() {
        val activity = launchMainActivity()
        assertTrue(settle { activity.destination() == "welcomeFragment" })
    }

    @Test
    fun maintenanceShowsTheError() {
        StandInServer.maintenance = true
        val activity = launchMainActivity()
        assertTrue(settle { activity.dialogs().any { it is ErrorFragment } })
        assertTrue(activity.destination() == "splashScreenFragment")
    }

    @Test
    fun versionBelowTheRequiredOneMustUpdate() {
        StandInServer.requiredVersion = "9.0.0"
        val activity = launchMainActivity()
        assertTrue(settle { activity.dialogs().any { it is MandatoryUpdateFragment } })
    }

    /** A player who logged in before: the login the app saved, as LoginRepository keeps it. */
    private fun savedLogin() {
        val account = StandInServer.state.createAccount("authenticated", "Joueur").apply {
            email = "joueur$id@example.com"; password = "secret$id"
        }
        startApp()
        runBlocking {
            KoinContextHandler.get().get<LoginRepository>()
                .saveLogin(LoginData(LoginType.FUN, email = account.email, password = account.password))
        }
    }

    @Test
    fun savedLoginReachesHome() {
        savedLogin()
        val activity = launchMainActivity()
        assertTrue(settle { activity.destination() == "homeFragment" })
    }

    @Test
    fun downServerShowsRetryThatReachesHomeOnceBack() {
        savedLogin()
        StandInServer.down = true
        val activity = launchMainActivity()
        assertTrue(settle { activity.dialogs().any { it is ErrorFragment } })
        StandInServer.down = false
        activity.dialogs().first { it is ErrorFragment }.requireView().findViewById<View>(R.id.bt_error_retry).performClick()
        assertTrue(settle { activity.destination() == "homeFragment" })
    }
}
