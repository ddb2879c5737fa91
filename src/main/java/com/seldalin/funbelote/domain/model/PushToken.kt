/*
 * Holds one token string in an immutable data class that is compared by value.
 */
package com.seldalin.funbelote.domain.model

data class PushToken (val  fcmToken: String)
