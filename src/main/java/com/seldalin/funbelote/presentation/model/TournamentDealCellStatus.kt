/*
 * Lists the five states that a tournament deal cell can take.
 */
package com.seldalin.funbelote.presentation.model

enum class TournamentDealCellStatus {
    EMPTY, CONTINUE_BUTTON, FULL_DATA_HIDDEN, FULL_DATA_REPLAY_BLOCK, FULL
}
