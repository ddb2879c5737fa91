/*
 * Builds the domain EventMaintenance from its DTO by mapping the notification through
 * NotificationMapper and keeping the timestamp.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventMaintenanceDTO
import com.seldalin.funbelote.domain.model.event.EventMaintenance

class EventMaintenanceMapper : Mapper<EventMaintenanceDTO, EventMaintenance> {
    override fun mapFromDTO(dto: EventMaintenanceDTO): EventMaintenance {
        // The notification is mapped with no null guard, unlike the optional one in
        // EventNotificationMapper.
        return EventMaintenance(NotificationMapper().mapFromDTO(dto.notification), dto.timestamp)
    }

    override fun mapToDTO(data: EventMaintenance): EventMaintenanceDTO {
        TODO("not implemented")
    }
}
