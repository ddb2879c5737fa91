package com.seldalin.funbelote.presentation.ui.login

import android.view.View
import android.widget.EditText
import com.seldalin.funbelote.AppTestRunner
import com.seldalin.funbelote.R
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.dialogs
import com.seldalin.funbelote.launchMainActivity
import com.seldalin.funbelote.presentation.ui.main.MainActivity
import com.seldalin.funbelote.resetApp
import com.seldalin.funbelote.settle
import com.seldalin.funbelote.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer

/** The welcome, guest, login and sign-up screens, from the app's start against the stand-in server. */
@RunWith(AppTestRunner::class)
class LoginJourneyTest {
    @Before
    fun start() {
        StandInServer.start()
    }

    @After
    fun stop() {
        StandInServer.stop()
        resetApp()
    }

    private fun MainActivity.click(id: Int) = assertTrue(findViewById<View>(id).performClick())

    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun MainActivity.reaches(destination: String) =
        assertTrue("at ${destination()}, not $destination", settle { destination() == destination })

    @Test
    fun guestGetsTheWelcomeBonusAndPlays() {
        val activity = launchMainActivity()
        activity.reaches("welcomeFragment")
        activity.click(R.id.bt_welcome_no)
        activity.reaches("welcomeBonusFragment")
        assertTrue(activity.visibleTexts().any { it.startsWith("+") && it.filter(Char::isDigit) == "1000" })
        activity.click(R.id.bt_welcome_bonus_play)
        activity.reaches("gameFragment")
    }

    @Test
    fun logInWithEmail() {
        StandInServer.state.createAccount("authenticated", "Ann").apply { email = "ann@example.org"; password = "secret1" }
        val activity = launchMainActivity()
        activity.reaches("welcomeFragment")
        activity.click(R.id.bt_welcome_yes)
        activity.reaches("loginFragment")
        // an empty field: the call goes out as it is and the server refuses it
        activity.click(R.id.bt_login_connect)
        assertTrue(settle { activity.visibleTexts().contains(activity.getString(R.string.login_incorrect_password)) })
        activity.dialogs().forEach { it.dismiss() }
        activity.type(R.id.et_login_email, "ann@example.org")
        activity.type(R.id.et_login_password, "wrong")
        activity.click(R.id.bt_login_connect)
        assertTrue(settle { activity.visibleTexts().contains(activity.getString(R.string.login_incorrect_password)) })
        activity.dialogs().forEach { it.dismiss() }
        activity.type(R.id.et_login_password, "secret1")
        activity.click(R.id.bt_login_connect)
        activity.reaches("homeFragment")
    }

    @Test
    fun resetAForgottenPassword() {
        StandInServer.state.createAccount("authenticated", "Ann").apply { email = "ann@example.org"; password = "secret1" }
        val activity = launchMainActivity()
        activity.reaches("welcomeFragment")
        activity.click(R.id.bt_welcome_yes)
        activity.reaches("loginFragment")
        activity.click(R.id.tv_login_password_forget)
        activity.reaches("forgottenPasswordFragment")
        activity.type(R.id.et_forgotten_password, "nobody@example.org")
        activity.click(R.id.bt_forgotten_password)
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.forgotten_password_not_found) })
        assertEquals("forgottenPasswordFragment", activity.destination())
        activity.type(R.id.et_forgotten_password, "ann@example.org")
        activity.click(R.id.bt_forgotten_password)
        activity.reaches("forgottenPasswordValidationFragment")
        activity.click(R.id.bt_forgotten_password_validation)
        activity.reaches("forgottenPasswordFragment")
    }
}
