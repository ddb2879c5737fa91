/*
 * Lists the event types the client sends, each serialized by Moshi under its @Json name;
 * EventSenderDTO.type takes one of these values.
 */
package com.seldalin.funbelote.data.model

import com.squareup.moshi.Json

enum class EventTypeSenderDTO {
    @Json(name = "belote_game_leave") LEAVE,
    @Json(name = "belote_game_quit") QUIT,
    @Json(name = "belote_game_ready") READY,
    @Json(name = "belote_game_timer") TIMER,
    @Json(name = "belote_game_auction") AUCTION,
    @Json(name = "belote_game_card") CARD,
    @Json(name = "belote_game_emote") EMOTE,
    @Json(name = "connection_status") CONNECTION_STATUS
}
