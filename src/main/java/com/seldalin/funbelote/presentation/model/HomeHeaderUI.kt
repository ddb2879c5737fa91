/*
 * Holds the home header's per-mode toggle badges and toggle visibility.
 */
package com.seldalin.funbelote.presentation.model

data class HomeHeaderUI(
    val beloteToggleBadge: Int,
    val coincheToggleBadge: Int,
    val showToggle: Boolean
)
