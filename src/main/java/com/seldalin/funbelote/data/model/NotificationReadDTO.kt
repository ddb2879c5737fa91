/*
 * Wraps a nullable list of Long notification ids.
 */
package com.seldalin.funbelote.data.model

data class NotificationReadDTO (
    val ids: List<Long>?,
)
