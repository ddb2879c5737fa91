/*
 * Lists the supported login methods, each with the name sent to tracking.
 */
package com.seldalin.funbelote.domain.model.login

enum class LoginType(val trackingName: String) {
    FUN("Standard"),
    FACEBOOK("Faceboook"),
    GOOGLE("Google"),
    APPLE("Apple"),
    GUEST("Guest")
}
