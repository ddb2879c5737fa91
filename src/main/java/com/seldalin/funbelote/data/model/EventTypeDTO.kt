/*
 * Maps each incoming event's wire name to an enum constant through Moshi's @Json names, so a
 * Kotlin constant can be renamed without changing the JSON string it decodes from.
 */
package com.seldalin.funbelote.data.model

import com.squareup.moshi.Json

enum class EventTypeDTO {
    @Json(name = "ping") PING,
    @Json(name = "pong") PONG,
    @Json(name = "maintenance") MAINTENANCE,
    @Json(name = "game_start") GAME_START,
    @Json(name = "game_distribution") GAME_DISTRIBUTION,
    @Json(name = "game_player") GAME_PLAYER,
    @Json(name = "game_current_player") GAME_CURRENT_PLAYER,
    @Json(name = "game_auction") GAME_AUCTION,
    /**
     * Unlike the game_ entries, this wire name carries the belote_ prefix, and it is the same
     * string as EventTypeSenderDTO.READY.
     */
    @Json(name = "belote_game_ready") GAME_READY,
    @Json(name = "game_card") GAME_CARD,
    @Json(name = "game_contract") GAME_CONTRACT,
    @Json(name = "game_trick") GAME_TRICK,
    @Json(name = "game_deal_end") GAME_DEAL_END,
    @Json(name = "game_end") GAME_END,
    @Json(name = "game_emote") GAME_EMOTE,
    @Json(name = "game_bid") GAME_BID,
    @Json(name = "game_bid_end") GAME_BID_END,
    @Json(name = "game_player_timer") GAME_PLAYER_TIMER,
    @Json(name = "game_kicked_player") GAME_KICKED_PLAYER,
    @Json(name = "game_quit") GAME_QUIT,
    @Json(name = "game_leave") GAME_LEAVE,
    @Json(name = "game_error") GAME_ERROR,
    /**
     * Decodes from "disconnection", not from a string that matches the constant name.
     */
    @Json(name = "disconnection") DISCONNECT,
    @Json(name = "player_connection") PLAYER_CONNECTION,
    @Json(name = "challenge_update") CHALLENGE_UPDATE,
    @Json(name = "user_refresh") USER_REFRESH,
    @Json(name = "unlocked_subtype") UNLOCKED_SUBTYPE,
    @Json(name = "matchmaking_manage_player") MATCHMAKING_MANAGE_PLAYER,
    @Json(name = "matchmaking_kicked") MATCHMAKING_KICKED,
    @Json(name = "matchmaking_finished") MATCHMAKING_FINISHED,
    @Json(name = "matchmaking_game_ready") MATCHMAKING_GAME_READY,
    @Json(name = "purge") PURGE,
    @Json(name = "notification") NOTIFICATION,
    @Json(name = "achievement") ACHIEVEMENT,
    @Json(name = "quest") QUEST,
    /**
     * A string that matches none of these names has no constant to decode to, so each new event
     * type needs an entry here.
     */
    @Json(name = "quest_season") QUEST_SEASON
}
