/*
 * Launches MainActivity against StandInServer and checks where the start sequence lands for each
 * server condition. A new user gets welcome, and a saved login gets home. Maintenance or an
 * unreachable server brings up ErrorFragment, and a required version above the app's brings up
 * MandatoryUpdateFragment. The server flags are set before launch because the startup check runs
 * as the activity starts.
 */
package com.seldalin.funbelote.presentation.ui.main

import com.seldalin.funbelote.presentation.ui.savedLoginAccount
import com.seldalin.funbelote.AppTestRunner
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.dialogs
import com.seldalin.funbelote.launchMainActivity
import com.seldalin.funbelote.presentation.ui.splash.MandatoryUpdateFragment
import com.seldalin.funbelote.StandInServerRule
import com.seldalin.funbelote.settle
import com.seldalin.funbelote.R
import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

import stubs.server.StandInServer

/** The app's start, from the launcher: splash, startup check, then welcome or home. */
@RunWith(AppTestRunner::class)
class StartTest {
    @get:Rule
    val server = StandInServerRule()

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
        // Under maintenance the app stays on the splash screen behind the error dialog.
        assertTrue(activity.destination() == "splashScreenFragment")
    }

    @Test
    fun versionBelowTheRequiredOneMustUpdate() {
        // Requires a version the test expects to be above the app's own.
        StandInServer.requiredVersion = "9.0.0"
        val activity = launchMainActivity()
        assertTrue(settle { activity.dialogs().any { it is MandatoryUpdateFragment } })
    }

    @Test
    fun savedLoginReachesHome() {
        savedLoginAccount()
        val activity = launchMainActivity()
        assertTrue(settle { activity.destination() == "homeFragment" })
    }

    @Test
    fun downServerShowsRetryThatReachesHomeOnceBack() {
        // The saved login makes a successful retry end on home, not on welcome.
        savedLoginAccount()
        StandInServer.down = true
        val activity = launchMainActivity()
        assertTrue(settle { activity.dialogs().any { it is ErrorFragment } })
        // The server comes back before the retry is clicked, so the check the retry repeats can
        // succeed.
        StandInServer.down = false
        activity.dialogs().first { it is ErrorFragment }.requireView().findViewById<View>(R.id.bt_error_retry).performClick()
        assertTrue(settle { activity.destination() == "homeFragment" })
    }
}
