/*
 * Immutable record holding three integer counts: friends, notifications and bonuses.
 */
package com.seldalin.funbelote.data.model

data class HomeBadgeDTO(
    val nbFriends: Int,
    val nbNotifications: Int,
    val nbBonus: Int,
)
