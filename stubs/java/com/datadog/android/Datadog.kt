// Stand-in for the Datadog Android SDK 1.x, which is not served: initialize keeps the
// credentials and configuration, and the logs a Logger sends to Datadog are written to
// android.util.Log under the service name instead of being shipped.
package com.datadog.android

import android.content.Context
import android.util.Log
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent

object Datadog {

    @Volatile
    private var credentials: Credentials? = null

    @Volatile
    private var configuration: Configuration? = null

    @JvmStatic
    fun initialize(
        context: Context,
        credentials: Credentials,
        configuration: Configuration,
        trackingConsent: TrackingConsent
    ) {
        this.credentials = credentials
        this.configuration = configuration
    }

    /**
     * Drops the log until initialize has run with logs enabled, as the SDK does.
     */
    internal fun sendLog(priority: Int, message: String, throwable: Throwable?) {
        val credentials = credentials ?: return
        if (configuration?.logsEnabled != true) return
        val text = if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable)
        Log.println(priority, credentials.serviceName ?: "Datadog", text)
    }
}
