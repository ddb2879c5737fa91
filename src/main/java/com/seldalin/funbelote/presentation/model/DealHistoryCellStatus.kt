/*
 * Lists the display states a deal history cell can take.
 */
package com.seldalin.funbelote.presentation.model

enum class DealHistoryCellStatus {
    EMPTY,
    CONTINUE_BUTTON,
    FULL,
    PLAYER_ONLY
}
