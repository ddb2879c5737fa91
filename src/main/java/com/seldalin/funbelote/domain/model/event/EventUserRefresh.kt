package com.seldalin.funbelote.domain.model.event

/**
 * Event that asks for a refresh of the user
 */
class EventUserRefresh(override val timestamp: Long) : Event
