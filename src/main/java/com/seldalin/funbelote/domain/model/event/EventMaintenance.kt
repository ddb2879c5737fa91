/*
 * Wraps a Notification with a timestamp; as a plain class, equality is by identity.
 */
package com.seldalin.funbelote.domain.model.event

import com.seldalin.funbelote.domain.model.Notification

class EventMaintenance(
    val notification: Notification,
    override val timestamp: Long
) : Event
