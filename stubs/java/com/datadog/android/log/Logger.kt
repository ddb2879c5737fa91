// Stand-in for the Datadog Android SDK 1.x, which is not served: a logger that sends to the
// stand-in Datadog (android.util.Log under the service name) and, when asked, to logcat under the
// tag "Logger". Network info is not attached.
package com.datadog.android.log

import android.util.Log
import com.datadog.android.Datadog

class Logger private constructor(
    private val logcatLogsEnabled: Boolean,
    private val datadogLogsEnabled: Boolean
) {

    fun log(priority: Int, message: String, throwable: Throwable?) {
        if (datadogLogsEnabled) {
            Datadog.sendLog(priority, message, throwable)
        }
        if (logcatLogsEnabled) {
            Log.println(priority, "Logger", if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))
        }
    }

    class Builder {
        private var logcatLogsEnabled = false
        private var datadogLogsEnabled = true

        fun setNetworkInfoEnabled(enabled: Boolean): Builder = this

        fun setLogcatLogsEnabled(enabled: Boolean): Builder {
            logcatLogsEnabled = enabled
            return this
        }

        fun setDatadogLogsEnabled(enabled: Boolean): Builder {
            datadogLogsEnabled = enabled
            return this
        }

        fun build(): Logger = Logger(logcatLogsEnabled, datadogLogsEnabled)
    }
}
