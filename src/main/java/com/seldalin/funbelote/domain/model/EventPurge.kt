/*
 * Holds a single timestamp and nothing else; the class has no behaviour of its own.
 */
package com.seldalin.funbelote.domain.model

data class EventPurge(
    val timestamp : Long
)
