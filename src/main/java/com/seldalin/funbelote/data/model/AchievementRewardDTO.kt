/*
 * Carries one achievement reward as an icon string and an integer target.
 */
package com.seldalin.funbelote.data.model

data class AchievementRewardDTO(
    val icon: String,
    val target: Int
)
