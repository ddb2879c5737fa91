/*
 * Payload for NOTIFICATION events; because notification defaults to null, the class can be built
 * with no arguments.
 */
package com.seldalin.funbelote.data.model

class EventNotificationDTO(val notification: NotificationDTO? = null) : EventDTO()
