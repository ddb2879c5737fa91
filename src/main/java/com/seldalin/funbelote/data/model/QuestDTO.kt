/*
 * Top of the quest tree, nesting reward and group lists; a plain class, so it compares by
 * identity.
 */
package com.seldalin.funbelote.data.model

class QuestDTO(
    val endDate : Long,
    val progressLabel : String,
    val score : Int,
    val maxScore : Int,
    val rewards : List<QuestRewardDTO>,
    val questGroups : List<QuestGroupDTO>
)
