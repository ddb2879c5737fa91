// Stand-in for the SafeDK SDK, which is not served: the debug log its instrumentation calls,
// written to android.util.Log under the tag "SafeDK".
package com.safedk.android.utils

import android.util.Log

object Logger {
    @JvmStatic
    fun d(message: String) {
        Log.d("SafeDK", message)
    }
}
