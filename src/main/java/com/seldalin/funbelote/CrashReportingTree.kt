package com.seldalin.funbelote

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Sends errors to Firebase Crashlytics: the message as a log line and the throwable, if any, as a
 * non-fatal. Crashlytics is looked up at log time, so planting the tree needs no FirebaseApp.
 */
class CrashReportingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority < Log.ERROR) {
            return
        }
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log("$tag: $message")
        if (t != null) {
            crashlytics.recordException(t)
        }
    }
}
