/*
 * Immutable data class holding a single timestamp, with generated value equality and copy.
 */
package com.seldalin.funbelote.data.model

data class EventPurgeDTO(val timestamp: Long)
