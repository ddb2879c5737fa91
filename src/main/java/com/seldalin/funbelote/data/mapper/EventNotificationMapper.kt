/*
 * Wraps an incoming notification DTO as the domain EventNotification, keeping its timestamp.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventNotificationDTO
import com.seldalin.funbelote.domain.model.event.EventNotification

class EventNotificationMapper: Mapper<EventNotificationDTO, EventNotification> {
    override fun mapFromDTO(dto: EventNotificationDTO): EventNotification {
        // The notification may be absent; the event then carries null and NotificationMapper is
        // not called.
        return EventNotification(
            dto.notification?.let { NotificationMapper().mapFromDTO(it) },
            dto.timestamp)
    }

    override fun mapToDTO(data: EventNotification): EventNotificationDTO {
        TODO("not implemented")
    }
}
