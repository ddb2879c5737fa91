/*
 * Converts a domain notification icon into the presentation icon used when a NotificationUI is
 * built. Each of the 32 domain constants maps to the UI constant with the same name. The
 * conversion keeps no state and adds no fallback value, so the result depends only on the input
 * constant.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.Notification
import com.seldalin.funbelote.presentation.model.NotificationUI

/**
 * Has no fields, so creating an instance per call costs nothing. NotificationUIMapper does this
 * for each notification that carries an icon.
 */
class NotificationIconUIMapper : MapperUI<Notification.NotificationIcon, NotificationUI.NotificationIconUI> {
    /**
     * The when has no else branch, so it compiles only while it covers every NotificationIcon
     * constant. A constant added on the domain side breaks the build here until its UI counterpart
     * is listed. For example, CHALLENGE returns NotificationIconUI.CHALLENGE. The parameter is
     * non-null; NotificationUIMapper skips this call when a notification has no icon and leaves
     * the UI icon null.
     */
    override fun mapFromDomain(domain: Notification.NotificationIcon): NotificationUI.NotificationIconUI {
        return when (domain) {
            Notification.NotificationIcon.NOTIFICATION -> NotificationUI.NotificationIconUI.NOTIFICATION
            Notification.NotificationIcon.ACCOUNT -> NotificationUI.NotificationIconUI.ACCOUNT
            Notification.NotificationIcon.CHALLENGE -> NotificationUI.NotificationIconUI.CHALLENGE
            Notification.NotificationIcon.CHAT -> NotificationUI.NotificationIconUI.CHAT
            Notification.NotificationIcon.COIN -> NotificationUI.NotificationIconUI.COIN
            Notification.NotificationIcon.EXIT -> NotificationUI.NotificationIconUI.EXIT
            Notification.NotificationIcon.EYE -> NotificationUI.NotificationIconUI.EYE
            Notification.NotificationIcon.FLAG -> NotificationUI.NotificationIconUI.FLAG
            Notification.NotificationIcon.GIFT -> NotificationUI.NotificationIconUI.GIFT
            Notification.NotificationIcon.FOLDER -> NotificationUI.NotificationIconUI.FOLDER
            Notification.NotificationIcon.GROUP -> NotificationUI.NotificationIconUI.GROUP
            Notification.NotificationIcon.HELP -> NotificationUI.NotificationIconUI.HELP
            Notification.NotificationIcon.HOME -> NotificationUI.NotificationIconUI.HOME
            Notification.NotificationIcon.LANCELOT -> NotificationUI.NotificationIconUI.LANCELOT
            Notification.NotificationIcon.STATS -> NotificationUI.NotificationIconUI.STATS
            Notification.NotificationIcon.LOCK -> NotificationUI.NotificationIconUI.LOCK
            Notification.NotificationIcon.MESSAGE -> NotificationUI.NotificationIconUI.MESSAGE
            Notification.NotificationIcon.ROBOT -> NotificationUI.NotificationIconUI.ROBOT
            Notification.NotificationIcon.SEARCH -> NotificationUI.NotificationIconUI.SEARCH
            Notification.NotificationIcon.SETTINGS -> NotificationUI.NotificationIconUI.SETTINGS
            Notification.NotificationIcon.SHOP -> NotificationUI.NotificationIconUI.SHOP
            Notification.NotificationIcon.MAIL -> NotificationUI.NotificationIconUI.MAIL
            Notification.NotificationIcon.CROWN -> NotificationUI.NotificationIconUI.CROWN
            Notification.NotificationIcon.EDIT -> NotificationUI.NotificationIconUI.EDIT
            Notification.NotificationIcon.ADD_FRIEND -> NotificationUI.NotificationIconUI.ADD_FRIEND
            Notification.NotificationIcon.LEGAL -> NotificationUI.NotificationIconUI.LEGAL
            Notification.NotificationIcon.MUSIC -> NotificationUI.NotificationIconUI.MUSIC
            Notification.NotificationIcon.RANK -> NotificationUI.NotificationIconUI.RANK
            Notification.NotificationIcon.SOUNDS -> NotificationUI.NotificationIconUI.SOUNDS
            Notification.NotificationIcon.STAR -> NotificationUI.NotificationIconUI.STAR
            Notification.NotificationIcon.TOURNAMENT -> NotificationUI.NotificationIconUI.TOURNAMENT
            Notification.NotificationIcon.INFO -> NotificationUI.NotificationIconUI.INFO
        }
    }

    override fun mapToDomain(view: NotificationUI.NotificationIconUI): Notification.NotificationIcon {
        TODO("not implemented")
    }
}
