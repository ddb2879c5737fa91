/*
 * Common contract for external sign-in providers: initLoginActivity wires an activity and
 * callbacks, the caller picks the success type T, and onCancelListener defaults to a no-op.
 */
package com.seldalin.funbelote.service.login

import android.app.Activity
import android.content.Intent
import com.seldalin.funbelote.domain.model.login.LoginData

interface ExternalAccountLoginManager {
    fun <T> initLoginActivity(
        activity: Activity,
        onSuccessListener: (T) -> Unit,
        onCancelListener: () -> Unit = {}
    )

    fun signIn()
    suspend fun signInSilently(): LoginData?
    suspend fun isConnected(): Boolean
    suspend fun signOut()
    suspend fun getFriendsIds(): List<String>
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
