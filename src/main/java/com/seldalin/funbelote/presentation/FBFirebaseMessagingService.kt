/*
 * A Firebase Cloud Messaging service that only logs each refreshed token to Timber at debug level.
 */
package com.seldalin.funbelote.presentation

import com.google.firebase.messaging.FirebaseMessagingService

import timber.log.Timber

class FBFirebaseMessagingService : FirebaseMessagingService() {


    override fun onNewToken(token: String) {
        Timber.d("Refreshed token: $token")
    }
}
