// Stand-in for the Datadog Android SDK 1.x, which is not served: the user's tracking consent
// handed to Datadog.initialize.
package com.datadog.android.privacy

enum class TrackingConsent {
    GRANTED
}
