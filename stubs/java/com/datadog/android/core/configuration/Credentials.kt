// Stand-in for the Datadog Android SDK 1.x, which is not served: the client token, environment,
// variant, RUM application id and service name given at initialisation (the stand-in Datadog tags
// its logs with the service name).
package com.datadog.android.core.configuration

data class Credentials(
    val clientToken: String,
    val envName: String,
    val variant: String,
    val rumApplicationId: String?,
    val serviceName: String?
)
