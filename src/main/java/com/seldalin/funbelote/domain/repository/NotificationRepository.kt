/*
 * Declares paged notification loading and marking notifications read by a list of ids. It also
 * declares two synchronous parsers that turn a push payload string or deep-link parameters into a
 * Notification; only the deep-link parser wraps its result in Result.
 */
package com.seldalin.funbelote.domain.repository

import com.seldalin.funbelote.domain.model.Notification
import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.Result

/**
 * Notification repository
 *
 */
interface NotificationRepository {
    suspend fun getNotifications(offset: Int, size: Int): Result<PagedResult<Notification>>
    fun processPushNotificationData(data: String): Notification
    fun processDeepLinkData(parameters: Map<String, String>): Result<Notification>
    suspend fun setNotificationRead(idsRead: List<Long>): Result<Boolean>
}
