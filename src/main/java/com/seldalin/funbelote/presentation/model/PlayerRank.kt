/*
 * Buckets a player level into four rank tiers by range; level 25 and up, and anything under 1,
 * yields MASTER.
 */
package com.seldalin.funbelote.presentation.model

enum class PlayerRank {
    NORMAL,DIFFICULT,EXPERT,MASTER;

    companion object {
        fun fromPlayerLevel(playerLevel: Int): PlayerRank {
            return when(playerLevel) {
                in 1..4 -> {NORMAL}
                in 5..9 -> {DIFFICULT}
                in 9..24 -> {EXPERT}
                else -> {MASTER}
            }
        }
    }
}
