/*
 * Immutable data class for one quest entry; nextQuestDate is its only nullable field, and equality
 * compares every field.
 */
package com.seldalin.funbelote.domain.model

import java.util.Date

data class QuestItem(
    val id: Long,
    val goal: String,
    val score: Int,
    val target: Int,
    val gain: Int,
    val questPoints: Int,
    val nextQuestDate: Date?,
    val refresh: Boolean)
