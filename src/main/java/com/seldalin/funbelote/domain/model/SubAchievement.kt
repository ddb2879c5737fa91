/*
 * A labelled sub-goal holding an integer target and an integer score.
 */
package com.seldalin.funbelote.domain.model

data class SubAchievement(val label: String, val target: Int, val score: Int)
