/*
 * Keeps two push token strings together; as a data class, it compares by value.
 */
package com.seldalin.funbelote.data.model

data class PushTokenDTO(
    val apnsToken : String,
    val fcmToken : String
)
