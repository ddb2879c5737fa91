/*
 * Card face designs, one of them seasonal.
 */
package com.seldalin.funbelote.domain.model

/**
 *
 * Classic
 * FunBelote
 * EASTER 2021
 *
 */

enum class CardSkin {
    FUNBELOTE,
    CLASSIC,
    EASTER_2021
}
