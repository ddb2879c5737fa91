/*
 * Player kinds; Moshi reads them from JSON as "human" or "bot".
 */
package com.seldalin.funbelote.data.model

import com.squareup.moshi.Json

/**
 * Player types
 */
enum class PlayerTypeDTO {
    @Json(name="human")HUMAN,
    @Json(name="bot")BOT
}
