/*
 * Maps the action string of a notification payload to a NotificationAction by exact,
 * case-sensitive match.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.Notification
import timber.log.Timber

class NotificationActionMapper: Mapper<String, Notification.NotificationAction> {
    override fun mapFromDTO(dto: String): Notification.NotificationAction {
        return when(dto) {
            "launch_game" -> Notification.NotificationAction.LAUNCH_GAME
            "open_screen" -> Notification.NotificationAction.OPEN_SCREEN
            "open_notification" -> Notification.NotificationAction.OPEN_NOTIFICATION
            "open_campaign" -> Notification.NotificationAction.OPEN_CAMPAIGN
            "claim_fidelity_bonus" -> Notification.NotificationAction.CLAIM_FIDELITY_BONUS
            "open_ads" -> Notification.NotificationAction.OPEN_ADS
            "open_url" -> Notification.NotificationAction.OPEN_URL
            else -> {
                // An unknown action is logged instead of thrown and falls back to OPEN_SCREEN, so
                // the notification still gets an action. For example, "Launch_Game" differs in
                // case and lands here.
                Timber.e("Impossible to map notification action $dto")
                Notification.NotificationAction.OPEN_SCREEN
            }
        }
    }

    override fun mapToDTO(data: Notification.NotificationAction): String {
        TODO("not implemented")
    }
}
