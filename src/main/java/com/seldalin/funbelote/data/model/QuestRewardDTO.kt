package com.seldalin.funbelote.data.model

/**
 * Pairs coins with target; as a data class, it compares by value.
 */
data class QuestRewardDTO(
    val coins : Int,
    val target : Int
)
