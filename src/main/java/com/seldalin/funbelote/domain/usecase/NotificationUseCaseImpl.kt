/*
 * Serves notifications through the notification repository and adds three steps of its own:
 * counting unread entries, attaching shop SKU details to happy-hour notifications, and choosing
 * between a given player and the saved user. Read marking, push-payload parsing and deep-link
 * parsing pass straight through to the repository.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.Notification
import com.seldalin.funbelote.domain.model.NotificationHappyHourData
import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.Player
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.repository.NotificationRepository

/**
 * Implémentation pour gérer les notifs
 */
internal class NotificationUseCaseImpl(
    private val notificationRepository: NotificationRepository,
    private val playerUseCase: PlayerUseCase,
    private val shopUseCase: ShopUseCase
) : NotificationUseCase {

    override suspend fun getNotificationNumber(): Result<Int> {
        // Requests offset 0 and size 0, then counts the unread items in whatever comes back. A
        // failed call or a null item list yields Success(0), so this method never returns an
        // error.
        val notifs = notificationRepository.getNotifications(0, 0).successOrNull?.items
        return Result.Success(notifs?.filter { !it.read }?.size ?: 0)
    }

    override suspend fun getNotifications(offset: Int, size: Int): Result<PagedResult<Notification>> {
        val result = notificationRepository.getNotifications(offset, size)
        result.successOrNull?.items?.forEach {
            if (it.popupStyle == Notification.NotificationPopupStyle.HAPPY_HOUR) {
                // The cast relies on each HAPPY_HOUR notification carrying
                // NotificationHappyHourData. If the SKU lookup fails, skuDetails is set to null.
                val data = it.data as NotificationHappyHourData
                data.skuDetails = shopUseCase.getSkuDetail(data.productId).successOrNull
            }
        }
        return result
    }

    override suspend fun setNotificationRead(idsRead: List<Long>): Result<Boolean> {
        return notificationRepository.setNotificationRead(idsRead)
    }

    override suspend fun getPlayerNotification(playerId: Long?): Result<Player> {
        // A null playerId means the saved user is wanted.
        return (if (playerId != null) {
            playerUseCase.getPlayer(playerId)
        } else {
            playerUseCase.getUser()
        })
    }

    override fun processPushNotificationData(data: String) : Notification {
        return notificationRepository.processPushNotificationData(data)
    }

    override fun processDeepLinkData(parameters: Map<String, String>): Result<Notification> {
        return notificationRepository.processDeepLinkData(parameters)
    }
}
