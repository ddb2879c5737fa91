/*
 * Drives a logged-in player through the account screens of MainActivity against StandInServer.
 * Each test creates an account, logs in through the UI, and then checks both what the screens show
 * and what the server state recorded. Editing the profile saves fields one at a time, then reopens
 * the screen to see the saved values come back. The avatar test answers the gallery pick itself
 * and runs the scheduled upload job by hand. The last test makes the server end the session and
 * then logs out.
 */
package com.seldalin.funbelote.presentation.ui.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobProxy
import com.evernote.android.job.util.JobCat
import com.seldalin.funbelote.AppTestRunner
import com.seldalin.funbelote.R
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.dialogs
import com.seldalin.funbelote.launchMainActivity
import com.seldalin.funbelote.presentation.ui.account.upload.AvatarUploadFragment
import com.seldalin.funbelote.presentation.ui.click
import com.seldalin.funbelote.presentation.ui.login.account
import com.seldalin.funbelote.presentation.ui.login.logIn
import com.seldalin.funbelote.presentation.ui.login.reaches
import com.seldalin.funbelote.presentation.ui.login.shows
import com.seldalin.funbelote.presentation.ui.login.toasted
import com.seldalin.funbelote.presentation.ui.login.type
import com.seldalin.funbelote.presentation.ui.login.view
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.ForceDisconnectFragment
import com.seldalin.funbelote.presentation.ui.main.MainActivity
import com.seldalin.funbelote.StandInServerRule
import com.seldalin.funbelote.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import stubs.server.Aes
import stubs.server.Json
import stubs.server.StandInServer
import java.io.ByteArrayInputStream

/** The account screens of a logged-in player, from the app's start against the stand-in server. */
@RunWith(AppTestRunner::class)
class AccountJourneyTest {
    @get:Rule
    val server = StandInServerRule()

    /**
     * Reaches the edit screen the way a user does, through the home avatar and then the account's
     * profile button, checking each destination before the next click.
     */
    private fun MainActivity.openEditProfile() {
        click(R.id.avatar_home)
        reaches("accountFragment")
        click(R.id.bt_account_profile)
        reaches("editProfileFragment")
    }

