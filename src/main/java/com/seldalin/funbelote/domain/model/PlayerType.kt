/*
 * Tells whether a player is a human or a bot.
 */
package com.seldalin.funbelote.domain.model

enum class PlayerType {
    HUMAN,
    BOT
}
