package com.seldalin.funbelote.domain.model.event

/**
 * Base interface for all events.
 * Every event carries a [timestamp].
 */
interface Event {
    /**
     * Game events default this to 0L; EventChallengeUpdate must be given one.
     */
    val timestamp: Long
}
