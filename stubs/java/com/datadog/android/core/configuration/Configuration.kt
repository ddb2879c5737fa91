// Stand-in for the Datadog Android SDK 1.x, which is not served: the features switched on at
// initialisation. The stand-in has only logs, so only logsEnabled is kept.
package com.datadog.android.core.configuration

class Configuration private constructor(internal val logsEnabled: Boolean) {
    class Builder(
        private val logsEnabled: Boolean,
        tracesEnabled: Boolean,
        crashReportsEnabled: Boolean,
        rumEnabled: Boolean
    ) {
        fun build(): Configuration = Configuration(logsEnabled)
    }
}
