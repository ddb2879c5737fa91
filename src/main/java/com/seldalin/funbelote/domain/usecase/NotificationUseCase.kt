package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.Notification
import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.Player
import com.seldalin.funbelote.domain.model.Result

/**
 * Interface pour gérer les notifs
 */
interface NotificationUseCase {

    /**
     * Récupère le nombre de notifications non lu
     */
    suspend fun getNotificationNumber(): Result<Int>


    /**
     * Récupère les notifications
     */
    suspend fun getNotifications(offset: Int, size: Int): Result<PagedResult<Notification>>

    /**
     * Marque les notifications lues
     */
    suspend fun setNotificationRead(idsRead: List<Long>): Result<Boolean>

    /**
     * Récupère les informations d'un player depuis une notification
     */
    suspend fun getPlayerNotification(playerId: Long?): Result<Player>

    /**
     * Convertit le json d'une notif reçue lors d'une push
     */
    fun processPushNotificationData(data: String): Notification

    /**
     * Récupère les popup deep link
     */
    fun processDeepLinkData(parameters: Map<String, String>): Result<Notification>
}
