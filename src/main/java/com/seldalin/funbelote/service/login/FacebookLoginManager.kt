/*
 * Runs Facebook login through the SDK's shared LoginManager. initLoginActivity must be called
 * first: it stores the activity and registers a callback tied to this instance's CallbackManager.
 * signIn then starts the login from that activity, and the host must pass its activity results to
 * onActivityResult so the callback fires. isConnected, signOut and getFriendsIds all work from the
 * SDK's current access token.
 */
package com.seldalin.funbelote.service.login

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.seldalin.funbelote.domain.model.login.LoginData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class FacebookLoginManager : ExternalAccountLoginManager {
    private val facebookCallbackManager = CallbackManager.Factory.create()
    /**
     * Set only in initLoginActivity, so calling signIn before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    private var onSuccessListener: (AccessToken) -> Unit = {}

    override fun <T> initLoginActivity(
        activity: Activity,
        onSuccessListener: (T) -> Unit,
        onCancelListener: () -> Unit
    ) {
        this.activity = activity
        // This is an unchecked cast: callers must use AccessToken as T, because onSuccess hands
        // the listener an AccessToken.
        this.onSuccessListener = onSuccessListener as (AccessToken) -> Unit
        LoginManager.getInstance()
            .registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult?) {

                    // A null result or a null token calls no listener.
                    result?.accessToken?.let { token ->
                        onSuccessListener(token as T)
                    }
                }

                override fun onCancel() {
                    onCancelListener()
                }

                override fun onError(exception: FacebookException) {
                    Timber.e(exception)
                    // On an authorization error, any current token is dropped by logging out;
                    // other errors are only logged.
                    if (exception is FacebookAuthorizationException) {
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut()
                        }
                    }
                }
            })
    }

    override fun signIn() {
        LoginManager.getInstance().logInWithReadPermissions(
            activity,
            listOf("email", "public_profile", "user_friends")
        )
    }

    override suspend fun signInSilently(): LoginData? {
        return null
    }

    override suspend fun isConnected(): Boolean {
        val currentToken = AccessToken.getCurrentAccessToken()
        // An expired token counts as not connected.
        return (currentToken != null && !currentToken.isExpired)
    }

    override suspend fun signOut() {
        LoginManager.getInstance().logOut()
    }

    override suspend fun getFriendsIds(): List<String> {

        // executeAndWait blocks, so the request runs on the IO dispatcher. A null JSON body gives
        // an empty list, and data [{"id":"1"},{"id":"2"}] gives ["1", "2"].
        return withContext(Dispatchers.IO) {
            val response = GraphRequest(AccessToken.getCurrentAccessToken(),"/me/friends",null, HttpMethod.GET).executeAndWait()
            response.jsonObject?.getJSONArray("data")?.let { jsonFriendsArray ->
                val allFriendIds = mutableListOf<String>()
                val size = jsonFriendsArray.length()
                (0 until size).forEach { pos ->
                    val friend = jsonFriendsArray.getJSONObject(pos)
                    allFriendIds.add(friend.getString("id"))
                }
                allFriendIds
            } ?: emptyList()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The callback registered in initLoginActivity receives login results only through this
        // call.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
