/*
 * Three tournament phases, which TournamentPlayerUI parcels by name rather than by ordinal.
 */
package com.seldalin.funbelote.presentation.model

enum class TournamentStatusUI {
    NOT_BEGIN,
    STARTED,
    FINISHED
}
