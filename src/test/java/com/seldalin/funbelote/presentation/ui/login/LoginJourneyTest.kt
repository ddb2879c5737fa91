/*
 * Drives the welcome, guest, login, password-reset and sign-up screens of MainActivity through the
 * real UI, against StandInServer. Each test checks both the navigation destination and the server
 * state the screens leave behind. The top-level helpers form a small vocabulary: view and type
 * reach shown fields, and reaches, shows and toasted poll with settle and fail with a message.
 * account seeds a server account, and logIn walks from welcome to home. Google and Facebook
 * sign-ins are simulated by answering the activity the app starts for a result with a hand-built
 * result intent.
 */
package com.seldalin.funbelote.presentation.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputLayout
import com.seldalin.funbelote.AppTestRunner
import com.seldalin.funbelote.R
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.dialogs
import com.seldalin.funbelote.launchMainActivity
import com.seldalin.funbelote.presentation.ui.account.SaveProgressionFragment
import com.seldalin.funbelote.presentation.ui.click
import com.seldalin.funbelote.presentation.ui.shown
import com.seldalin.funbelote.presentation.ui.home.GameRecoveryFragment
import com.seldalin.funbelote.presentation.ui.main.MainActivity
import com.seldalin.funbelote.StandInServerRule
import com.seldalin.funbelote.settle
import com.seldalin.funbelote.startApp
import com.seldalin.funbelote.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.Account
import stubs.server.Aes
import stubs.server.StandInServer
import java.util.Date

/** The shown view [id] (PlayerJourney's shown), which the test expects there. */
internal fun MainActivity.view(id: Int): View = shown(id)!!

/**
 * Fails if the view is not shown, through view's non-null assertion. It also fails with
 * ClassCastException if the view is not an EditText.
 */
internal fun MainActivity.type(id: Int, text: String) = (view(id) as EditText).setText(text)

/**
 * settle polls until the condition holds or gives up. The message names the destination actually
 * reached, so a failure shows where navigation stopped.
 */
internal fun MainActivity.reaches(destination: String) =
    assertTrue("at ${destination()}, not $destination", settle { destination() == destination })

/**
 * Passes only when some visible text equals [text] exactly; a text that merely contains it does
 * not count.
 */
internal fun MainActivity.shows(text: String) = assertTrue("shows $text", settle { visibleTexts().contains(text) })

/**
 * Only the latest toast is compared, so an older toast with the same text stops counting once a
 * newer one appears.
 */
internal fun toasted(text: String) = assertTrue("toast $text", settle { ShadowToast.getTextOfLatestToast() == text })

/** An account of the stand-in server that signs in with [email] and [password] (a player who turned the music off). */
internal fun account(email: String, password: String, name: String = "Ann"): Account =
    StandInServer.state.createAccount("authenticated", name).apply { this.email = email; this.password = password; settings["music"] = false }

/** From the welcome screen, the login screen filled in and sent: home. */
internal fun MainActivity.logIn(email: String, password: String) {
    // Expects the activity to start on welcome, so no saved login may exist. Each reaches both
    // waits and asserts, so a run fails at the step where navigation went wrong.
    reaches("welcomeFragment")
    click(R.id.bt_welcome_yes)
    reaches("loginFragment")
    type(R.id.et_login_email, email)
    type(R.id.et_login_password, password)
    click(R.id.bt_login_connect)
    // Home is reached only if the server accepts the credentials. Refused ones leave the login
    // screen, and this final reaches fails.
    reaches("homeFragment")
}

/** The welcome, guest, login and sign-up screens, from the app's start against the stand-in server. */
@RunWith(AppTestRunner::class)
class LoginJourneyTest {
    @get:Rule
    val server = StandInServerRule()

