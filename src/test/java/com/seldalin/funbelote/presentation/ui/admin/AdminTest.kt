/*
 * Runs the admin page for two roles against StandInServer. The admin test turns each preference on
 * in turn and checks its effect elsewhere: the ping view, the saved shared preferences, the use
 * cases read from Koin, a notification sent by the server, and the process being killed. The steps
 * run in that order: the server switch ends with the process kill, and the disconnect comes last.
 * The tester test checks which preferences stay visible and which servers the list offers.
 */
package com.seldalin.funbelote.presentation.ui.admin

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import com.seldalin.funbelote.AppTestRunner
import com.seldalin.funbelote.R
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.dialogs
import com.seldalin.funbelote.domain.model.ServerUrl
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.domain.usecase.LoginUseCase
import com.seldalin.funbelote.launchMainActivity
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.MainActivity
import com.seldalin.funbelote.presentation.ui.click
import com.seldalin.funbelote.presentation.ui.shop.startLoggedIn
import com.seldalin.funbelote.presentation.ui.shop.screen
import com.seldalin.funbelote.StandInServerRule
import com.seldalin.funbelote.settle
import com.seldalin.funbelote.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import stubs.server.HomeRoutes
import stubs.server.StandInServer

/** The admin page of an admin user, and the one the server-error popup forces open. */
@RunWith(AppTestRunner::class)
class AdminTest {
    @get:Rule
    val server = StandInServerRule()

    /**
     * Looks up a preference of the shown AdminFragment by key. The cast and the !! make the test
     * throw if another screen is shown or the key is absent.
     */
    private fun MainActivity.pref(key: String): Preference = (screen() as AdminFragment).findPreference(key)!!

    @Test
    fun adminPage() {
        val account = StandInServer.state.createAccount("authenticated", "Admin")
            .apply { email = "admin@example.com"; password = "secret"; role = "admin"; settings["music"] = false }
        val activity = startLoggedIn("admin@example.com", "secret")
        assertTrue(settle { activity.findViewById<View>(R.id.iv_home_admin).isShown })
        activity.click(R.id.iv_home_admin)
        assertTrue(settle { activity.destination() == "adminFragment" })
        // The admin is offered every ServerUrl in enum order, which the server switch below relies
        // on when it clicks by ordinal.
        assertEquals(ServerUrl.values().map { it.name }, (activity.pref("USING_SERVER") as ListPreference).entryValues.map { it.toString() })
        val koin = KoinContextHandler.get()

        // Ping display, max ping, ads.
        activity.pref("SHOW_PING").performClick()
        assertTrue(settle { activity.findViewById<TextView>(R.id.tv_main_ping).isShown })
        (activity.pref("MAX_CONNECTION_PING") as EditTextPreference).text = "300"
        assertEquals("300", PreferenceManager.getDefaultSharedPreferences(activity).getString("MAX_CONNECTION_PING", null))
        activity.pref("SHOW_AD").performClick()
        assertTrue(koin.get<AccountUseCase>().shouldShowAdForAccount())

        // Polling: the events come by polling.
        activity.pref("IS_POLLING_MODE").performClick()
        assertTrue(settle { koin.get<EventUseCase>().getIsPollingMode() })
        // With polling on, the notification's popup opening shows that the event came through, and
        // back returns to the admin page.
        HomeRoutes.notify(StandInServer.state, account.id, "Polled", "By polling", push = true)
        assertTrue(settle { activity.destination() == "notificationPopupFragment" })
        activity.onBackPressed()
        assertTrue(settle { activity.destination() == "adminFragment" })

        // Server errors shown: sending the push token fails here (no Firebase), the error popup opens the admin page.
        activity.pref("SERVER_ERROR_POPUP").performClick()
        activity.pref("SEND_FCM_TOKEN").performClick()
        assertTrue(settle { activity.dialogs().any { it is ErrorFragment } })
        assertTrue(activity.visibleTexts().toString(), activity.visibleTexts().contains("FCM token - Impossible to get FCM token"))
        // The error popup's icon leads to the admin page, opened with the forceAdmin argument set
        // to true.
        val error = activity.dialogs().filterIsInstance<ErrorFragment>().first().requireView()
        error.findViewById<View>(R.id.iv_error).performClick()
        assertTrue(settle { activity.destination() == "adminFragment" && activity.screen()!!.requireArguments().getBoolean("forceAdmin") })
        // Every dialog is closed, so the server list opened below is the first and only dialog.
        activity.dialogs().forEach { it.dismiss() }
        assertTrue(settle { activity.dialogs().isEmpty() })

        // Switching the server: saved, then the app closes.
        activity.pref("USING_SERVER").performClick()
        assertTrue(settle { activity.dialogs().isNotEmpty() })
        val serverList = activity.dialogs().first().dialog as AlertDialog
        // performItemClick at TESTING's ordinal picks that server. This holds only because the
        // list's entry values follow ServerUrl order, as checked above.
        serverList.listView.performItemClick(null, ServerUrl.TESTING.ordinal, 0)
        assertTrue(settle { PreferenceManager.getDefaultSharedPreferences(activity).getString("USING_SERVER", null) == "TESTING" })
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("L'application va se fermer"))
        // Robolectric only records the kill of the process, so the Activity keeps running for the
        // disconnect step.
        assertTrue(settle { ShadowProcess.wasKilled(android.os.Process.myPid()) })

        // Disconnect.
        activity.pref("DISCONNECT").performClick()
        assertTrue(settle { activity.destination() == "welcomeFragment" })
        assertFalse(koin.get<LoginUseCase>().isLogged())
    }

    /** A tester sees the admin entry, but not being an admin may only switch between the production and beta servers. */
    @Test
    fun aTesterMayOnlySwitchServer() {
        StandInServer.state.createAccount("authenticated", "Tester")
            .apply { email = "tester@example.com"; password = "secret"; role = "tester"; settings["music"] = false }
        val activity = startLoggedIn("tester@example.com", "secret")
        activity.click(R.id.iv_home_admin)
        assertTrue(settle { activity.destination() == "adminFragment" })
        // A non-admin's list offers only these two servers. The hidden keys are filtered all at
        // once, so a failure names every preference still visible.
        assertEquals(listOf("PROD", "TESTING"), (activity.pref("USING_SERVER") as ListPreference).entryValues.map { it.toString() })
        val hidden = listOf("IS_POLLING_MODE", "SERVER_ERROR_POPUP", "SHOW_AD", "SHOW_PING", "SEND_FCM_TOKEN", "DISCONNECT", "MAX_CONNECTION_PING")
        assertEquals(emptyList<String>(), hidden.filter { activity.pref(it).isVisible })
    }
}
