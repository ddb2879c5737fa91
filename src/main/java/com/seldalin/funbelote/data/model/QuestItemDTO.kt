/*
 * One quest entry; only nextQuestDate is nullable, and every other field must be set.
 */
package com.seldalin.funbelote.data.model

data class QuestItemDTO(
    val id: Long,
    val goal: String,
    val score: Int,
    val target: Int,
    val gain: Int,
    val questPoints : Int,
    val nextQuestDate: Long?,
    val refresh: Boolean
)
