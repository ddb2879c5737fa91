package com.seldalin.funbelote.domain.model.home

/**
 * Header data: Int badges for the belote and coinche toggles, and whether the toggle shows.
 */
data class HomeHeader(
    val beloteToggleBadge:Int,
    val coincheToggleBadge:Int,
    val showToggle:Boolean
)
