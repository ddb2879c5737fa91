/*
 * Holds an action name with a params map that may be null rather than empty.
 */
package com.seldalin.funbelote.data.model

class PushNotificationDTO(
    val action : String,
    val params : Map<String, String>?
)
