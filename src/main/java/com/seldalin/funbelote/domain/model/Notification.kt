/*
 * Describes one notification: its content, read state, how it is shown through displayType and
 * popupStyle, and a payload in data whose concrete NotificationData subclass carries any extra
 * values. Nested enums list the fixed choices for icons, screens, actions, display types and popup
 * styles.
 */
package com.seldalin.funbelote.domain.model

import java.util.Date

/**
 * Every field is a read-only val, so marking a notification read means building a new instance;
 * icon, title, body, imageUrl and actionText may be null.
 */
class Notification(

    val id: Long,

    val date: Date,

    val read: Boolean,

    val icon: NotificationIcon?,

    val title: String?,

    val body: String?,

    val imageUrl : String?,

    val displayType: NotificationDisplayType,

    val actionText: String?,

    val popupStyle: NotificationPopupStyle,

    val data: NotificationData,

    val actionOpener: ActionOpener
) {

    enum class NotificationDisplayType {
        NONE,
        NOTIFICATION,
        POPUP
    }

    enum class NotificationIcon {
        NOTIFICATION,
        ACCOUNT,
        CHALLENGE,
        CHAT,
        COIN,
        EXIT,
        EYE,
        FLAG,
        GIFT,
        FOLDER,
        GROUP,
        HELP,
        HOME,
        LANCELOT,
        STATS,
        LOCK,
        MESSAGE,
        ROBOT,
        SEARCH,
        SETTINGS,
        SHOP,
        MAIL,
        CROWN,
        EDIT,
        ADD_FRIEND,
        LEGAL,
        MUSIC,
        RANK,
        SOUNDS,
        STAR,
        INFO,
        TOURNAMENT
    }

    enum class NotificationScreen {
        TRAINING,
        MULTI_PLAYER,
        CHALLENGES,
        PROFILE,
        MY_ACCOUNT,
        EDIT_PROFILE,
        STORE,
        NOTIFICATIONS,
        GIFT,
        HELP,
        SETTINGS,
        SHOP,
        FRIENDS,
        TOURNAMENT,
        TOURNAMENT_RESULT,
        REFERRER,
        SUB_MENU,
        ACHIEVEMENT,
        CARD_SETTINGS,
        MATCHMAKING,
        QUESTS
    }

    enum class NotificationAction {
        OPEN_URL,
        OPEN_SCREEN,
        OPEN_NOTIFICATION,
        OPEN_CAMPAIGN,
        OPEN_ADS,
        CLAIM_FIDELITY_BONUS,
        LAUNCH_GAME
    }

    /**
     * Nothing in this class ties a popup style to the subclass held in data, so a HAPPY_HOUR style
     * and a NotificationHappyHourData payload are kept consistent only by whoever builds the
     * instance.
     */
    enum class NotificationPopupStyle {
        NORMAL,
        TOURNAMENT,
        REWARD,
        DAILY_REWARD,
        HAPPY_HOUR
    }
}
