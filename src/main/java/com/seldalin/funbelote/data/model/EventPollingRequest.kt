/*
 * Immutable data class holding a single timestamp, with generated equality and copy.
 */
package com.seldalin.funbelote.data.model

data class EventPollingRequest(val timestamp: Long)
