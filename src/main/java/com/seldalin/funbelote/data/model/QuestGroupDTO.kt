/*
 * Named group of quest items; a plain class, so it compares by identity.
 */
package com.seldalin.funbelote.data.model

class QuestGroupDTO(
    val name : String,
    val endDate : Long,
    val quests : List<QuestItemDTO>
)
