/*
 * Signs a user in with a Google account through Play services, either interactively or silently.
 * initLoginActivity must run before signIn, which launches the sign-in screen from the stored
 * activity. The host activity must forward its results to onActivityResult, which passes the
 * account to the stored success callback. Silent sign-in instead turns the client's task into
 * LoginData, or null on failure.
 */
package com.seldalin.funbelote.service.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.seldalin.funbelote.await
import com.seldalin.funbelote.R
import com.seldalin.funbelote.domain.model.login.LoginData
import com.seldalin.funbelote.domain.model.login.LoginType
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GoogleLoginManager(private val context: Context) : ExternalAccountLoginManager {

    /**
     * The default does nothing, so a result arriving before initLoginActivity is dropped.
     */
    private var onSuccessListener: (GoogleSignInAccount) -> Unit = {}

    /**
     * Set by initLoginActivity; calling signIn before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    /**
     * Requests an ID token for the configured server client ID plus the email, both of which
     * signInSilently copies into LoginData.
     */
    private val googleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(
        context,
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.google_server_id))
            .requestEmail()
            .build()
    )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes are ignored, and a failed task reaches no listener.
        if (requestCode == GOOGLE_SIGN_IN_REQUEST) {
            GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener { onSuccessListener(it) }
        }
    }

    override fun <T> initLoginActivity(
        activity: Activity,
        onSuccessListener: (T) -> Unit,
        onCancelListener: () -> Unit
    ) {
        this.activity = activity
        this.onSuccessListener = onSuccessListener as (GoogleSignInAccount) -> Unit
    }

    override fun signIn() {
        // The outcome comes back asynchronously through onActivityResult under this request code.
        activity.startActivityForResult(googleSignInClient.signInIntent, GOOGLE_SIGN_IN_REQUEST)
    }

    /**
     * Suspends until the silent sign-in task completes; a failure resumes with null instead of
     * throwing.
     */
    override suspend fun signInSilently(): LoginData? = suspendCoroutine{cont ->
        Timber.d("Try to silently sign in with Google")
        googleSignInClient.silentSignIn().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Timber.d("Sign in silently success")
                val account = task.result!!
                cont.resume(
                    LoginData(
                        loginType = LoginType.GOOGLE,
                        email = account.email ?: "",
                        externalToken = account.idToken ?: ""
                    )
                )
            } else {
                cont.resume(null)
            }
        }
    }
    override suspend fun isConnected(): Boolean {
        // True only when a cached account exists and is not expired; no cached account gives
        // false.
        return GoogleSignIn.getLastSignedInAccount(context)?.isExpired == false
    }

    override suspend fun signOut() {
        // Suspends until the client's sign-out task finishes.
        googleSignInClient.signOut().await()
    }

    override suspend fun getFriendsIds(): List<String> {
        TODO("not implemented")
    }

    companion object {
        /**
         * Request code linking the launch in signIn to the check in onActivityResult.
         */
        const val GOOGLE_SIGN_IN_REQUEST = 2222
    }
}