    @Test
    fun guestGetsTheWelcomeBonusAndPlays() {
        val activity = launchMainActivity()
        activity.reaches("welcomeFragment")
        activity.click(R.id.bt_welcome_no)
        activity.reaches("welcomeBonusFragment")
        // The bonus text is matched loosely: it must start with "+" and its digits alone must read
        // 1000. A spaced form such as "+ 1 000" therefore still matches.
        assertTrue(activity.visibleTexts().any { it.startsWith("+") && it.filter(Char::isDigit) == "1000" })
        activity.click(R.id.bt_welcome_bonus_play)
        activity.reaches("gameFragment")
    }

    @Test
    fun logInWithEmail() {
        val ann = account("ann@example.org", "secret1")
        // a multiplayer game Ann left unfinished
        StandInServer.game.createMultiplayer(ann, 1, "belote", 100, 200,
            listOf("N", "E", "W").associateWith { StandInServer.state.createAccount("authenticated", "Joueur") })
        val activity = launchMainActivity()
        activity.reaches("welcomeFragment")
        activity.click(R.id.bt_welcome_yes)
        activity.reaches("loginFragment")
        // empty fields go out as they are: the server refuses them
        activity.click(R.id.bt_login_connect)
        // The refusal shows up as an error text on screen, not as a change of destination.
        activity.shows(activity.getString(R.string.login_incorrect_password))
        // Dismissing the error dialogs before the next try matters. Otherwise the following shows
        // check would pass on the old dialog's text.
        activity.dialogs().forEach { it.dismiss() }
        activity.type(R.id.et_login_email, "ann@example.org")
        activity.type(R.id.et_login_password, "wrong")
        activity.click(R.id.bt_login_connect)
        activity.shows(activity.getString(R.string.login_incorrect_password))
        activity.dialogs().forEach { it.dismiss() }
        activity.type(R.id.et_login_password, "secret1")
        activity.click(R.id.bt_login_connect)
        activity.reaches("homeFragment")
        // the login answer names the unfinished game: home offers to go back to it
        assertTrue(settle { activity.dialogs().any { it is GameRecoveryFragment } })
    }

