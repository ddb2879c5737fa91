/*
 * Payload for QUEST events wrapping one QuestItemDTO, which has no default value.
 */
package com.seldalin.funbelote.data.model

class EventQuestDTO(val clientQuest: QuestItemDTO) : EventDTO()
