package com.seldalin.funbelote.domain.model.event

import com.seldalin.funbelote.domain.model.Challenge

/**
 * Carries an updated [Challenge].
 */
data class EventChallengeUpdate(
    val challenge: Challenge,
    override val timestamp: Long,
) : Event
