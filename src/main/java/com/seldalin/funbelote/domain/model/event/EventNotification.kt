/*
 * Carries a nullable Notification; as a plain class, instances compare by identity.
 */
package com.seldalin.funbelote.domain.model.event

import com.seldalin.funbelote.domain.model.Notification

class EventNotification(
    val notification: Notification?,
    override val timestamp: Long
) : Event
