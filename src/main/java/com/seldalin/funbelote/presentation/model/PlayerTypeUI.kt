/*
 * Tags a player as either a human or a bot.
 */
package com.seldalin.funbelote.presentation.model

enum class PlayerTypeUI {
    HUMAN,
    BOT
}
