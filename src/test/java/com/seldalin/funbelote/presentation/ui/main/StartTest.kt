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
}
