/*
 * Pairs a reward icon with the integer target it belongs to.
 */
package com.seldalin.funbelote.domain.model

data class AchievementReward(val icon: String, val target: Int)
