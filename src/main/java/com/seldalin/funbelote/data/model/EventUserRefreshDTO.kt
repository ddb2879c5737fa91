/*
 * Event with no fields, so its class alone marks a user refresh.
 */
package com.seldalin.funbelote.data.model

class EventUserRefreshDTO : EventDTO()