    @Test
    fun logInWithGoogle() {
        val activity = launchMainActivity()
        activity.reaches("welcomeFragment")
        activity.click(R.id.bt_welcome_yes)
        activity.reaches("loginFragment")
        // the player closes Google's sign-in: no login
        activity.click(R.id.bt_login_google)
        // Takes the intent the Google button started for a result. Its request code must be 2222,
        // and the result is sent back under that intent.
        val cancelled = shadowOf(activity).nextStartedActivityForResult
        assertEquals(2222, cancelled.requestCode)
        shadowOf(activity).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, Intent())
        // A condition that never holds makes settle wait out its full 2,000 ms. That gives a
        // cancelled result time to navigate before the destination is checked.
        settle(2_000) { false }
        assertEquals("loginFragment", activity.destination())
        // Google's sign-in answers with an account
        activity.click(R.id.bt_login_google)
        val signIn = shadowOf(activity).nextStartedActivityForResult
        val google = GoogleSignInAccount.zaa("g-1", "google-id-token", "gina@example.org", "Gina G", "Gina", "G", null, Long.MAX_VALUE / 2000, "g-obfuscated", emptySet())
        // Answers the sign-in activity with RESULT_OK, carrying the built account and a success
        // status as extras.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", google).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        activity.reaches("homeFragment")
        // The server keeps e-mails encrypted with Aes.crypt, so the lookup encrypts the address
        // first. A hit shows the Google login created the account.
        assertNotNull(StandInServer.state.findEmail(Aes.crypt("gina@example.org")))
    }

    @Test
    fun logInWithFacebook() {
        val activity = launchMainActivity()
        activity.reaches("welcomeFragment")
        activity.click(R.id.bt_welcome_yes)
        activity.reaches("loginFragment")
        activity.click(R.id.bt_login_facebook)
        val started = shadowOf(activity).nextStartedActivityForResult
        // Facebook's login activity answers with a token for the request it was given
        val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")!!
        val token = AccessToken("facebook-token", "stand-in-facebook-app-id", "fb-42", listOf("email", "public_profile"),
            emptyList(), emptyList(), AccessTokenSource.FACEBOOK_APPLICATION_WEB, Date(System.currentTimeMillis() + 3_600_000), Date(), null)
        // createTokenResult is reached by reflection with isAccessible set, and is invoked
        // statically with the request and token. The Parcelable it returns goes into the result
        // intent.
        val result = Class.forName("com.facebook.login.LoginClient\$Result")
            .getDeclaredMethod("createTokenResult", request.javaClass, AccessToken::class.java)
            .apply { isAccessible = true }.invoke(null, request, token) as Parcelable
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))
        activity.reaches("homeFragment")
        // Scans the server's accounts while holding the lock on state, looking for one tied to the
        // Facebook id carried by the token.
        assertTrue(synchronized(StandInServer.state) { StandInServer.state.accounts.values.any { it.facebookId == "fb-42" } })
    }

    @Test
    fun resetAForgottenPassword() {
        account("ann@example.org", "secret1")
        val activity = launchMainActivity()
        activity.reaches("welcomeFragment")
        activity.click(R.id.bt_welcome_yes)
        activity.reaches("loginFragment")
        activity.click(R.id.tv_login_password_forget)
        activity.reaches("forgottenPasswordFragment")
        activity.type(R.id.et_forgotten_password, "nobody@example.org")
        activity.click(R.id.bt_forgotten_password)
        // An unknown address only raises a toast; the next line checks that the screen stays put.
        toasted(activity.getString(R.string.forgotten_password_not_found))
        assertEquals("forgottenPasswordFragment", activity.destination())
        activity.type(R.id.et_forgotten_password, "ann@example.org")
        activity.click(R.id.bt_forgotten_password)
        activity.reaches("forgottenPasswordValidationFragment")
        // The validation screen's button leads back to the form, not onward.
        activity.click(R.id.bt_forgotten_password_validation)
        activity.reaches("forgottenPasswordFragment")
    }

    /** A guest made on the welcome screen; then the app again: the saved guest login leads home. */
    private fun guestAtHome(): Pair<MainActivity, Account> {
        // startApp comes first, and the first activity is built by hand so it can be torn down.
        // That first run leaves a guest login saved, so the second launch lands on home. single
        // fails unless exactly one guest account exists on the server.
        startApp()
        val first = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        first.get().reaches("welcomeFragment")
        first.get().click(R.id.bt_welcome_no)
        first.get().reaches("welcomeBonusFragment")
        // The first activity goes through its full lifecycle to destroyed before the second
        // launch, so only one MainActivity is live.
        first.pause().stop().destroy()
        val guest = synchronized(StandInServer.state) { StandInServer.state.accounts.values.single { it.type == "guest" } }
        val activity = launchMainActivity()
        activity.reaches("homeFragment")
        return activity to guest
    }

    @Test
    fun guestSignsUpWithGoogle() {
        val (activity, guest) = guestAtHome()
        activity.click(R.id.avatar_home)
        // For this guest, tapping the avatar brings up the save-progression dialog.
        assertTrue(settle { activity.dialogs().any { it is SaveProgressionFragment } })
        activity.click(R.id.bt_save_progression_create)
        activity.reaches("signUpFragment")
        activity.click(R.id.bt_sign_up_google)
        val signIn = shadowOf(activity).nextStartedActivityForResult
        val google = GoogleSignInAccount.zaa("g-2", "google-id-token", "gus@example.org", "Gus G", "Gus", "G", null, Long.MAX_VALUE / 2000, "g-obfuscated", emptySet())
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", google).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        // no previous account with that e-mail: the guest itself becomes the account
        activity.reaches("signUpConfirmationFragment")
        activity.click(R.id.bt_sign_up_confirmation)
        activity.reaches("homeFragment")
        // guest is the server's own Account object, so its type and e-mail reflect the server's
        // changes in place.
        assertEquals("authenticated", guest.type)
        assertEquals(Aes.crypt("gus@example.org"), guest.email)
    }

    @Test
    fun guestSavesProgressionIntoAPreviousAccount() {
        // an account made by a Google sign-in, at level 3
        val previous = StandInServer.state.createAccount("authenticated", "Paul").apply { email = "paul@example.org"; password = ""; level = 3 }
        // The previous account's e-mail is the one this sign-up will use, so the server finds an
        // existing account to sync with.
        val (activity, guest) = guestAtHome()
        // the account screen is for authenticated players
        activity.click(R.id.avatar_home)
        activity.reaches("accountFragment")
        assertTrue(settle { activity.dialogs().any { it is SaveProgressionFragment } })
        // The profile button on the account screen is disabled for the guest.
        assertFalse(activity.findViewById<View>(R.id.bt_account_profile).isEnabled)
        activity.click(R.id.bt_save_progression_create)
        activity.reaches("signUpFragment")

        // the e-mail check of sign-up, then the e-mail of the previous account
        activity.type(R.id.et_sign_up_email, "paul@")
        // "paul@" fails the e-mail check, so the validate button stays disabled.
        assertFalse(activity.view(R.id.bt_sign_up_validate).isEnabled)
        activity.type(R.id.et_sign_up_email, "paul@example.org")
        activity.click(R.id.bt_sign_up_validate)
        activity.reaches("signUp2Fragment")

        // page 2: a pseudo of 4 characters or more, a password of 4 or more, confirmed
        activity.type(R.id.et_sign_up_2_pseudo, "Paulo")
        activity.type(R.id.et_sign_up_2_password, "abc")
        activity.type(R.id.et_sign_up_2_password_confirmation, "abc")
        // "abc" is one character short of the 4-character minimum. So the confirmation field shows
        // the minimum error and the validate button stays disabled.
        assertFalse(activity.view(R.id.bt_sign_up_2_validate).isEnabled)
        assertEquals(activity.getString(R.string.sign_up_password_minimum),
            (activity.view(R.id.til_sign_up_2_password_confirmation) as TextInputLayout).error)
        activity.type(R.id.et_sign_up_2_password, "pass1")
        // Now "pass1" is compared against the confirmation "abc", so the error turns to the
        // mismatch message.
        assertFalse(activity.view(R.id.bt_sign_up_2_validate).isEnabled)
        assertEquals(activity.getString(R.string.sign_up_password_not_match),
            (activity.view(R.id.til_sign_up_2_password_confirmation) as TextInputLayout).error)
        activity.type(R.id.et_sign_up_2_password_confirmation, "pass1")
        activity.type(R.id.et_sign_up_2_pseudo, "Pol")
        // "Pol" has 3 characters, which fails the pseudo check. The validate button stays disabled
        // even though the passwords now match.
        assertFalse(activity.view(R.id.bt_sign_up_2_validate).isEnabled)
        activity.type(R.id.et_sign_up_2_pseudo, "Paulo")
        // With the pseudo "Paulo" and both password fields reading "pass1", the confirmation error
        // is cleared.
        assertNull((activity.view(R.id.til_sign_up_2_password_confirmation) as TextInputLayout).error)
        activity.click(R.id.bt_sign_up_2_validate)

        // the stand-in knows the e-mail: the player keeps the previous account's progression
        activity.reaches("accountSyncFragment")
        // The sync screen shows the previous account's level, 3.
        activity.shows(activity.getString(R.string.account_sync_level, "3"))
        activity.click(R.id.bt_account_sync_prev)
        activity.reaches("signUpConfirmationFragment")
        (activity.view(R.id.switch_sign_up_confirmation_newsletter) as SwitchCompat).isChecked = true
        activity.click(R.id.bt_sign_up_confirmation)
        activity.reaches("homeFragment")
        // Keeping the previous progression archives the guest. The previous account takes the new
        // password, stored encrypted, and the newsletter setting switched on in the confirmation
        // screen.
        assertEquals("archived", guest.type)
        assertEquals(Aes.crypt("pass1"), previous.password)
        assertEquals(true, previous.settings["newsletter"])
    }
}
