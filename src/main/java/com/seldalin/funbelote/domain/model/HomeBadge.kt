/*
 * Carries three immutable counts: friends, notifications and bonus.
 */
package com.seldalin.funbelote.domain.model

data class HomeBadge(
    val nbFriends: Int,
    val nbNotifications: Int,
    val nbBonus: Int
)
