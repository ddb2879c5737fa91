/*
 * Holds two integer badges, one global and one for friends.
 */
package com.seldalin.funbelote.presentation.model

data class ChallengeBadge(
    val globalBadge: Int,
    val friendsBadge: Int
)
