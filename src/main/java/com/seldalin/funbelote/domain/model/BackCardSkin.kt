/*
 * Card back designs a player can choose, including seasonal ones.
 */
package com.seldalin.funbelote.domain.model

enum class BackCardSkin {
    BLUE_CLASSIC,
    BLACK_CLASSIC,
    CHRISTMAS_2020,
    EASTER_2021
}
