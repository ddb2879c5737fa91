/*
 * Produces domain Notification objects from three sources: paged server lists, push payloads and
 * deep link parameters. Server calls go through DataNetwork and automaticMapper. Push and deep
 * link data are instead packed into a NotificationDTO locally, so all three paths end in the same
 * NotificationMapper.
 */
package com.seldalin.funbelote.data.repository

import com.seldalin.funbelote.data.mapper.NotificationMapper
import com.seldalin.funbelote.data.mapper.PagedResultMapper
import com.seldalin.funbelote.data.mapper.SimpleResponseMapper
import com.seldalin.funbelote.data.model.NotificationDTO
import com.seldalin.funbelote.data.model.NotificationReadDTO
import com.seldalin.funbelote.data.model.PushNotificationDTO
import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.domain.model.Notification
import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.error.ServerError
import com.seldalin.funbelote.domain.repository.NotificationRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import timber.log.Timber

internal class NotificationRepositoryImpl(
    private val dataNetwork: DataNetwork
) : NotificationRepository {

    override suspend fun getNotifications(offset: Int, size: Int): Result<PagedResult<Notification>> {
        return dataNetwork.getNotifications(offset, size)
            .automaticMapper(PagedResultMapper(NotificationMapper()))
    }

    override suspend fun setNotificationRead(idsRead: List<Long>): Result<Boolean> {
        // The ids are wrapped in a request body, and the server's simple reply is mapped to a
        // Boolean.
        val readDTO = NotificationReadDTO(idsRead)
        return dataNetwork.setNotificationRead(readDTO)
            .automaticMapper(SimpleResponseMapper())
    }

    override fun processPushNotificationData(data: String): Notification {
        // A new Moshi instance with Kotlin reflection adapters is built on every call.
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val adapter = moshi.adapter(PushNotificationDTO::class.java)

        // A null result leaves both action and params null through the safe calls below, so the
        // mapper gets a notification with no action.
        val itemData = adapter.fromJson(data)

        // Only action and params come from the payload. All other fields are fixed to zero, false,
        // null or NONE.
        val notificationDTO = NotificationDTO(
            id = 0L,
            date = 0L,
            read = false,
            icon = null,
            image = null,
            title = null,
            body = null,
            displayType = NotificationDTO.NotificationDisplayTypeDTO.NONE,
            actionText = null,
            action = itemData?.action,
            params = itemData?.params,
        )
        return NotificationMapper().mapFromDTO(notificationDTO)
    }

    override fun processDeepLinkData(parameters: Map<String, String>): Result<Notification> {
        // Without an "action" key, the link is rejected before any mapping.
        val action = parameters["action"]

        if (action == null) {
            Timber.e("[DEEP LINK] Impossible to process deep link with params $parameters")
            return Result.Error(ServerError.JsonError)
        }

        // The whole parameter map, including the action key itself, is passed as params.
        val notificationDTO = NotificationDTO(
            id = 0L,
            date = 0L,
            read = false,
            icon = null,
            image = null,
            title = null,
            body = null,
            displayType = NotificationDTO.NotificationDisplayTypeDTO.NONE,
            actionText = null,
            action = action,
            params = parameters,
        )

        val notification = NotificationMapper().mapFromDTO(notificationDTO)

        // A present action string is not enough. If the mapper yields no action for it, the link
        // is rejected with the same JsonError as a missing key.
        return if (notification.actionOpener.action == null) {
            Timber.e("[DEEP LINK] Impossible to link action to this deep link $parameters")
            Result.Error(ServerError.JsonError)
        } else {
            Result.Success(notification)
        }
    }
}
