/*
 * Resolves the screen key from a notification's params to the screen it should open, or null when
 * the key is unknown. NotificationMapper stores the result as the actionScreen of its
 * ActionOpener.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.Notification
import timber.log.Timber

class NotificationScreenMapper: Mapper<String, Notification.NotificationScreen?> {
    override fun mapFromDTO(dto: String): Notification.NotificationScreen? {
        // Keys and enum names do not always match. "tournament_ladder" gives TOURNAMENT_RESULT,
        // "challenge" gives CHALLENGES and "multiplayer" gives MULTI_PLAYER, so when changing this
        // mapping, search by key rather than by screen name.
        return when (dto) {
            "editProfile" -> Notification.NotificationScreen.EDIT_PROFILE
            "quests" -> Notification.NotificationScreen.QUESTS
            "friends" -> Notification.NotificationScreen.FRIENDS
            "store" -> Notification.NotificationScreen.STORE
            "card_settings" -> Notification.NotificationScreen.CARD_SETTINGS
            "tournament_ladder" -> Notification.NotificationScreen.TOURNAMENT_RESULT
            "multiplayer" -> Notification.NotificationScreen.MULTI_PLAYER
            "my_account" -> Notification.NotificationScreen.MY_ACCOUNT
            "settings" -> Notification.NotificationScreen.SETTINGS
            "achievement" -> Notification.NotificationScreen.ACHIEVEMENT
            "sub_menu" -> Notification.NotificationScreen.SUB_MENU
            "matchmaking" -> Notification.NotificationScreen.MATCHMAKING
            "training" -> Notification.NotificationScreen.TRAINING
            "challenge" -> Notification.NotificationScreen.CHALLENGES
            "tournament" -> Notification.NotificationScreen.TOURNAMENT
            "referrer" -> Notification.NotificationScreen.REFERRER
            "profile" -> Notification.NotificationScreen.PROFILE
            "gift" -> Notification.NotificationScreen.GIFT
            "stats" -> Notification.NotificationScreen.PROFILE
            "help" -> Notification.NotificationScreen.HELP
            "shop" -> Notification.NotificationScreen.SHOP
            "notifications" -> Notification.NotificationScreen.NOTIFICATIONS
            else -> {
                // An unknown key is logged and gives null, so the opener has no screen but the
                // rest of the notification is still built.
                Timber.e("Unknown notification screen $dto")
                null
            }
        }
    }

    override fun mapToDTO(data: Notification.NotificationScreen?): String {
        TODO("not implemented")
    }
}
