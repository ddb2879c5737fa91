/*
 * Holds two toggle badge counts; showToggle is true unless a caller passes another value.
 */
package com.seldalin.funbelote.data.model

data class HomeHeaderDTO(
    val beloteToggleBadge: Int,
    val coincheToggleBadge: Int,
    val showToggle: Boolean = true,
)
