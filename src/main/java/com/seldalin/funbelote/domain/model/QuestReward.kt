/*
 * Pairs a coin amount with a target value as an immutable, value-compared data class.
 */
package com.seldalin.funbelote.domain.model

data class QuestReward (val coins: Int, val target: Int)
