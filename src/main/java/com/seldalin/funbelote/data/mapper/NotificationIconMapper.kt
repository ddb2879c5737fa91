/*
 * Resolves an icon name from a notification payload to a NotificationIcon, returning null for
 * names it does not know. NotificationMapper calls it only when the payload's icon is non-null, so
 * a null result here means the name was unknown.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.Notification
import timber.log.Timber

/**
 * The domain side of the type is nullable so that an unmatched name can be reported as null
 * through the shared Mapper interface.
 */
class NotificationIconMapper: Mapper<String, Notification.NotificationIcon?> {
    override fun mapFromDTO(dto: String): Notification.NotificationIcon? {
        // Keys are matched exactly and case-sensitively. Most are lowercase, but addFriend is
        // camel case, so "addfriend" or "add_friend" would not match and would yield null.
        return when(dto) {
            "lancelot" -> Notification.NotificationIcon.LANCELOT
            "message" -> Notification.NotificationIcon.MESSAGE
            "mail" -> Notification.NotificationIcon.MAIL
            "eye" -> Notification.NotificationIcon.EYE
            "gift" -> Notification.NotificationIcon.GIFT
            "chat" -> Notification.NotificationIcon.CHAT
            "coin" -> Notification.NotificationIcon.COIN
            "edit" -> Notification.NotificationIcon.EDIT
            "exit" -> Notification.NotificationIcon.EXIT
            "flag" -> Notification.NotificationIcon.FLAG
            "help" -> Notification.NotificationIcon.HELP
            "home" -> Notification.NotificationIcon.HOME
            "info" -> Notification.NotificationIcon.INFO
            "lock" -> Notification.NotificationIcon.LOCK
            "rank" -> Notification.NotificationIcon.RANK
            "shop" -> Notification.NotificationIcon.SHOP
            "star" -> Notification.NotificationIcon.STAR
            "crown" -> Notification.NotificationIcon.CROWN
            "group" -> Notification.NotificationIcon.GROUP
            "sounds" -> Notification.NotificationIcon.SOUNDS
            "account" -> Notification.NotificationIcon.ACCOUNT
            "legal" -> Notification.NotificationIcon.LEGAL
            "music" -> Notification.NotificationIcon.MUSIC
            "robot" -> Notification.NotificationIcon.ROBOT
            "stats" -> Notification.NotificationIcon.STATS
            "search" -> Notification.NotificationIcon.SEARCH
            "folder" -> Notification.NotificationIcon.FOLDER
            "settings" -> Notification.NotificationIcon.SETTINGS
            "tournament" -> Notification.NotificationIcon.TOURNAMENT
            "addFriend" -> Notification.NotificationIcon.ADD_FRIEND
            "challenge" -> Notification.NotificationIcon.CHALLENGE
            "notification" -> Notification.NotificationIcon.NOTIFICATION
            else -> {
                // Unknown names are logged and give null rather than a default icon. The action
                // mapper behaves differently: it falls back to OPEN_SCREEN.
                Timber.e("Impossible to load notification icon $dto")
                null
            }
       }
    }

    override fun mapToDTO(data: Notification.NotificationIcon?): String {
        TODO("not implemented")
    }
}
