/*
 * Sends the user through Apple's sign-in page inside a WebView and reads the result from the
 * redirect. initLoginActivity builds the authorize URL from the companion constants and loads it.
 * The WebViewClient it installs catches any navigation whose URL starts with REDIRECT_URI and
 * passes it to handleUrl, which reads the user fields from the query string and logs the user id.
 */
package com.seldalin.funbelote.service.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.seldalin.funbelote.domain.model.login.LoginData
import timber.log.Timber

class AppleLoginManager : ExternalAccountLoginManager {
    companion object {
        const val CLIENT_ID = "YOUR_APPLE_CLIENT_ID"
        const val REDIRECT_URI = "https://login.example/redirect-android"
        const val AUTHURL = "https://appleid.apple.com/auth/authorize"
        const val SCOPE = "name%20email"
    }

    override fun <T> initLoginActivity(
        activity: Activity,
        onSuccessListener: (T) -> Unit,
        onCancelListener: () -> Unit
    ) {
        val webView = WebView(activity)
        // Parameters are joined by plain concatenation with no encoding, so SCOPE already holds a
        // percent-encoded space between its two scopes.
        val authorizeUrl = AUTHURL + "?" +
                "response_type=" + "code" + "&v=1.1.6" +
                "&response_mode=form_post" + "&client_id=" + CLIENT_ID +
                "&scope=" + SCOPE + "&state=" + "myState" +
                "&redirect_uri=$REDIRECT_URI"

        webView.loadUrl(authorizeUrl)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // The prefix check is case-sensitive. Returning true stops the WebView from
                // loading the redirect page, and returning false lets it load any other URL
                // itself.
                return if (url.startsWith(REDIRECT_URI, ignoreCase = false)) {
                    handleUrl(url)
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun handleUrl(url: String) {
        val uri = Uri.parse(url)
        // A redirect without a success parameter is ignored, and any value other than exactly
        // "true" is skipped too.
        val success = uri.getQueryParameter("success") ?: return
        if(success == "true") {
            var userId : String? = null
            var firstName : String? = null
            var lastName : String? = null
            var email : String? = null

            // Name and email are read only when userId is present. For ?success=true&userId=abc
            // the log shows abc, and firstName, lastName and email stay null.
            if(uri.getQueryParameter("userId") != null) {
                userId = uri.getQueryParameter("userId")
                if(uri.getQueryParameter("firstName") != null) {
                    firstName = uri.getQueryParameter("firstName")
                }
                if(uri.getQueryParameter("lastName") != null) {
                    lastName = uri.getQueryParameter("lastName")
                }
                if(uri.getQueryParameter("email") != null) {
                    email = uri.getQueryParameter("email")
                }
            }
            Timber.d("Login apple success $userId")
        }
    }

    override fun signIn() {
        TODO("not implemented")
    }

    override suspend fun isConnected(): Boolean {
        TODO("not implemented")
    }

    override suspend fun signOut() {
        TODO("not implemented")
    }

    override suspend fun getFriendsIds(): List<String> {
        TODO("not implemented")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        TODO("not implemented")
    }

    override suspend fun signInSilently(): LoginData? {
        TODO("not implemented")
    }
}