    /**
     * Types the text, then sends the keyboard's Done action to the field. The screen saves on that
     * action, as the confirmation toast and the server values after each call show.
     */
    private fun MainActivity.done(id: Int, text: String) {
        type(id, text)
        (view(id) as EditText).onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun editProfileEmailAndPassword() {
        val ann = account("ann@example.org", "secret1")
        val activity = launchMainActivity()
        activity.logIn("ann@example.org", "secret1")
        activity.openEditProfile()
        // the profile and the login loaded
        assertTrue(settle {
            (activity.view(R.id.et_edit_profile_email) as EditText).text.toString() == "ann@example.org" &&
                (activity.view(R.id.et_edit_profile_pseudo) as EditText).text.toString() == ann.displayName
        })

        // Each field is saved on its own: the first name lands in the account's profile map under
        // "firstname" and the pseudo in displayName, both awaited with settle because the server
        // may not have them yet when the toast shows.
        activity.done(R.id.et_edit_profile_first_name, "Anna")
        toasted(activity.getString(R.string.edit_profile_confirmation))
        assertTrue(settle { ann.profile["firstname"] == "Anna" })
        activity.done(R.id.et_edit_profile_pseudo, "Annie")
        assertTrue(settle { ann.displayName == "Annie" })

        activity.click(R.id.et_edit_profile_email)
        activity.type(R.id.et_edit_email, "anna@example.org")
        activity.click(R.id.bt_edit_email_save)
        toasted(activity.getString(R.string.edit_profile_email_validation))
        // The server keeps the address in its Aes.crypt form, so the expected value is encrypted
        // the same way. There is no settle here because the validation toast has already come.
        assertEquals(Aes.crypt("anna@example.org"), ann.email)
        assertTrue(settle { (activity.view(R.id.et_edit_profile_email) as EditText).text.toString() == "anna@example.org" })

        // A wrong current password comes first: the server refuses it and an ErrorFragment opens,
        // which is dismissed before the retry. The retry retypes only the current password, since
        // the new one is still in its field.
        activity.click(R.id.et_edit_profile_password)
        activity.type(R.id.et_edit_password, "wrong")
        activity.type(R.id.et_edit_password_new, "secret2")
        activity.click(R.id.bt_edit_password_save)
        assertTrue(settle { activity.dialogs().any { it is ErrorFragment } })
        activity.dialogs().filterIsInstance<ErrorFragment>().forEach { it.dismiss() }
        activity.type(R.id.et_edit_password, "secret1")
        activity.click(R.id.bt_edit_password_save)
        toasted(activity.getString(R.string.edit_profile_password_validation))
        // The new password is found paired with the changed address, so the two edits together
        // left a working login.
        assertNotNull(StandInServer.state.findLogin(Aes.crypt("anna@example.org"), Aes.crypt("secret2")))

        // the screen again: the next GET shows what was saved
        activity.click(R.id.back_bt_edit_profile)
        activity.reaches("accountFragment")
        activity.click(R.id.bt_account_profile)
        activity.reaches("editProfileFragment")
        // Reopening loads the profile anew, so this first name comes from the server rather than
        // from the form just typed in. Once this wait shows the load is done, the pseudo is
        // checked directly.
        assertTrue(settle { (activity.view(R.id.et_edit_profile_first_name) as EditText).text.toString() == "Anna" })
        assertEquals("Annie", (activity.view(R.id.et_edit_profile_pseudo) as EditText).text.toString())
    }

    @Test
    fun uploadAnAvatar() {
        val ann = account("ann@example.org", "secret1")
        val activity = launchMainActivity()
        activity.logIn("ann@example.org", "secret1")
        activity.openEditProfile()
        activity.click(R.id.bt_edit_profile_avatar)
        // The avatar button starts a pick Activity for a result. Robolectric records it instead of
        // opening a gallery, and its intent is reused when the result is delivered.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // the gallery answers with a 300 x 200 PNG
        val image = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // The PNG bytes are registered for that Uri before the result is delivered, so the stream
        // is there when the app opens the Uri.
        shadowOf(activity.contentResolver).registerInputStream(image, ByteArrayInputStream(png))
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))
        assertTrue(settle { activity.dialogs().any { it is AvatarUploadFragment } })
        // the device's job scheduler starts the upload job that Cloudinary's SDK scheduled
        assertTrue(settle { JobManager.instance().allJobRequests.isNotEmpty() })
        // single() holds the test to exactly one scheduled job and throws otherwise.
        // JobProxy.Common rebuilds that job from its id so its pending request can be run
        // directly.
        val upload = JobProxy.Common(activity, JobCat("test"), JobManager.instance().allJobRequests.single().jobId)
        // The job runs on its own thread, leaving the test thread free to wait for the toast. The
        // dialog being gone and the image stored under the account's avatar key show that the
        // upload completed.
        Thread { upload.executeJobRequest(upload.getPendingRequest(true, true)!!, null) }.start()
        toasted(activity.getString(R.string.edit_profile_avatar_confirmation))
        assertTrue(activity.dialogs().none { it is AvatarUploadFragment })
        assertTrue(ann.avatar in StandInServer.cloudinary.images.keys)
    }

    @Test
    fun kickedOutThenLogOut() {
        val ann = account("ann@example.org", "secret1")
        val activity = launchMainActivity()
        activity.logIn("ann@example.org", "secret1")
        // another device logs in to the same account: the server ends this session, the kick screen alone shows
        settle(3_000) { false }
        // A second login with the same credentials is sent straight to the server's login route
        // with a separate OkHttp client, not through the app; this is what makes the server end
        // the app's session. The credentials pass through Aes.crypt as that route reads them.
        OkHttpClient().newCall(Request.Builder().url("https://prod.host.example:9100/funbelote-server/rest/login")
            .post(Json.write(mapOf("email" to Aes.crypt(ann.email), "password" to Aes.crypt(ann.password))).toRequestBody("application/json".toMediaType()))
            .build()).execute().close()
        assertTrue(settle { activity.dialogs().any { it is ForceDisconnectFragment } })
        activity.shows(activity.getString(R.string.disconnect_reason_new_session))
        // A condition that never holds keeps settle running for its full 5 s, giving any other
        // popup time to appear. The next line then requires ForceDisconnectFragment to be the only
        // dialog.
        settle(5_000) { false }
        assertEquals(listOf(ForceDisconnectFragment::class.java), activity.dialogs().map { it.javaClass })
        // Reconnecting closes the kick screen and leaves the player on home.
        activity.click(R.id.bt_force_disconnect_reconnect)
        assertTrue(settle { activity.dialogs().none { it is ForceDisconnectFragment } })
        assertEquals("homeFragment", activity.destination())

        // log out from the account screen
        activity.click(R.id.avatar_home)
        activity.reaches("accountFragment")
        activity.click(R.id.bt_account_logout)
        activity.reaches("disconnectFragment")
        // Confirming the logout leads to the welcome screen. The 5 s wait after it gives any
        // reconnecting popup time to show before the check that no dialog is open.
        activity.click(R.id.tv_disconnect_confirm)
        activity.reaches("welcomeFragment")
        // with no reconnecting popup over it
        settle(5_000) { false }
        assertTrue(activity.dialogs().isEmpty())
    }
}
