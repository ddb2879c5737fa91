/*
 * Event record pairing one quest item with its timestamp.
 */
package com.seldalin.funbelote.domain.model

import com.seldalin.funbelote.domain.model.event.Event

data class EventQuest(
    val questItem: QuestItem,
    override val timestamp: Long
) : Event
