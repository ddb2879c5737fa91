// Stand-in for the SafeDK SDK, which is not served: the start hook its instrumentation left in
// App.onCreate. There is no SDK to hand the application to, so it does nothing.
package com.safedk.android.internal

import android.app.Application

object DexBridge {
    @JvmStatic
    fun appClassOnCreateBefore(application: Application) {
    }
}
