/*
 * Turns a raw event (timestamp, type, untyped data) into a wrapper whose data is a typed payload
 * object. decodeEvent picks a payload class from the event type. If the event has data, a Moshi
 * adapter parses it; if not, a default instance is built by reflection. Types without a mapping
 * leave data null.
 */
package com.seldalin.funbelote.data.model

import com.squareup.moshi.Moshi

/**
 * data is var because decodeEvent fills it in after construction; it stays null for unmapped types
 * and for null parse results.
 */
data class EventParserDTO(val timestamp: Long, val type: EventTypeDTO, var data: Any? = null) {
    companion object {
        fun decodeEvent(moshiBuilder: Moshi, untreatedEvent: UntreatedEventDTO) : EventParserDTO {
            // Timestamp and type are copied as they are; data is decided below.
            val event = EventParserDTO(untreatedEvent.timestamp, untreatedEvent.type)

            // Each listed type maps to one payload class, so GAME_CARD selects EventCardDTO. Any
            // other type value yields null, and the event is returned with data null whatever its
            // payload holds.
            val targetClass = when(untreatedEvent.type) {
                EventTypeDTO.MAINTENANCE -> EventMaintenanceDTO::class.java
                EventTypeDTO.GAME_START -> EventGameStartDTO::class.java
                EventTypeDTO.GAME_DISTRIBUTION -> EventDistributeDTO::class.java
                EventTypeDTO.GAME_PLAYER -> EventPlayerDTO::class.java
                EventTypeDTO.GAME_CURRENT_PLAYER -> EventCurrentPlayerDTO::class.java
                EventTypeDTO.GAME_AUCTION -> EventAuctionDTO::class.java
                EventTypeDTO.GAME_CARD -> EventCardDTO::class.java
                EventTypeDTO.GAME_CONTRACT -> EventContractDTO::class.java
                EventTypeDTO.GAME_TRICK -> EventTrickDTO::class.java
                EventTypeDTO.GAME_DEAL_END -> EventDealEndDTO::class.java
                EventTypeDTO.GAME_END -> EventGameEndDTO::class.java
                EventTypeDTO.GAME_BID -> EventBidDTO::class.java
                EventTypeDTO.GAME_BID_END -> EventBidEndDTO::class.java
                EventTypeDTO.GAME_EMOTE -> EventEmoteDTO::class.java
                EventTypeDTO.GAME_PLAYER_TIMER -> EventPlayerTimerDTO::class.java
                EventTypeDTO.GAME_KICKED_PLAYER -> EventPlayerKickedDTO::class.java
                EventTypeDTO.DISCONNECT -> EventDisconnectDTO::class.java
                EventTypeDTO.PLAYER_CONNECTION -> EventPlayerConnectionDTO::class.java
                EventTypeDTO.CHALLENGE_UPDATE -> EventChallengeUpdateDTO::class.java
                EventTypeDTO.USER_REFRESH -> EventUserRefreshDTO::class.java
                EventTypeDTO.UNLOCKED_SUBTYPE -> EventUnlockedSubtypeDTO::class.java
                EventTypeDTO.NOTIFICATION -> EventNotificationDTO::class.java
                EventTypeDTO.GAME_ERROR -> EventGameErrorDTO::class.java
                EventTypeDTO.MATCHMAKING_MANAGE_PLAYER -> EventMatchmakingPlayerDTO::class.java
                EventTypeDTO.MATCHMAKING_KICKED -> EventMatchmakingKickedDTO::class.java
                EventTypeDTO.MATCHMAKING_GAME_READY -> EventMatchmakingGameReadyDTO::class.java
                EventTypeDTO.MATCHMAKING_FINISHED -> EventMatchmakingFinishedDTO::class.java
                EventTypeDTO.ACHIEVEMENT -> EventAchievementDTO::class.java
                EventTypeDTO.QUEST -> EventQuestDTO::class.java
                EventTypeDTO.QUEST_SEASON -> EventQuestSeasonDTO::class.java
                else -> null
            }

            // The presence of data, not of a mapping, chooses the branch, so an event with data
            // but an unmapped type also ends with data null.
            if (untreatedEvent.data != null) {
                // If fromJson returns null, data becomes null and no timestamp is written.
                // Otherwise the wrapper's timestamp is copied into the payload, so a wrapper
                // timestamp of 1700 gives a payload timestamp of 1700.
                event.data = targetClass?.let { moshiBuilder.adapter(it).fromJson(untreatedEvent.getDataJson())?.also { dto -> dto.timestamp = event.timestamp } }
            }
            else {
                // Events without a payload get a default instance of their class
                event.data = if (targetClass != null) {
                    // Class.newInstance needs a no-argument constructor, which a Kotlin class gets
                    // when every parameter has a default, as EventNotificationDTO does. For a
                    // mapped class without one, this call throws instead of returning.
                    targetClass.newInstance() as EventDTO
                }
                else null
            }
            // The type is kept even when data is null, so callers can still branch on it.
            return event
        }
    }
}
