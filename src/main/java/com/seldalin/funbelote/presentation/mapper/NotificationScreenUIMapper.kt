/*
 * Converts a notification's domain target screen into the presentation screen value, one constant
 * per branch. Twenty of the 21 branches keep the same name on both sides. TOURNAMENT_RESULT is the
 * one exception and becomes TOURNAMENT_LADDER. The mapper keeps no state, so a fresh instance
 * behaves exactly like a reused one.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.Notification
import com.seldalin.funbelote.presentation.model.NotificationUI

class NotificationScreenUIMapper : MapperUI<Notification.NotificationScreen, NotificationUI.NotificationScreenUI> {
    /**
     * The when is exhaustive with no else, so a NotificationScreen constant added later stops
     * compilation here until it gets a branch. UI code that checks for TOURNAMENT_LADDER also
     * receives domain TOURNAMENT_RESULT values, because of the renamed branch below.
     */
    override fun mapFromDomain(domain: Notification.NotificationScreen): NotificationUI.NotificationScreenUI {
        return when (domain) {
            Notification.NotificationScreen.TRAINING -> NotificationUI.NotificationScreenUI.TRAINING
            Notification.NotificationScreen.MULTI_PLAYER -> NotificationUI.NotificationScreenUI.MULTI_PLAYER
            Notification.NotificationScreen.CHALLENGES -> NotificationUI.NotificationScreenUI.CHALLENGES
            Notification.NotificationScreen.MY_ACCOUNT -> NotificationUI.NotificationScreenUI.MY_ACCOUNT
            Notification.NotificationScreen.EDIT_PROFILE -> NotificationUI.NotificationScreenUI.EDIT_PROFILE
            Notification.NotificationScreen.STORE -> NotificationUI.NotificationScreenUI.STORE
            Notification.NotificationScreen.NOTIFICATIONS -> NotificationUI.NotificationScreenUI.NOTIFICATIONS
            Notification.NotificationScreen.GIFT -> NotificationUI.NotificationScreenUI.GIFT
            Notification.NotificationScreen.HELP -> NotificationUI.NotificationScreenUI.HELP
            Notification.NotificationScreen.SETTINGS -> NotificationUI.NotificationScreenUI.SETTINGS
            Notification.NotificationScreen.FRIENDS -> NotificationUI.NotificationScreenUI.FRIENDS
            Notification.NotificationScreen.SHOP -> NotificationUI.NotificationScreenUI.SHOP
            Notification.NotificationScreen.TOURNAMENT -> NotificationUI.NotificationScreenUI.TOURNAMENT
            // This is the only branch whose two names differ, so it cannot be rewritten by copying
            // the domain name onto the UI side.
            Notification.NotificationScreen.TOURNAMENT_RESULT -> NotificationUI.NotificationScreenUI.TOURNAMENT_LADDER
            Notification.NotificationScreen.PROFILE -> NotificationUI.NotificationScreenUI.PROFILE
            Notification.NotificationScreen.REFERRER -> NotificationUI.NotificationScreenUI.REFERRER
            Notification.NotificationScreen.SUB_MENU -> NotificationUI.NotificationScreenUI.SUB_MENU
            Notification.NotificationScreen.ACHIEVEMENT -> NotificationUI.NotificationScreenUI.ACHIEVEMENT
            Notification.NotificationScreen.CARD_SETTINGS -> NotificationUI.NotificationScreenUI.CARD_SETTINGS
            Notification.NotificationScreen.MATCHMAKING -> NotificationUI.NotificationScreenUI.MATCHMAKING
            Notification.NotificationScreen.QUESTS -> NotificationUI.NotificationScreenUI.QUESTS
        }
    }

    override fun mapToDomain(view: NotificationUI.NotificationScreenUI): Notification.NotificationScreen {
        TODO("not implemented")
    }
}
