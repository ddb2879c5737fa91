/*
 * Payload class that the parser selects for MAINTENANCE events; it holds one notification.
 */
package com.seldalin.funbelote.data.model

class EventMaintenanceDTO(val notification: NotificationDTO) : EventDTO()
