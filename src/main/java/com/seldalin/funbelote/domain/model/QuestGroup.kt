/*
 * A named group with its own end date and list of quest items; equality is by reference.
 */
package com.seldalin.funbelote.domain.model

import java.util.Date

class QuestGroup(
    val name: String,
    val endDate: Date,
    val quests: List<QuestItem>)
