/*
 * Bundles an optional notification action, a target screen and a parameter map.
 */
package com.seldalin.funbelote.domain.model

data class ActionOpener(
    val action: Notification.NotificationAction?,
    val actionScreen: Notification.NotificationScreen?,
    val actionsParams: Map<String, Any>?
)
