/*
 * Event whose reason defaults to "new_session" when the constructor call leaves it out.
 */
package com.seldalin.funbelote.data.model

class EventDisconnectDTO(
    val reason: String = "new_session"
) : EventDTO()
