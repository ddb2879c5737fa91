/*
 * Event wrapping one ChallengeDTO; it has none of EventGameDTO's step or ids.
 */
package com.seldalin.funbelote.data.model

class EventChallengeUpdateDTO(
    val challenge: ChallengeDTO
) : EventDTO()
