/*
 * Builds a domain Notification from its transfer object by combining the smaller notification
 * mappers. The params map is read several ways. Its style_type entry picks a popup style, and that
 * style then decides which typed data object is parsed from the same map. Its screen entry and the
 * whole map also feed the ActionOpener. Icon, action and screen are mapped only when present and
 * stay null otherwise.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.NotificationDTO
import com.seldalin.funbelote.domain.model.ActionOpener
import com.seldalin.funbelote.domain.model.Notification
import com.seldalin.funbelote.domain.model.NotificationData
import com.seldalin.funbelote.domain.model.NotificationGainData
import com.seldalin.funbelote.domain.model.NotificationHappyHourData
import java.util.Date

class NotificationMapper: Mapper<NotificationDTO, Notification> {
    override fun mapFromDTO(dto: NotificationDTO): Notification {
        // The style is computed before the constructor call because getNotificationData needs it
        // as input.
        val popupStyle = getNotificationPopupStyle(dto.params)
        return Notification(
            id = dto.id,
            date = Date(dto.date),
            read = dto.read,
            icon = dto.icon?.let { NotificationIconMapper().mapFromDTO(it) },
            title = dto.title,
            body = dto.body,
            imageUrl = dto.image,
            displayType = NotificationDisplayTypeMapper().mapFromDTO(dto.displayType),
            actionText = dto.actionText,
            popupStyle =  popupStyle,
            data = getNotificationData(dto.params, popupStyle),
            actionOpener = ActionOpener(
                action = dto.action?.let {NotificationActionMapper().mapFromDTO(it)},
                actionScreen = dto.params?.get("screen")?.let {NotificationScreenMapper().mapFromDTO(it)},
                actionsParams = dto.params,
            )
        )
    }

    override fun mapToDTO(data: Notification): NotificationDTO {
        TODO("not implemented")
    }

    /**
     * Reward-like styles share NotificationGainData. For example, params
     * {"style_type":"daily_reward","gain":"50"} give a gain of 50, and a missing gain or null map
     * gives 0. The happy hour style reads promo, coins and productId, and prefixes the product id
     * with "android.". NORMAL gets a plain NotificationData.
     */
    private fun getNotificationData(params: Map<String, String>?, style: Notification.NotificationPopupStyle): NotificationData =
        when(style) {
            Notification.NotificationPopupStyle.TOURNAMENT,
            Notification.NotificationPopupStyle.REWARD,
            Notification.NotificationPopupStyle.DAILY_REWARD -> NotificationGainData(params?.get("gain")?.toInt() ?: 0)
            Notification.NotificationPopupStyle.HAPPY_HOUR -> NotificationHappyHourData(
                promo = params?.get("promo")?.toInt()!!,
                coins = params?.get("coins")?.toInt(),
                productId = "android.${params?.get("productId")}",
            )
            else -> NotificationData()
        }

    /**
     * Compares style_type against four fixed strings; a null map, a missing key or any other value
     * gives NORMAL.
     */
    private fun getNotificationPopupStyle(params: Map<String, String>?): Notification.NotificationPopupStyle {
        return when {
            params?.get("style_type") == "happy_hour" -> Notification.NotificationPopupStyle.HAPPY_HOUR
            params?.get("style_type") == "tournament_result" -> Notification.NotificationPopupStyle.TOURNAMENT
            params?.get("style_type") == "gift_reward_coins" -> Notification.NotificationPopupStyle.REWARD
            params?.get("style_type") == "daily_reward" -> Notification.NotificationPopupStyle.DAILY_REWARD
            else -> Notification.NotificationPopupStyle.NORMAL
        }
    }
}
